/*
 * Finishes the crop screen by putting the cropped page into a new intent under the PAGE key,
 * returning it with RESULT_OK and closing the activity.
 */
package crop.handlers

import android.app.Activity
import android.content.Intent
import io.valretec.scan_document.data.model.Page
import io.valretec.scan_document.ui.crop.CropActivity

class CropResultHandler(private val activity: CropActivity) : (Page) -> Unit {
    override fun invoke(page: Page) {
        val intent = Intent()
        intent.putExtra("PAGE", page)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
