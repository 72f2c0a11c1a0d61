/*
 * Logs a successful document types update and ignores the Unit value.
 */
package app.documents

import app.logging.AppLog
import io.reactivex.rxjava3.functions.Consumer

object DocumentTypesUpdateSuccessLogger : Consumer<Unit> {
    override fun accept(it: Unit) {
        AppLog.logger.log("updateDocumentTypes: success")
    }

}
