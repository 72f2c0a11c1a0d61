/*
 * Submits a code only when state is null or Idle, setting Loading, creating a session, then
 * Succeed with the profile.
 */
package io.valretec.authentication.ui.verification

internal suspend fun VerificationViewModel.verifyCode(code: String) {
    val isLoading = mutableState.value != null && mutableState.value !is VerificationState.Idle

    if (isLoading) return

    mutableState.value = VerificationState.Loading

    resendUseCase.createSession(code)
    mutableState.value = VerificationState.Succeed(logoutUseCase.repository.getProfile())
}
