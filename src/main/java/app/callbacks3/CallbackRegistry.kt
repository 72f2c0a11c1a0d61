/*
 * Keeps named event callbacks in a concurrent map; registering a name that already exists replaces
 * its earlier callback.
 */
package app.callbacks3

import java.util.concurrent.ConcurrentHashMap

class CallbackRegistry {
    val callbacks = ConcurrentHashMap<String, (CallbackEvent) -> Unit>()

    fun register(
        name: String,
        callback: (CallbackEvent) -> Unit,
    ) {
        if (callbacks.containsKey(name)) {
            callbacks.remove(name)
        }

        callbacks[name] = callback
    }

}
