/*
 * Finishes the flow by handing the given document back through the activity's returnResult.
 */
package app.createdocument

import io.valretec.core.data.model.document.Document
import io.valretec.testapp.ui.create_document.CreateDocumentActivity

class ResumeUploadAction(
    private val activity: CreateDocumentActivity,
    private val document: Document
) : () -> Unit {
    override fun invoke() =
        activity.returnResult(document)
}
