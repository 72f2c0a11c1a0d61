package app.main.callbacks

import app.settings.AppSettings
import io.valretec.testapp.ui.main.MainViewModel
import ki.m

suspend fun hasDocumentCoroutine(viewModel: MainViewModel): Any? {
    val flow = (viewModel.container.settings as AppSettings).documentUpdateFlow
    // Returns m's result on the settings update flow, untyped as Any?.
    return flow.m()
}
