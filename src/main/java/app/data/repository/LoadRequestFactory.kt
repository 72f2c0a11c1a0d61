/*
 * Builds LoadPagingSource instances that use the token as filter, a requested status and a fixed
 * page size of 10.
 */
package app.data.repository

import app.paging.LoadPagingSource
import app.tasks.status.ScheduleStatus

internal class LoadRequestFactory(
    private val owner: LoadRepositoryImpl,
    private val token: String,
    private val request: ScheduleStatus,
) : () -> LoadPagingSource {
    private val limit = 10

    /**
     * Each call returns a new source, since a PagingSource cannot be reused once it is
     * invalidated.
     */
    override fun invoke(): LoadPagingSource = LoadPagingSource(
        remoteDataSource = owner.remoteDataSource,
        filter = token,
        status = request,
        pageSize = limit
    )
}
