/*
 * Stores a last-known location in MVVMApplication.currentLocation unless it is null or either
 * coordinate is exactly 0.0; for example, (0.0, 12.5) is dropped.
 */
package io.valretec.testapp.ui.main

import android.location.Location
import io.valretec.testapp.MVVMApplication

object NonZeroLocationHandler: (Location?) -> Unit {
    override fun invoke(location: Location?) {
        location
            ?.takeIf { it.longitude != 0.0 && it.latitude != 0.0 }
            ?.also { MVVMApplication.currentLocation.value = it }
    }
}
