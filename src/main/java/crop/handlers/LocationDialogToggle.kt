/*
 * Observer for the GPS location result. True dismisses the location request dialog, false shows
 * it, and null leaves the dialog as it is.
 */
package crop.handlers

import io.valretec.scan_document.ui.crop.CropActivity

class LocationDialogToggle(private val activity: CropActivity) : (Boolean?) -> Unit {
    override fun invoke(gpsForLocationResult: Boolean?) =
        if (gpsForLocationResult == true) {
            activity.dialogRequestLocation.dismiss()
        } else if (gpsForLocationResult == false) {
            activity.dialogRequestLocation.show()
        } else { }
}
