/*
 * Reads the two required navigation arguments, isoCode and phoneNumber, from a Bundle into an
 * immutable value object.
 */
package app.verification

import android.os.Bundle
import androidx.navigation.NavArgs

data class VerificationFragmentArgs(
    val isoCode: String,
    val phoneNumber: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerificationFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read, so
            // unparcelling uses it.
            bundle.classLoader = VerificationFragmentArgs::class.java.classLoader

            val isoCodeValue: String
            // Each key is checked twice: a missing key and a key mapped to null both raise
            // IllegalArgumentException, with different messages. isoCode is checked first, so a
            // bundle that lacks both keys reports isoCode.
            if (bundle.containsKey("isoCode")) {
                isoCodeValue = bundle.getString("isoCode") ?: throw IllegalArgumentException("Argument \"isoCode\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"isoCode\" is missing and does not have an android:defaultValue")
            }

            val phoneNumberValue: String
            if (bundle.containsKey("phoneNumber")) {
                phoneNumberValue = bundle.getString("phoneNumber") ?: throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
            }

            return VerificationFragmentArgs(isoCodeValue, phoneNumberValue)
        }
    }
}
