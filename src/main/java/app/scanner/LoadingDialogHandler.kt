/*
 * Shows the loading dialog when given true, and dismisses it for false or null.
 */
package app.scanner

import io.valretec.scan_document.ui.camera.CameraActivity

class LoadingDialogHandler(
    val activity: CameraActivity
): (Boolean?) -> Unit {

    override fun invoke(result: Boolean?) {
        if(result == true) {
            activity.dialogLoading.show()
        } else {
            activity.dialogLoading.dismiss()
        }
    }


}
