package app.domain

import app.model.State as LocationState
import app.model.Phone
import app.model.Profile
import app.model.Scorecard

/**
 * The driver's account: sign-in with the phone number and the SMS code, the profile, the
 * scorecard and the position reports.
 */
interface DriverRepository {
    suspend fun createCredential(countryCode: String, phoneNumber: String)

    suspend fun createSession(token: String): Boolean

    /** Whether a driver is signed in on this device. */
    suspend fun isEnabled(): Boolean

    suspend fun getProfile(): Profile

    suspend fun getScorecard(): Scorecard

    suspend fun clearSession()

    suspend fun updateLocation(latitude: Double, longitude: Double, accuracy: Float): LocationState

    suspend fun updateProfile(source: String, firstName: String, phone: Phone, lastName: String)
}
