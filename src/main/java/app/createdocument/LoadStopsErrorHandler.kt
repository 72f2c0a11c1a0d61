/*
 * Handles a failed stops request: it logs the error, ends loading, and then either publishes the
 * error or reports an empty stop list.
 */
package app.createdocument

import app.logging.AppLog
import io.valretec.core.data.model.Error
import io.valretec.core.data.model.Stop

class LoadStopsErrorHandler(
    private val viewModel: CreateDocumentViewModel,
    private val onStopsError: ((List<Stop>) -> Unit)?
) : (Error) -> Unit {
    override fun invoke(e: Error) {
        AppLog.logger.debug("getListStops: error: $e")
        viewModel.loadingState.value = false
        // The same seven account and token codes as in loadDocumentTypes go to errorState. Any
        // other code calls onStopsError with an empty list, so the caller shows no stops rather
        // than an error.
        when (e.errorCode) {
            "USER_ACCOUNT_LOCKED",
            "CHANGE_PERMISSION",
            "INVALID_APP_TOKEN",
            "DRIVER_IS_LOCKED",
            "VERIFY_APP_TOKEN_FAIL",
            "VERIFY_TOKEN_FAIL",
            "VERIFY_APP_VERSION" -> viewModel.errorState.value = e
            else -> onStopsError?.invoke(emptyList())
        }
    }
}
