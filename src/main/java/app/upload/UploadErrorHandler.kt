/*
 * Receives an upload failure, logs it as JSON under the worker's log prefix, and passes it on
 * through the emitter. Any exception raised while logging or forwarding is caught and its stack
 * trace printed, so nothing is thrown out of invoke.
 */
package app.upload

import com.google.gson.Gson
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.tortavio.update_doc.background.UploadWorker
import app.logging.AppLog

class UploadErrorHandler(
    private val worker: UploadWorker,
    emitter: vi.b_2.a_2<Int>
) : (Throwable) -> Unit {

    private val emitter: ni.h_2<Int> = emitter

    override fun invoke(throwable: Throwable) {
        try {
            AppLog.debug("${worker.logPrefix}: RESPONSE ${Gson().toJson(throwable)}")
            // Hand the error to the global handler when the emitter did not take it
            if (!(emitter as vi.b_2.a_2<*>).a(throwable)) {
                RxJavaPlugins.onError(throwable)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
