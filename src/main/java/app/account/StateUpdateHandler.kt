/*
 * Reacts to each account screen state. It shows or dismisses the loading dialog and routes
 * failures by error type. On success it shows a message and reloads the profile with forceReload
 * set to true. A null state, or any state without a branch, returns with no change.
 */
package app.account

import androidx.lifecycle.viewModelScope
import app.exceptions.SessionExpiredException as AuthError
import app.errors.NoNetworkError
import app.errors.TimeoutError
import com.google.android.gms.internal.measurement.y0_2
import io.valretec.prodapp.R
import io.valretec.testapp.ui.main.account.AccountFragment
import io.valretec.testapp.ui.main.account.AccountState
import io.valretec.testapp.ui.main.account.getProfileCoroutine
import errors.ErrorHandler
import kotlinx.coroutines.launch
import ui.util.Country

class StateUpdateHandler(private val fragment: AccountFragment) : (AccountState?) -> Unit {
    override fun invoke(state: AccountState?) {
        fragment.apply {
            when (state) {
                is AccountState.Idle -> loadingDialog.dismiss()
                is AccountState.Loading -> loadingDialog.show()
                is AccountState.Failure -> {
                    loadingDialog.dismiss()
                    // A failure that carries no throwable stops here, after the dialog has been
                    // dismissed.
                    val throwable = state.throwable ?: return

                    when (throwable) {
                        is NoNetworkError -> updatePhoneState(false)
                        is TimeoutError -> updateEmailState(false)
                        is IllegalArgumentException -> {
                            updatePhoneState(false)
                            updateEmailState(false)
                            requireBinding.btnSave.isEnabled = false
                        }
                        is AuthError -> {
                            with(viewModel) {
                                val driver = profileFlow.value
                                val phoneNumber = driver?.phone?.number.orEmpty()

                                requireBinding.edtPhoneNumber.setText(phoneNumber)
                                viewModelScope.launch {
                                    countryState.value = Country.entries.find {
                                        it.isoCode == driver?.phone?.isoCode
                                    } ?: Country.UNITED_STATES
                                }
                                (activity as? ErrorHandler)?.handleError(throwable)
                            }
                        }
                        else -> (activity as? ErrorHandler)?.handleError(throwable)
                    }
                }
                is AccountState.Succeed -> {
                    loadingDialog.dismiss()
                    y0_2.D(this, getString(R.string.message_update_driver_successfully))

                    // Forces a fresh profile fetch after the success message, using the same call
                    // that AccountUpdateLauncher makes.
                    viewModel.viewModelScope.launch {
                        viewModel.getProfileCoroutine(true)
                    }
                }
                else -> return
            }
        }
    }
}
