/*
 * Holds a composition local of type Any? that yields null wherever no value is provided.
 */
package app.state2

import androidx.compose.runtime.compositionLocalOf

object LocalDefaults {

    val defaultLocal = compositionLocalOf<Any?> { null }
}
