package app.main.callbacks

import io.valretec.testapp.ui.main.MainViewModel

/**
 * Hands the connectivity broadcasts to the main view model's connection status. Null, before the
 * first broadcast, is skipped.
 */
class UpdateConnectionStatusRef(private val viewModel: MainViewModel) : (Boolean?) -> Unit {
    override fun invoke(isConnected: Boolean?) {
        if (isConnected != null) {
            viewModel.connectionStatus.postValue(isConnected)
        }
    }
}
