package io.valretec.testapp.ui.main.account

import ui.util.Country

suspend fun AccountViewModel.getProfileCoroutine(refresh: Boolean) {
    // When refresh is false this returns without emitting any event or touching state.
    if (refresh) {
        mutableEvents.k(AccountState.Loading)
        val profile = accountRepository.repository.getProfile()
        val countries = Country.entries
        // Falls back to the United States when the profile's ISO code is unknown
        val country = countries
            .firstOrNull { it.isoCode == profile.phone.isoCode }
            ?: Country.UNITED_STATES
        profileState.value = profile
        countryState.value = country
        // Idle follows both state writes; if getProfile throws, Loading is left without a
        // following Idle.
        mutableEvents.k(AccountState.Idle)
    }
}
