package app.storage

import java.io.File
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Keeps downloaded document files in [directory]. Writing is blocking file I/O, so callers run it
 * on [dispatcher].
 */
class DocumentFileStore(
    val directory: File,
    val dispatcher: CoroutineDispatcher
) {
    /**
     * Each call writes a new file with a unique name, so two downloads never overwrite each other;
     * the file stays until someone deletes it.
     */
    fun save(bytes: ByteArray): File {
        val file = File.createTempFile("document", ".pdf", directory)
        file.writeBytes(bytes)
        return file
    }
}
