/*
 * Dismisses the location request dialog for true and shows it for false. A null value leaves the
 * dialog as it is.
 */
package app.edit

import io.valretec.scan_document.ui.edit.EditActivity

class LocationDialogToggle(private val activity: EditActivity) : Function1<Boolean?, Unit> {
    override fun invoke(hide: Boolean?) {
        if (hide == true) {
            activity.dialogRequestLocation.dismiss()
        } else if (hide == false) {
            activity.dialogRequestLocation.show()
        }
    }
}
