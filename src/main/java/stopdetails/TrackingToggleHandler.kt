package stopdetails

import androidx.lifecycle.viewModelScope
import io.valretec.testapp.ui.main.stop.StopDetailsViewModel
import kotlin.coroutines.Continuation
import functions.FunctionReferenceImpl as AdaptedFunctionReference
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Only a true value starts a refresh. False returns at once and leaves the loading flag and flows
 * untouched.
 */
internal class TrackingToggleHandler(
  arity: Int,
  receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function2<Boolean, Continuation<*>, Unit> {
  override fun invoke(enabled: Boolean, continuation: Continuation<*>) {
    val viewModel = this.receiver as StopDetailsViewModel
    if (enabled) {
      viewModel.viewModelScope.launch(viewModel.callback) {
        viewModel.mutableLoading.value = true

        // Both fetches start before either is awaited, so they run at the same time. A failure in
        // either goes to callback and skips the loading reset below.
        val stopDetailsDeferred = async { viewModel.stopRepository.repository.getStopDetails(viewModel.stopId) }
        val stopDetailsListDeferred = async { viewModel.locationProvider.fetchFiltered(viewModel.stopId) }

        viewModel.selectedStopFlow.value = stopDetailsDeferred.await()
        viewModel.mutableStopDetails.value = stopDetailsListDeferred.await()

        viewModel.mutableLoading.value = false
      }
    }
  }
}
