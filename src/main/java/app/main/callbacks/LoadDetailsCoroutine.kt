package app.main.callbacks

import app.data.repository.LoadRepositoryImpl
import io.valretec.testapp.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun loadDetailsCoroutine(scope: CoroutineScope, callback: (Boolean) -> Unit,
                                 viewModel: MainViewModel, stopId: Int) {
    // A failure and a null stop both report false; only a found stop reports true.
    val stopDetails = runCatching { (viewModel.analytics.source as LoadRepositoryImpl).getStop(stopId) }.getOrNull()
    callback.invoke(stopDetails != null)
}

/**
 * The load lookup of a tapped notification as a coroutine block: [callback] receives whether the
 * load's stop [idLoad] was found.
 */
class LoadDetailsCoroutine(
    private val callback: (Boolean) -> Unit,
    private val viewModel: MainViewModel,
    private val idLoad: Int,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadDetailsCoroutine(scope, callback, viewModel, idLoad)
    }
}
