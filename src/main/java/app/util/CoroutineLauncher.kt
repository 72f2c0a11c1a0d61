/*
 * Moves one piece of work onto a chosen dispatcher with withContext, suspends the caller until it
 * finishes, and returns its result; a failure in the work is rethrown to the caller.
 */
package app.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import remote.source.ConfigsFetcher
import remote.source.DocumentDetailsFetcher
import remote.source.DocumentFileDownloader
import remote.source.NotificationChannelCreator

/**
 * Runs a remote call or a store block on the given dispatcher and returns its result.
 */
object CoroutineLauncher {
    /**
     * The general form: any suspending block, run with the coroutine scope as its receiver.
     */
    suspend fun <T> withDispatcher(dispatcher: CoroutineDispatcher, block: suspend CoroutineScope.() -> T): T =
        withContext(dispatcher, block)

    /**
     * Each overload below is picked by argument type and calls that object's single action on the
     * dispatcher.
     */
    internal suspend fun withDispatcher(dispatcher: CoroutineDispatcher, fetcher: ConfigsFetcher) =
        withContext(dispatcher) { fetcher.fetch() }

    internal suspend fun withDispatcher(dispatcher: CoroutineDispatcher, creator: NotificationChannelCreator) =
        withContext(dispatcher) { creator.create() }

    internal suspend fun withDispatcher(dispatcher: CoroutineDispatcher, fetcher: DocumentDetailsFetcher) =
        withContext(dispatcher) { fetcher.fetch() }

    internal suspend fun withDispatcher(dispatcher: CoroutineDispatcher, downloader: DocumentFileDownloader) =
        withContext(dispatcher) { downloader.download() }
}
