/*
 * Returns the given document through returnResult; it is used as the action of the no-mail-account
 * dialog.
 */
package app.createdocument

import io.valretec.core.data.model.document.Document
import io.valretec.testapp.ui.create_document.CreateDocumentActivity

class RetryDocumentAction(
    private val activity: CreateDocumentActivity,
    private val document: Document
) : () -> Unit {
    override fun invoke() =
        activity.returnResult(document)
}
