package ej;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

// Stands in for RxJava's Schedulers: c is the I/O scheduler, d the computation scheduler.
public final class a_2 {
    public static final Scheduler c = Schedulers.io();
    public static final Scheduler d = Schedulers.computation();

    private a_2() {
    }
}
