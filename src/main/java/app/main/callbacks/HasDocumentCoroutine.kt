package app.main.callbacks

import app.settings.SettingsManager as AppSettings
import io.valretec.testapp.ui.main.MainViewModel
import kotlinx.coroutines.flow.first as m

suspend fun hasDocumentCoroutine(viewModel: MainViewModel): Any? {
    val flow = (viewModel.container.a as AppSettings).updateFlow
    // Returns the first value of the settings' document update flow, untyped as Any?.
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
