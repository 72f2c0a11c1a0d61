/*
 * Decides what follows once a Document is ready, branching first on whether the screen only loads
 * documents. In that mode, an independent driver starts an upload and sees a confirm dialog:
 * cancel resumes the upload and confirm sends email. Other drivers get the document returned as
 * the activity result. Outside that mode the upload always starts, and the result is handled
 * directly unless a load-complete error message is pending.
 */
package app.createdocument

import io.valretec.core.data.model.DriverType
import io.valretec.core.data.model.document.Document
import io.valretec.prodapp.R
import io.valretec.testapp.ui.create_document.CreateDocumentActivity

class DocumentReadyHandler(
    private val activity: CreateDocumentActivity) : Function1<Document, Unit> {

    override fun invoke(d: Document) {
        val AMAZING_URL = io.valretec.prodapp.ServerConfig.uploadUrl
        val viewModel = activity.viewModel

        if (viewModel.loadDocumentsOnly) {
            // A missing driver or status gives an empty string, which fails the INDEPENDENT match
            // and falls through to returnResult.
            val status = viewModel.preferenceStore.driver?.status ?: ""
            if (status == DriverType.INDEPENDENT.type) {
                activity.uploadManager.uploadDocuments(AMAZING_URL, d)

                activity.confirmDialog.apply {
                    setDialogTitle(null)
                    setMessage(activity.getString(R.string.message_request_send_document))
                    onCancel = ResumeUploadAction(activity, d)
                    onConfirm = SendEmailAction(activity, d)
                }
                .show()
            }
            else {
                activity.returnResult(d)
            }
        }
        else {
            activity.uploadManager.uploadDocuments(AMAZING_URL, d)

            val msg = viewModel.loadCompleteErrorMessage
            if (msg == null) {
                activity.handleUploadResult(d)
            }
            else {
                // A pending message is shown instead of handling the result, with
                // SaveDocumentAction attached for the follow-up.
                activity.showLoadCompleteMessage(msg,
                    SaveDocumentAction(activity, d),
                    1)
            }
        }
    }
}
