/*
 * Posts the size of each received document list to progressLiveData, and postValue allows calls
 * from background threads.
 */
package app.main.callbacks

import io.valretec.core.data.model.document.Document
import io.valretec.testapp.ui.main.MainViewModel

class DocumentCountConsumer(private val viewModel: MainViewModel) : qi.d_2<List<Document>> {
    override fun accept(unsentDocuments: List<Document>) {
        viewModel.progressLiveData.postValue(unsentDocuments.size)
    }
}
