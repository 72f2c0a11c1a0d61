package gj;

// Stands in for dagger.internal.Provider (a javax.inject.Provider; get() gives the instance).
public interface a_2<T> extends dagger.internal.Provider<T> {
}
