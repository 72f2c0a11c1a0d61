/*
 * Defines the account screen states: idle, loading, succeeded, or failed with an optional
 * throwable.
 */
package io.valretec.testapp.ui.main.account

sealed interface AccountState {

    data object Idle : AccountState

    data object Loading : AccountState

    data object Succeed : AccountState

    data class Failure(val throwable: Throwable?) : AccountState

}
