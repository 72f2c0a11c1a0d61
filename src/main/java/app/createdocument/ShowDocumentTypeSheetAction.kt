/*
 * Opens the activity's document-type bottom sheet; it is passed as the onLoaded callback after
 * document types load.
 */
package app.createdocument

import io.valretec.testapp.ui.create_document.CreateDocumentActivity

class ShowDocumentTypeSheetAction(
    private val activity: CreateDocumentActivity
) : () -> Unit {
    override fun invoke() {
        activity.showBottomSheet(activity.documentTypeBottomSheet)
    }
}
