package app.scanner

import java.io.File

/**
 * Casts each item to a (File, String) pair, passes the content to bl.a_2.a.b, posts false to
 * loading, then hands the file and content to callback when one is set.
 */
class ScanToPdfConsumer<T : Any>(
    val viewModel: CameraViewModel,
    val callback: ((File, String) -> Unit)?,
) : qi.d_2<T> {
    override fun accept(other: T) {
        val pair = other as Pair<File, String>
        bl.a_2.a.b("scanToPDF: content: ${pair.second}\n")
        viewModel.loadingState.postValue(false)
        callback?.invoke(pair.first, pair.second)
    }
}
