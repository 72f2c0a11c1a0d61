/*
 * Hands an error to the hosting activity if it implements ErrorHandler; otherwise the error is
 * dropped.
 */
package app.map.job

import errors.ErrorHandler
import io.valretec.testapp.ui.main.map.MapFragment

class ExceptionResolver(
    private val fragment: MapFragment
): (Throwable) -> Unit {
    override fun invoke(value: Throwable) {
        (fragment.activity as? ErrorHandler)?.handleError(value)
    }
}
