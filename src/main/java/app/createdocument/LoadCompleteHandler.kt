/*
 * Decides how the upload starts, based on whether the load can be completed.
 */
package app.createdocument

import io.valretec.prodapp.R
import io.valretec.testapp.ui.create_document.CreateDocumentActivity

internal class LoadCompleteHandler(

    private val activity: CreateDocumentActivity

): (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        // With false the upload starts at once with null. With true the confirm dialog first asks
        // whether the load is done, then uploads with true on confirm and false on cancel.
        if(!result) {
            activity.startUpload(null)
        } else if (result) {
            activity.confirmDialog.apply {
                setDialogTitle(activity.resources.getString(R.string.load_complete))
                setMessage(activity.resources.getString(R.string.are_you_done_with_this_load))
                onConfirm = { activity.startUpload(true) }
                onCancel = { activity.startUpload(false) }
            }.show()
        }
    }

}
