package qa;

import ob.a_2;
import ob.b_2;

/**
 * Stands in for firebase-components' OptionalProvider: a is the handler waiting for the provider,
 * b the provider (d, the empty provider, until one is given).
 */
public final class v_2<T> {
    public static final b_2<Object> d = () -> null;

    public a_2.a_3<T> a = provider -> { };

    @SuppressWarnings("unchecked")
    public b_2<T> b = (b_2<T>) (b_2<?>) d;
}
