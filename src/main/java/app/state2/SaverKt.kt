/*
 * createSaver wraps two lambdas in a Saver; identitySaver passes values through unchanged in both
 * directions.
 */
package app.state2

import androidx.compose.runtime.saveable.SaverScope

private val identitySaver = createSaver({ value -> value }, { it })

fun createSaver(
    save: SaverScope.(Any?) -> Any?,
    restore: (Any) -> Any?
): Saver = Saver(save, restore)
