package app.createdocument

import app.logging.AppLog
import qi.d_2

object LogErrorConsumer : d_2<Throwable> {
    override fun accept(error: Throwable) {
        // Shared consumer that only logs, so a failed stream never crashes the screen.
        AppLog.logger.error(error)
    }
}
