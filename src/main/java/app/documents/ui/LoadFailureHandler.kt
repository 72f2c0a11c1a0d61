/*
 * Handles a failed check by restoring online mode and push notifications, then running the
 * optional callback. DocumentsErrorAction passes ShowNoInternetAction as that callback.
 */
package app.documents.ui

import io.valretec.testapp.data.service.FCMService
import io.valretec.testapp.ui.main.home.documents.DocumentsViewModel
import io.reactivex.rxjava3.functions.Consumer

internal class LoadFailureHandler(
    private val model: DocumentsViewModel,
    private val onComplete: (() -> Unit)?
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // Both flags are reset before onComplete runs.
        model.isOfflineMode.value = false
        FCMService.canPushNotifications = true
        onComplete?.invoke()
    }
}
