package app.documents.ui

import io.valretec.core.data.remote.body.DocumentBody
import io.valretec.testapp.ui.main.home.documents.DocumentsViewModel

internal class DocumentBodiesHandler(
    private val model: DocumentsViewModel
) : (List<DocumentBody>) -> Unit{
    override fun invoke(it: List<DocumentBody>) {
        // Replaces the whole documents list; an empty input clears it, and the read ends the
        // loading. The repository delivers on its io thread, so the values are posted.
        model.documents.postValue(it.map { dto -> dto.toDocument() })
        model.isLoading.postValue(false)
    }

}
