/*
 * Deletes a tree bottom-up so children go before parents; returns false if any entry could not be
 * removed.
 */
package app.io.walk

import fileutils.FileUtilsBase
import java.io.File

object RecursiveDeleter : FileUtilsBase() {

    @Suppress("NOTHING_TO_INLINE")
    inline fun deleteRecursively(cacheFolder: File): Boolean = cacheFolder.run {
        FileTreeWalk(this, FileWalkDirection.BOTTOM_UP).fold(initial = true) { result: Boolean, now: File ->
            (now.delete() || !now.exists()) && result
        }
    }
}
