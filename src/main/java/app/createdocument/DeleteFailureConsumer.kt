package app.createdocument

import androidx.datastore.preferences.protobuf.q1_2
import app.logging.AppLog
import qi.d_2

class DeleteFailureConsumer(
    private val viewModel: CreateDocumentViewModel
) : d_2<Throwable> {
    /**
     * Clears loading on failure too, so the progress indicator never stays on.
     */
    override fun accept(response: Throwable) {
        AppLog.logger.debug(q1_2.c("Delete Fail : ", response))
        viewModel.loadingState.value = false
    }
}
