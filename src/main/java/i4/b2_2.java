package i4;

import androidx.paging.PagingSource;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Stands in for Pager's suspend lambda around a plain paging-source factory: it calls the factory
// and never suspends.
public final class b2_2<K, V> implements Function1<Continuation<? super PagingSource<K, V>>, Object> {
    private final Function0<? extends PagingSource<K, V>> factory;

    public b2_2(Function0<? extends PagingSource<K, V>> factory, Continuation<?> completion) {
        this.factory = factory;
    }

    @Override
    public Object invoke(Continuation<? super PagingSource<K, V>> continuation) {
        return factory.invoke();
    }
}
