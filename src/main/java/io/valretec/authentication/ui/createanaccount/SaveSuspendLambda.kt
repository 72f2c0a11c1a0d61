/*
 * Writes the edited names and email into the stored profile on the use case's dispatcher, with the
 * view model's state set to loading before the update and to succeed after it.
 */
package io.valretec.authentication.ui.createanaccount

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.save(
    viewModel: CreateAnAccountViewModel,
    firstName: String,
    lastName: String,
    email: String
) {
    // Throws before any state change if no profile is stored yet, so a profile, for instance one
    // loaded by getProfile, must already be present.
    val profileData = requireNotNull(viewModel.profile.value).data
    viewModel.state.value = AccountState.Loading
    val useCase = viewModel.useCase
    withContext(useCase.dispatcher) {
        useCase.repository.updateProfile(profileData, firstName, lastName, email)
    }
    viewModel.state.value = AccountState.Succeed
}
