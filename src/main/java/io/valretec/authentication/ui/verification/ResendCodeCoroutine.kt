package io.valretec.authentication.ui.verification

internal suspend fun VerificationViewModel.resendCode() {
    mutableState.value = VerificationState.Loading
    val isoCode = requireNotNull(verificationRepository?.countryCode)
    // Only the last ten digits of the stored number are sent
    val phone = mutableMessage.value?.filter { it.isDigit() }?.takeLast(10) ?: ""
    verifyUseCase.repository.createCredential(isoCode, phone)
    mutableState.value = VerificationState.Idle
}
