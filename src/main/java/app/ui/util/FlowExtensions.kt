package app.ui.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The push messages as a flow of the ones that could be read: the nulls a failed parse leaves
 * are dropped.
 */
fun <T : Any> Flow<T?>.toFlow(): Flow<T> = filterNotNull()
