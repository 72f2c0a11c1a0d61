/*
 * Handles a failed load: it clears the loading flag, turns push notifications back on after
 * ErrorRecoveryAction turned them off, then runs the optional callback.
 */
package app.renbeza

import io.reactivex.rxjava3.functions.Consumer
import io.valretec.testapp.data.service.FCMService
import io.valretec.testapp.ui.main.search_document.SearchDocumentViewModel

internal class LoadFailureConsumer(
    private val model: SearchDocumentViewModel,
    private val callback: (() -> Unit)?
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        model.loading.value = false
        FCMService.canPushNotifications = true
        callback?.invoke()
    }
}
