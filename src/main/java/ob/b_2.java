package ob;

import com.google.firebase.inject.Provider;

/** Stands in for com.google.firebase.inject.Provider. */
public interface b_2<T> extends Provider<T> {
}
