package measurement

import android.os.Bundle
import android.util.Log

/**
 * Logs one analytics event (app id, name and parameters) when run; [sink] is the sink it arrived
 * through.
 */
class LogEventTask(
    private val sink: EventSink,
    private val appId: String?,
    private val name: String?,
    private val params: Bundle?
) : Runnable {
    override fun run() {
        Log.i("Analytics", "Event $name for $appId from $sink: $params")
    }
}
