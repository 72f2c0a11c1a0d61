package i4

import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Stands in for the coroutine AsyncPagingDataDiffer.submitData(lifecycle, data) launches: it
// presents data only if no newer submission was made before it started.
class f_2(
    private val differ: i2_2.Differ<*>,
    private val id: Int,
    private val data: PagingData<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        if (differ.h.get() == id) {
            (differ.adapter as PagingDataAdapter<Any, *>).submitData(data as PagingData<Any>)
        }
    }
}
