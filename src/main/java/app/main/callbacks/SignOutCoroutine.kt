package app.main.callbacks

import io.valretec.testapp.data.model.State
import io.valretec.testapp.ui.main.MainViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Body of the main screen's sign-out: the state goes to Loading, the sign-in session ends
 * (MainViewModel.signOut), then Succeeded. A failure propagates to the launching
 * context's handler and Succeeded is never set.
 */
class SignOutCoroutine(
    private val viewModel: MainViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.stateLiveData.postValue(State.Loading)
        viewModel.signOut()
        viewModel.stateLiveData.postValue(State.Succeeded(Unit))
    }
}
