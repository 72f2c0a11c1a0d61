/*
 * Handles a successful upload response. The body is serialized with Gson and logged under the
 * worker's log prefix before the emitter is touched.
 */
package app.upload

import com.google.gson.Gson
import io.tortavio.update_doc.background.UploadWorker
import app.logging.AppLog
import okhttp3.ResponseBody

class UploadResponseHandler(
    private val worker: UploadWorker,
    emitter: vi.b_2.a_2<Int>
) : (ResponseBody) -> Unit {

    private val emitter: ni.h_2<Int> = emitter

    override fun invoke(responseBody: ResponseBody) {
        AppLog.debug("${worker.logPrefix}: RESPONSE ${Gson().toJson(responseBody)}")
        // Completes the downstream observer unless the emitter is already disposed
        val createEmitter = emitter as vi.b_2.a_2<*>
        if (!ri.a_2.isDisposed(createEmitter.get())) {
            try {
                createEmitter.f.b()
            } finally {
                // Because this call sits in finally, it still runs when f.b() throws.
                ri.a_2.dispose(createEmitter)
            }
        }
    }
}
