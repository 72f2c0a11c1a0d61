/*
 * Wraps a paging-source factory as a one-argument function taking a continuation, so the pager can
 * call it as a suspend function that yields a new paging source.
 */
package i4;

import androidx.paging.PagingSource;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

// Stands in for Pager's suspend reference to SuspendingPagingSourceFactory.create.
public final class a2_2<K, V> implements Function1<Continuation<? super PagingSource<K, V>>, Object> {
    private final e3_2 factory;

    public a2_2(e3_2 factory) {
        this.factory = factory;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object invoke(Continuation<? super PagingSource<K, V>> continuation) {
        // Returns either the source or the suspension marker, as any suspend call made from Java
        // does.
        return factory.create((Continuation) continuation);
    }
}
