package androidx.lifecycle;

// Stands in for androidx.lifecycle.MutableLiveData.
public class m0_2<T> extends i0_2<T> {
    // setValue under its renamed name.
    public final void k(T value) {
        setValue(value);
    }
}
