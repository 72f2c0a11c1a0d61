/*
 * Shared error consumer that logs a failed crop and otherwise swallows it.
 */
package crop.handlers

import io.reactivex.rxjava3.functions.Consumer
import app.logging.AppLog

object CropErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        AppLog.instance.log("cropDocument: error: $t")
    }
}
