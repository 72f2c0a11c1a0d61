/*
 * Logs a successful delete's response at info level and turns the view model's loading indicator
 * off.
 */
package app.createdocument

import app.logging.AppLog
import qi.d_2

class DeleteSuccessConsumer(
    private val viewModel: CreateDocumentViewModel
) : d_2<String> {
    override fun accept(response: String) {
        AppLog.logger.info("Delete Success : $response")
        viewModel.loadingState.value = false
    }
}
