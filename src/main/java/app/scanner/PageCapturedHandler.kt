/*
 * Handles a newly built page. A page without an enhanced bitmap only produces a failure toast.
 * While taking pictures, the page is appended to the view model, and its bitmap and the new page
 * count are posted. Otherwise the page is sent to the crop screen.
 */
package app.scanner

import android.content.Intent
import android.graphics.Bitmap
import android.widget.Toast
import io.valretec.prodapp.R
import io.valretec.scan_document.data.model.Page
import io.valretec.scan_document.ui.camera.CameraActivity
import io.valretec.scan_document.ui.crop.CropActivity

class PageCapturedHandler(
    val activity: CameraActivity
): (Page) -> Unit {

    override fun invoke(page: Page) {
        if(page.imageEnhanced.bitmap == null) {
            Toast.makeText(
                activity,
                activity.getString(R.string.error_failed_to_capture_document),
                Toast.LENGTH_SHORT
            ).show()
        } else if(activity.takingPicture) {
            activity.viewModel.pages.add(page)
            val capturedBitmap: Bitmap = page.imageEnhanced.bitmap!!
            // postValue delivers asynchronously, so observers see the bitmap and count after this
            // method returns.
            activity.viewModel.capturedBitmap.postValue(capturedBitmap)
            activity.viewModel.pageCountState.postValue(activity.viewModel.pages.size)
        } else {
            val cropIntent = Intent(activity, CropActivity::class.java)
            cropIntent.putExtra("PAGE", page)
            // Request code 1001 marks the result from CropActivity, distinct from 1002 used for
            // EditActivity.
            activity.startActivityForResult(cropIntent, 1001)
        }
    }


}
