/*
 * Posts each received document to documentLiveData, and postValue allows calls from background
 * threads.
 */
package app.main.callbacks

import io.valretec.core.data.model.document.Document
import io.valretec.testapp.ui.main.MainActivity

class DocumentSelectHandler(private val activity: MainActivity) : (Document) -> Unit {
    override fun invoke(selectedDocument: Document) {
        activity.documentLiveData.postValue(selectedDocument)
    }
}
