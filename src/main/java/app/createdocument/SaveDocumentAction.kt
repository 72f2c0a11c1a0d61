/*
 * When invoked, hands a fixed document to the activity's upload result handling.
 */
package app.createdocument

import io.valretec.core.data.model.document.Document
import io.valretec.testapp.ui.create_document.CreateDocumentActivity

internal class SaveDocumentAction(

    private val activity: CreateDocumentActivity,

    private val document: Document

): () -> Unit {

    override fun invoke() {
        activity.handleUploadResult(document)
    }

}
