/*
 * Logs a failed document types update and does nothing else with the throwable.
 */
package app.documents

import app.logging.AppLog
import io.reactivex.rxjava3.functions.Consumer

object DocumentTypesUpdateErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        AppLog.logger.log("updateDocumentTypes: error: $throwable")
    }

}
