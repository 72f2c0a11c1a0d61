/*
 * Pairs a save lambda with a restore lambda; save runs the save lambda in the given SaverScope.
 */
package app.state2

import androidx.compose.runtime.saveable.SaverScope

class Saver(
    val saveFunction: SaverScope.(Any?) -> Any?,
    val restoreFunction: (Any) -> Any?
) {

    fun SaverScope.save(value: Any?): Any? {
        return saveFunction(this, value)
    }
}
