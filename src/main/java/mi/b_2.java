package mi;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

/** Stands in for RxAndroid's AndroidSchedulers: a() is mainThread(). */
public final class b_2 {
    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
