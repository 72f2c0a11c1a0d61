package ni;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

/**
 * Stands in for RxJava's Single under its renamed members: a() is subscribe, b() observeOn and
 * d() subscribeOn. Subclasses implement subscribeActual.
 */
public abstract class l_2<T> extends Single<T> {

    public final void a(SingleObserver<? super T> observer) {
        subscribe(observer);
    }

    public final l_2<T> b(Scheduler scheduler) {
        return wrap(observeOn(scheduler));
    }

    public final l_2<T> d(Scheduler scheduler) {
        return wrap(subscribeOn(scheduler));
    }

    private static <T> l_2<T> wrap(Single<T> source) {
        return new l_2<T>() {
            @Override
            protected void subscribeActual(SingleObserver<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }
}
