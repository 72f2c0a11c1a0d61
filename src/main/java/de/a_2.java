package de;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

// Stands in for Dagger's DoubleCheck.provider: a provider that creates its value once and then returns it.
public final class a_2 {
    private a_2() {
    }

    public static <T> Provider<T> a(Provider<T> delegate) {
        Provider<T> source = delegate::get;
        Provider<T> cached = DoubleCheck.provider(source);
        return cached::get;
    }
}
