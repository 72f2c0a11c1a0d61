/*
 * Four UI states for account creation; only Failure carries data, an optional throwable.
 */
package io.valretec.authentication.ui.createanaccount

sealed interface AccountState {
    data object Idle : AccountState

    data object Loading : AccountState

    data object Succeed : AccountState

    data class Failure(
        val throwable: Throwable?
    ) : AccountState
}
