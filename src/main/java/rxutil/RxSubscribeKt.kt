/*
 * Subscribes to an l_2 with optional callbacks. Default no-op handlers are swapped for si.a_2.d
 * and si.a_2.e, and the subscribed observer is returned.
 */
package rxutil

import ni.l_2
import ti.c_2

val DEFAULT_ON_NEXT = (DefaultNextHandler)

val DEFAULT_ON_ERROR = (DefaultErrorHandler)

public fun <T : Any> l_2<T>.subscribeBy(onError: (Throwable) -> Unit = DEFAULT_ON_ERROR, onSuccess: (T) -> Unit = DEFAULT_ON_NEXT): c_2<T> {
    // Identity check: only the default object itself maps to si.a_2.d, while any other lambda,
    // even a no-op, is wrapped.
    val onNextConsumer = if (onSuccess === DEFAULT_ON_NEXT) {
        si.a_2.d
    } else {
        ConsumerAdapter(onSuccess)
    }
    val onErrorConsumer = if (onError === DEFAULT_ON_ERROR) {
        si.a_2.e
    } else {
        ConsumerAdapter(onError)
    }
    val observer = c_2<T>(onNextConsumer, onErrorConsumer)
    a(observer)
    return observer
}
