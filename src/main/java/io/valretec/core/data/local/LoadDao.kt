package io.valretec.core.data.local

import kotlinx.coroutines.flow.Flow
import remote.source.LoadRemoteDataSource

/**
 * What the app knows about the driver's loads apart from the paged lists: the number of incomplete
 * loads. The app's database keeps no loads table (see AppDatabase), so the count is the one the
 * server sent with the last page of loads.
 */
class LoadDao(source: LoadRemoteDataSource) {
    val incompleteLoadsCount: Flow<Int> = source.incompleteLoadCount
}
