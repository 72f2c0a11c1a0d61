/*
 * Builds the paging data flow for a source factory, starting from initialKey with the settings
 * held in the config wrapper.
 */
package i4;

import androidx.paging.PageFetcher;
import androidx.paging.PagingData;
import androidx.paging.PagingSource;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

// Stands in for androidx.paging.PageFetcher without a remote mediator (f = flow).
public final class e1_2<K, V> {
    public final Flow<PagingData<V>> f;

    public e1_2(
            Function1<? super Continuation<? super PagingSource<K, V>>, ?> pagingSourceFactory,
            K initialKey,
            c2_2 config) {
        // Passing null as the remote mediator means pages come only from the paging source the
        // factory builds.
        this.f = new PageFetcher<>(pagingSourceFactory, initialKey, config.config, null).getFlow();
    }
}
