package ob;

/** Stands in for com.google.firebase.inject.Deferred; a_3 is its DeferredHandler (g() is handle). */
public interface a_2<T> {
    interface a_3<T> {
        void g(b_2<T> provider);
    }
}
