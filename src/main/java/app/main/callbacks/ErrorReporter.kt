package app.main.callbacks

import io.valretec.core.data.model.Error
import io.valretec.testapp.ui.main.MainViewModel

/**
 * Publishes a failed upload's error on the main view model's error LiveData, where the main
 * screen acts on its code.
 */
class ErrorReporter(private val viewModel: MainViewModel) : (Error) -> Unit {
    override fun invoke(error: Error) {
        viewModel.errorLiveData.postValue(error)
    }
}
