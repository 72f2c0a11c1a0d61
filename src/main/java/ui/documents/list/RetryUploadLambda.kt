/*
 * Asks the adapter's dataUploadManager to retry the given document, with a ProgressChangeListener
 * (imported as CameraViewModel) built on that adapter; a null document throws at !!.
 */
package ui.documents.list

import io.valretec.core.data.model.document.Document
import ui.documents.list.ProgressChangeListener as CameraViewModel
import io.valretec.testapp.ui.main.home.documents.current.CurrentDocumentsFragment

class RetryUploadLambda(private val fragment:CurrentDocumentsFragment) : (Document?) -> Unit {

    override fun invoke(doc: Document?) {
        // Inside with, both dataUploadManager and this refer to the adapter.
        with(fragment.documentsAdapter) {
            dataUploadManager.retry(
                doc!!, CameraViewModel(
                    this
                )
            )
        }
    }
}
