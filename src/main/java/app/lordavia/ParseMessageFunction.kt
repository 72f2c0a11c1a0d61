/*
 * Acts as a callable reference to the fragment's parseMessage and reacts to a pushed Message about
 * the load the fragment shows. A null message, a message without a load id, or one for another
 * load is ignored. Load, schedule and trip changes re-fetch the stop list in the view model's
 * scope. A removed load hides the list and shows the all-done view.
 */
package app.lordavia

import android.view.View
import androidx.lifecycle.viewModelScope
import app.data.repository.LoadRepositoryImpl
import io.valretec.testapp.data.model.Message
import io.valretec.testapp.ui.main.next_stops.LordaViaFragment
import functions.FunctionReferenceImpl
import kotlinx.coroutines.launch

class ParseMessageFunction(
    receiver: Any
) : Function1<Any?, Unit>,
    FunctionReferenceImpl(
        1,
        receiver,
        LordaViaFragment::class.java,
        "parseMessage",
        "parseMessage(Lio/valretec/testapp/data/model/Message;)V",
        0
    ) {
    override fun invoke(message: Any?) {
        // A null argument passes this cast; any non-Message argument throws.
        val parsedMessage = message as Message?
        val fragment = receiver as LordaViaFragment
        if (parsedMessage != null) {
            val loadId = parsedMessage.loadId
            val viewModel = fragment.viewModel
            if (loadId != null && loadId == viewModel.loadId) {
                // Categories not listed below fall through and do nothing.
                when (parsedMessage.category) {
                    // Changes to the shown load reload its next stops
                    "NEW_SCHEDULE_LOAD", "UPDATE_LOAD", "UPDATE_TRIP", "REMOVED_TRIP" -> {
                        val stopsViewModel = fragment.viewModel
                        // Exceptions thrown inside this coroutine go to the view model's
                        // exceptionHandler.
                        stopsViewModel.viewModelScope.launch(stopsViewModel.exceptionHandler) {
                            stopsViewModel.mutableLoading.postValue(true)
                            stopsViewModel.stateFlow.value =
                                (stopsViewModel.repository.api as LoadRepositoryImpl)
                                    .getStopList(stopsViewModel.loadId)
                            stopsViewModel.mutableLoading.postValue(false)
                        }
                    }
                    "REMOVE_LOAD" -> {
                        fragment.viewBinding.constraintAllDone.visibility = View.VISIBLE
                        fragment.viewBinding.linearLordaVia.visibility = View.GONE
                    }
                }
            }
        }
    }
}
