package loaders

import android.content.Context
import com.zalmerex.core.Quadrangle
import com.zalmerex.core.ScanProcessor
import crop.handlers.CropState

/**
 * Finds the quadrangle to show on the crop screen's page: the page's own quadrangle when it has
 * one, else the document the scanner SDK detects in the original image (which needs the SDK's
 * licence). kind is the caller's job number (4, the crop screen's page); it chooses nothing
 * else here.
 */
class CropPageLoader(
    val kind: Int,
    private val context: Context,
    private val state: CropState,
) : ni.n_2<Quadrangle> {

    override fun d(emitter: wi.a_2.a_3<Quadrangle>) {
        val page = state.page
        if (page == null) {
            emitter.a(IllegalStateException("Page not found"))
            return
        }
        try {
            emitter.b(page.quadrangle ?: ScanProcessor(context).detectDocument(page.imageOriginal.file))
        } catch (e: Exception) {
            emitter.a(e)
        }
    }
}
