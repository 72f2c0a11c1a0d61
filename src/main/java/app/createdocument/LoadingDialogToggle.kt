/*
 * Shows or hides the activity's loading dialog to match a flag, and does nothing once the activity
 * is finishing.
 */
package app.createdocument

import io.valretec.testapp.ui.create_document.CreateDocumentActivity

internal class LoadingDialogToggle(

    private val activity: CreateDocumentActivity

): (Boolean) -> Unit {

    override fun invoke(visible: Boolean) {
        try {
            if (!activity.isFinishing) {
                // The isShowing check prevents a second show; any exception is printed and
                // swallowed.
                if (visible && !activity.loadingDialog.isShowing) {
                    activity.loadingDialog.show()
                } else if (!visible) {
                    activity.loadingDialog.dismiss()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

}
