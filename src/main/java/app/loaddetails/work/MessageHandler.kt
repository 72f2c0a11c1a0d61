/*
 * Reacts to incoming messages on the load-details screen. A COMPLETE_DOCUMENT message retries the
 * view model's call whatever its load, while other messages count only when their loadId equals
 * the id of the load shown. Those then either refresh the view model, if the category is tracked,
 * or report removal through the shared action code.
 */
package app.loaddetails.work

import androidx.lifecycle.viewModelScope
import io.valretec.testapp.MVVMApplication
import io.valretec.testapp.data.model.Message
import io.valretec.testapp.ui.main.loaddetails.LoadDetailsFragment
import kotlinx.coroutines.launch

class MessageHandler(private val receiver: LoadDetailsFragment) : (Message?) -> Unit {
    override fun invoke(message: Message?) {
        // This is lazy and local to each call, so the list is only built when a matching message
        // reaches the category check.
        val trackedMessageIds  by lazy { TrackedMessageCategories() }
        if (message == null) return
        else if (message.category == "COMPLETE_DOCUMENT") {
            val viewModel = receiver.viewModel
            viewModel.viewModelScope.launch(viewModel.launchContext) {
                viewModel.retryCall()
            }
        } else if (message.loadId == receiver.viewModel.state.value?.id) {
            when {
                message.category in trackedMessageIds -> receiver.viewModel.refresh()
                message.category == "REMOVE_LOAD" -> {
                    // Report the removed load through the shared action code
                    MVVMApplication.intLiveData.value = 91
                }
            }
        }
    }
}
