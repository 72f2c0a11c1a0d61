package app.main.callbacks

import app.settings.AppSettings
import io.valretec.testapp.ui.main.MainViewModel
import ki.m

suspend fun hasDocumentCoroutine(viewModel: MainViewModel): Any? {
    val flow = (viewModel.container.settings as AppSettings).documentUpdateFlow
    // Returns m's result on the settings update flow, untyped as Any?.
    return flow.m()
}

/**
 * The duty check as the block MainActivity runs with runBlocking: true when the settings report
 * the driver on duty, false for anything else (including no value).
 */
class HasDocumentCoroutine(
    private val viewModel: MainViewModel,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Boolean =
        hasDocumentCoroutine(viewModel) == true
}
