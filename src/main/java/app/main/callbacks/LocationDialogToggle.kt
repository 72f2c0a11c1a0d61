/*
 * Shows or hides the location-request dialog from a nullable flag.
 */
package app.main.callbacks

import io.valretec.testapp.ui.main.MainActivity

class LocationDialogToggle(private val activity: MainActivity) : (Boolean?) -> Unit {
    override fun invoke(isHidden: Boolean?) {
        // Null leaves the dialog as it is, and true hides it.
        if (isHidden == true) {
            activity.dialogRequestLocation.dismiss()
        } else if (isHidden == false) {
            activity.dialogRequestLocation.show()
        }
    }
}
