/*
 * Mirrors an upload stream of integer progress values into the worker. The subscription handle is
 * added to the worker's disposables. Each value is reported as UPLOAD_DOCS_PROGRESS and sets the
 * state to UPLOADING. Completion deletes the local file, reports 200 with UPLOAD_DOCS_COMPLETE and
 * sets COMPLETE. An error reports 401 with UPLOAD_DOCS_ERROR and sets ERROR.
 */
package app.upload

import androidx.work.ListenableWorker
import io.tortavio.update_doc.background.UploadWorker
import io.valretec.core.data.model.document.DocumentState
import app.logging.AppLog
import java.io.File

class UploadObserver(
    private val worker: UploadWorker,
    private val filePath: String
) : ni.j_2<Int> {

    override fun a(d: oi.b_2) {
        AppLog.debug("${worker.logPrefix}: onSubscribe")
        worker.disposables.a(d)
        // The created result is not used
        ListenableWorker.Result.Failure()
    }

    override fun b() {
        AppLog.debug("${worker.logPrefix}: onComplete ")
        // The boolean that delete returns is ignored, so completion is reported whether or not the
        // file was removed.
        File(filePath).delete()
        worker.updateProgress(200, "UPLOAD_DOCS_COMPLETE")
        // UploadStatusMapper checks for this COMPLETE state to choose Success.
        worker.documentState = DocumentState.COMPLETE
    }

    override fun c(t: Int) {
        val progress = t
        worker.updateProgress(progress, "UPLOAD_DOCS_PROGRESS")
        worker.documentState = DocumentState.UPLOADING
    }

    override fun onError(e: Throwable) {
        AppLog.debug("${worker.logPrefix}: onError ${e.message}")
        worker.updateProgress(401, "UPLOAD_DOCS_ERROR")
        worker.documentState = DocumentState.ERROR
    }
}
