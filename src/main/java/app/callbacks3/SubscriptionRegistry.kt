package app.callbacks3

import java.util.concurrent.ConcurrentHashMap

/**
 * Callbacks that screens subscribe under a name (usually their tag) and that a push message runs
 * when it asks for a refresh.
 */
class SubscriptionRegistry {
    val callbacks = ConcurrentHashMap<String, (CallbackEvent) -> Unit>()

    /**
     * A subscription already present under that name is replaced.
     */
    fun register(
        subscription: String,
        callback: (CallbackEvent) -> Unit,
    ) {
        callbacks[subscription] = callback
    }
}
