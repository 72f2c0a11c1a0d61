/*
 * Applies the given filter to the view model's page at pageIndex, which is looked up only when d
 * runs. When applyFilter returns null, the emitter's b is called with Unit. Otherwise its a is
 * called with the returned value.
 */
package app.edit

import android.content.Context
import com.zalmerex.core.FilterType

class PageFilterSubscriber(
    private val owner: EditViewModel,
    private val pageIndex: Int,
    private val context: Context,
    private val filterType: FilterType
) : ni.n_2<Unit> {

    override fun d(emitter: wi.a_2.a_3<Unit>) {
        val page = owner.pages[pageIndex]
        val returnBitmap = page.applyFilter(context, filterType)
        if (returnBitmap == null) {
            emitter.b(Unit)
        } else {
            emitter.a(returnBitmap)
        }
    }
}
