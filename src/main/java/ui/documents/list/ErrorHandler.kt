/*
 * Hands an error to the view model's errorLiveData through postValue, which may be called from any
 * thread.
 */
package ui.documents.list

import io.valretec.core.data.model.Error
import io.valretec.testapp.ui.main.home.documents.current.CurrentDocumentsViewModel

class ErrorHandler(private val model: CurrentDocumentsViewModel) : (Error) -> Unit {
    override fun invoke(error: Error) {
        model.errorLiveData.postValue(error)
    }
}
