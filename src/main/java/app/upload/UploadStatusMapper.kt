/*
 * Maps the list it receives to a WorkManager result. After a 300 ms pause, it logs the list size.
 * It returns Success only when the worker's document state is COMPLETE, and Failure otherwise.
 * UploadObserver writes that state on progress, completion and error.
 */
package app.upload

import android.util.Log
import androidx.work.ListenableWorker
import io.tortavio.update_doc.background.UploadWorker
import io.valretec.core.data.model.document.DocumentState
import app.logging.AppLog

class UploadStatusMapper(private val worker: UploadWorker) : qi.e_2<List<*>, Any> {

    override fun apply(t: List<*>): Any {
        try {
            Thread.sleep(300L, 0)
        } catch (e: InterruptedException) {
            // An interrupted sleep is only logged, and mapping goes on without the rest of the
            // pause.
            Log.e("sleep()", e.message!!)
        }
        AppLog.debug("${worker.logPrefix}: map ${t.size}")
        return if (worker.documentState == DocumentState.COMPLETE) {
            ListenableWorker.Result.Success()
        } else {
            ListenableWorker.Result.Failure()
        }
    }
}
