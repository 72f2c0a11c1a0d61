package dj;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

// Stands in for RxJava's RxJavaPlugins.onError: hands an undeliverable error to the global handler.
public final class a_2 {
    private a_2() {
    }

    public static void a(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
