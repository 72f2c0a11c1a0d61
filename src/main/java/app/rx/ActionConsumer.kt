/*
 * Runs the wrapped action each time accept is called, ignoring the Unit value.
 */
package app.rx

import qi.d_2

class ActionConsumer<T>(
    val action: () -> Unit,
) : d_2<Unit> {
    override fun accept(t: Unit) {
        return action()
    }
}
