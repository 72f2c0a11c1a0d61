/*
 * Converts a remote profile model into a Profile. It groups country code, ISO code and number into
 * a Phone and maps the status string to a ProfileStatus.
 */
package app.mapping

import app.model.Phone
import app.model.Profile
import app.model.ProfileStatus
import app.remote.model.ProfileRemoteModel

fun ProfileRemoteModel.toDriverProfile(): Profile {
    // uppercase() ignores the device locale, so "active" becomes "ACTIVE" and must equal an entry
    // name exactly. With no match, the function throws IllegalArgumentException instead of
    // returning a Profile.
    val driverStatus = ProfileStatus.entries.find { it.name == status.uppercase() }
        ?: throw IllegalArgumentException("Unknown the driver status $status")

    return Profile(
        id = driverId,
        phone = Phone(
            countryCode = countryCode,
            isoCode = isoCode,
            number = phoneNumber,
        ),
        firstName = firstName,
        lastName = lastName,
        email = email,
        hasAgreedTermOfUse = agreedTermOfUse,
        isCompleted = completed,
        status = driverStatus,
        hasSmartETA = smartEta,
        hasDocuments = documents,
    )
}
