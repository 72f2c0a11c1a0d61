package androidx.lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Stands in for androidx.lifecycle.LiveData; e is observe(owner, observer) with a Kotlin function
// as the observer.
public class i0_2<T> extends MutableLiveData<T> {
    public final void e(LifecycleOwner owner, Function1<? super T, Unit> observer) {
        observe(owner, observer::invoke);
    }
}
