/*
 * Stores the loading flag. When it is true, it also resets the app counter and reloads document
 * bodies.
 */
package app.documents.ui

import io.valretec.testapp.MVVMApplication
import io.valretec.testapp.ui.main.home.documents.DocumentsFragment

internal class LoadingStateHandler(
    private val fragment: DocumentsFragment
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        with (fragment.viewModel) {
            isLoading.value = it
            // DocumentBodiesHandler replaces the documents and sets isLoading back to false.
            // Errors are ignored because the error callback is null.
            if (it) {
                MVVMApplication.counterLiveData.value = 0
                documentRepository.getDocumentBodies(
                    DocumentBodiesHandler(this),
                    null
                )
            }
        }
    }
}
