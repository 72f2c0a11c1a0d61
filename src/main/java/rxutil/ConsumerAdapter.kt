/*
 * Adapts a Kotlin function to the d_2 consumer interface by forwarding each accepted value to it.
 */
package rxutil

import qi.d_2

class ConsumerAdapter<T> constructor(
    private val function: (T) -> Unit
) : d_2<T> {
    override fun accept(t: T) {
        function(t)
    }
}
