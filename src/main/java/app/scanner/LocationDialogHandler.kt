/*
 * Dismisses the location request dialog on true and shows it on false; null leaves the dialog as
 * it is.
 */
package app.scanner

import io.valretec.scan_document.ui.camera.CameraActivity

class LocationDialogHandler(
    val activity: CameraActivity
): (Boolean?) -> Unit {

    override fun invoke(b: Boolean?) {
        if(b == true) {
            activity.dialogRequestLocation.dismiss()
        } else if(b == false) {
            activity.dialogRequestLocation.show()
        }
    }

}
