package app.data.store

import app.storage.DocumentFileStore
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * Block that writes downloaded bytes into the store; meant to run on the store's dispatcher.
 */
class DocumentFileSaver(
    private val store: DocumentFileStore,
    private val bytes: ByteArray
) : suspend (CoroutineScope) -> File {
    override suspend fun invoke(scope: CoroutineScope): File = store.save(bytes)
}
