/*
 * Rotates the view model's page at pageIndex by 90 degrees counterclockwise, with the activity as
 * the Context. The page is looked up only when d runs. When rotate returns null, the emitter's b
 * gets Unit. Otherwise its a gets the returned value.
 */
package app.edit

import android.content.Context
import com.zalmerex.core.RotationAngle
import io.valretec.scan_document.ui.edit.EditActivity

class PageRotateSubscriber(
    private val owner: EditViewModel,
    private val pageIndex: Int,
    activity: EditActivity
) : ni.n_2<Unit> {

    private val context: Context = activity

    override fun d(emitter: wi.a_2.a_3<Unit>) {
        val page = owner.pages[pageIndex]
        val returnBitmap = page.rotate(context, RotationAngle.ROTATION_90_CCW)
        if (returnBitmap == null) {
            emitter.b(Unit)
        } else {
            emitter.a(returnBitmap)
        }
    }
}
