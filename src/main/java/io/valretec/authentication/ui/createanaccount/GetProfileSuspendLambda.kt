/*
 * Shows loading while the use case's repository fetches the profile into the view model, then
 * returns to idle.
 */
package io.valretec.authentication.ui.createanaccount

import app.usecase.CreateAccountUseCase as GetProfileUseCase

internal suspend fun CreateAnAccountViewModel.getProfile(request: GetProfileUseCase) {
    state.value = AccountState.Loading
    profile.value = request.repository.getProfile()
    state.value = AccountState.Idle
}
