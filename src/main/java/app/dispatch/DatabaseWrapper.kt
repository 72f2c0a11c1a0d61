/*
 * Wraps one untyped owner for two unrelated roles: awaitWrite and signOut cast it to
 * DriverRepositoryImpl and clear the session, while onEvent casts it to AnalyticsHost and queues a
 * LogEventTask on its worker. A wrapper built for one role throws ClassCastException when used for
 * the other.
 */
package app.dispatch

import android.os.Bundle
import android.text.TextUtils
import androidx.work.impl.WorkDatabase
import measurement.AnalyticsHost
import measurement.AnalyticsRuntime
import measurement.EventSink
import measurement.LogEventTask
import app.data.repository.DriverRepositoryImpl

class DatabaseWrapper : EventSink {
    @JvmField
    var owner: Any? = null

    constructor(owner: Any?) {
        this.owner = owner
    }

    constructor(workDatabase: WorkDatabase) {
        owner = workDatabase
    }

    constructor()

    suspend fun awaitWrite() {
        (owner as DriverRepositoryImpl).clearSession()
    }

    /**
     * Signs the driver out: the same session clearing as awaitWrite.
     */
    suspend fun signOut() {
        awaitWrite()
    }

    override fun onEvent(str: String?, str2: String?, bundle: Bundle?) {
        // A null or empty app id is never queued. It is reported as an error only when the host
        // has a runtime, and is dropped silently otherwise.
        if (TextUtils.isEmpty(str)) {
            val l = (owner as AnalyticsHost).runtime
            if (l != null) {
                val log = l.log
                AnalyticsRuntime.ensureInitialized(log)
                log.error.report(str2, "AppId not known when logging event")
                return
            }
            return
        }
        (owner as AnalyticsHost).worker().enqueue(LogEventTask(this, str, str2, bundle))
    }
}
