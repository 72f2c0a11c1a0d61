/*
 * Verification screen states: idle, loading, failure with optional cause, or success with optional
 * profile.
 */
package io.valretec.authentication.ui.verification

import app.model.Profile

sealed interface VerificationState {
    data object Idle : VerificationState
    data object Loading : VerificationState
    data class Failure(val throwable: Throwable?) : VerificationState
    data class Succeed(val profile: Profile?) : VerificationState
}
