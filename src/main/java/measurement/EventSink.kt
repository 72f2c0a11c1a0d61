package measurement

import android.os.Bundle

/**
 * Receives analytics events: the app id, the event name and its parameters.
 */
interface EventSink {
    fun onEvent(str: String?, str2: String?, bundle: Bundle?)
}
