/*
 * Reports the active stop's id to the callback, or null when the lookup throws or finds no stop.
 */
package app.main.callbacks

import app.data.repository.StopRepositoryImpl
import io.valretec.testapp.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun activeStopCoroutine(scope: CoroutineScope, callback: (Int?) -> Unit, viewModel: MainViewModel) {
    // A failed cast of the repository also lands in onFailure.
    val result = runCatching { (viewModel.network.repository as StopRepositoryImpl).getActiveStop() }
    result.fold(
        onSuccess = {
            callback.invoke(it?.id)
        },
        onFailure = {
            callback.invoke(null)
        }
    )
}
