/*
 * Observer for the loading flag that shows the activity's loading dialog only on true, while both
 * false and null dismiss it.
 */
package crop.handlers

import io.valretec.scan_document.ui.crop.CropActivity

class LoadingDialogToggle(private val activity: CropActivity) : (Boolean?) -> Unit {
        override fun invoke(isLoading: Boolean?) =
            if (isLoading == true) {
                activity.dialogLoading.show()
            } else {
                activity.dialogLoading.dismiss()
            }
    }
