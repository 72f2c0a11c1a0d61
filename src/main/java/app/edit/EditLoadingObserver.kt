package app.edit

import io.valretec.scan_document.ui.edit.EditActivity

/**
 * Shows the loading dialog when the value is true, and dismisses it for false or null.
 */
class EditLoadingObserver(private val activity: EditActivity) : Function1<Boolean?, Unit> {
    override fun invoke(show: Boolean?) {
        if (show == true) {
            activity.dialogLoading.show()
        } else {
            activity.dialogLoading.dismiss()
        }
    }
}
