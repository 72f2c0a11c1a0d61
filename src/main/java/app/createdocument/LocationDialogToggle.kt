/*
 * Shows the location request dialog when locate is false and dismisses it when true; a null value
 * leaves the dialog as it is.
 */
package app.createdocument

import io.valretec.testapp.ui.create_document.CreateDocumentActivity

class LocationDialogToggle(
    private val activity: CreateDocumentActivity) : Function1<Boolean?, Unit> {

    override fun invoke(locate: Boolean?) {
        if (locate == true) {
            activity.dialogRequestLocation.dismiss()
        } else if (locate == false) {
            activity.dialogRequestLocation.show()
        }
    }
}
