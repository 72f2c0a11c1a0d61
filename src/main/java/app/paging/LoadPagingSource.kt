/*
 * Loads remote records for the Paging library one page at a time, using a 1-based page number as
 * the key and passing the filter, the status name and pageSize to the remote data source. Paging
 * only runs forward, and a page shorter than pageSize ends the list.
 */
package app.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.callbacks.ThrowableUtils
import data.load.LoadRemoteModel as PreviousDocument
import remote.source.LoadRemoteDataSource
import app.tasks.status.ScheduleStatus

class LoadPagingSource(val remoteDataSource: LoadRemoteDataSource,
                       val filter: String?,
                       val status: ScheduleStatus,
                       val pageSize: Int) : PagingSource<Int, PreviousDocument>() {
    override fun getRefreshKey(state: PagingState<Int, PreviousDocument>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Since load always sets prevKey to null, this falls through to nextKey minus one, so
            // nextKey 5 gives page 4; on the last page both keys are null, and the refresh then
            // starts at page 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PreviousDocument> {
        // A null key, as on the first load or a null refresh key, means page 1.
        val pageNumber = params.key ?: 1
        return try {
            val newItems = remoteDataSource.getLoadsContinuation(filter, status.name, pageNumber, pageSize)
            // A short page means there is nothing more to load
            val nextKey = if (newItems.size < pageSize) null else pageNumber + 1
            LoadResult.Page(
                data = newItems,
                prevKey = null,
                nextKey = nextKey)
        } catch (e: PagingException) {
            LoadResult.Error(ThrowableUtils.toThrowable(e))
        } catch (e: Throwable) {
            LoadResult.Error(e)
        }
    }
}
