/*
 * Logs a failed delete at debug level and turns the view model's loading indicator off.
 */
package app.createdocument

import app.logging.AppLog
import qi.d_2

class DeleteFailureConsumer(
    private val viewModel: CreateDocumentViewModel
) : d_2<Throwable> {
    override fun accept(response: Throwable) {
        AppLog.logger.debug("Delete Fail : $response")
        viewModel.loadingState.value = false
    }
}
