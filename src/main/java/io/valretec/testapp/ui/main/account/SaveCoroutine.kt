/*
 * Builds a phone from the selected country and the given number, then emits Loading, updates the
 * session profile and emits Succeed.
 */
package io.valretec.testapp.ui.main.account

import app.model.Phone

suspend fun AccountViewModel.saveCoroutine(
    refNumber: String,
    firstName: String,
    lastName: String,
    email: String
) {
    val country = requireNotNull(countryState.value)
    // The country code keeps only its digits, so "+1" becomes "1".
    val phone = Phone(
        countryCode = country.countryCode.filter(Char::isDigit),
        isoCode = country.isoCode,
        number = refNumber
    )
    val profile = requireNotNull(profileState.value)
    mutableEvents.k(AccountState.Loading)
    sessionStore.updateProfile(phone, email, firstName, lastName, profile.phone)
    mutableEvents.k(AccountState.Succeed)
}
