package de;

// Stands in for Dagger's InstanceFactory: a provider that always returns the instance it was given.
public final class b_2<T> implements dagger.internal.Provider<T> {
    private final T instance;

    public b_2(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }
}
