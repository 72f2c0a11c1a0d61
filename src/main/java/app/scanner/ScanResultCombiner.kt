package app.scanner

import java.io.File

/**
 * Pairs the scan's file with its text content, clearing every held page first. The pages stay in
 * the list after being cleared.
 */
class ScanResultCombiner(
    val viewModel: CameraViewModel,
) : qi.b_2<String, File, Pair<File, String>> {
    override fun apply(content: String, file: File): Pair<File, String> {
        viewModel.pages.forEach { page ->
            page.clear()
        }
        return file to content
    }
}
