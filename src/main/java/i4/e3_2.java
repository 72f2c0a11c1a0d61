package i4;

import androidx.paging.PagingSource;

import kotlin.coroutines.Continuation;

// Stands in for androidx.paging.SuspendingPagingSourceFactory (create builds a paging source in a
// coroutine).
public interface e3_2 {
    Object create(Continuation<? super PagingSource<?, ?>> continuation);
}
