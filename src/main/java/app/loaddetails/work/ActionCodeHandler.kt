/*
 * Maps an action code to a load-details action: 112 refreshes the fragment's view model and 111
 * starts an acknowledgement, while null or any other code does nothing.
 */
package app.loaddetails.work

import androidx.lifecycle.viewModelScope
import io.valretec.testapp.MVVMApplication
import io.valretec.testapp.ui.main.loaddetails.LoadDetailsFragment
import kotlinx.coroutines.launch

class ActionCodeHandler(private val fragment: LoadDetailsFragment) : (Int?) -> Unit {
    override fun invoke(code: Int?) {
        when (code) {
            112 -> fragment.viewModel.refresh()
            111 -> {
                val viewModel = fragment.viewModel
                // launch returns at once, so the reset below does not wait for acknowledge to
                // finish.
                viewModel.viewModelScope.launch(viewModel.launchContext) {
                    viewModel.acknowledge()
                }
                // Reset the action code once it has been handled
                MVVMApplication.intLiveData.value = -1
            }
        }
    }
}
