/*
 * Turns each VerificationState into effects on the fragment. Idle and Loading hide or show
 * warningDialog. A Failure picks a dialog for its error. Success resets the view model's state and
 * then navigates according to the profile. A null state, or any other subtype, falls into the
 * empty branch and changes nothing.
 */
package app.verification

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import exceptions.InvalidCodeException
import exceptions.PermissionChangedException
import exceptions.PhoneNumberLockedException
import exceptions.UserAccountLockedException
import io.valretec.authentication.ui.verification.VerificationFragment
import io.valretec.authentication.ui.verification.VerificationState
import io.valretec.prodapp.R
import java.net.UnknownHostException
import kotlinx.coroutines.launch

class UpdateStateFunction(
    private val receiver: VerificationFragment
) : Function1<VerificationState?, Unit> {

    override fun invoke(state: VerificationState?) {
        when (state) {
            is VerificationState.Idle -> {
                receiver.warningDialog?.dismiss()
            }

            is VerificationState.Loading -> {
                receiver.warningDialog?.show()
            }

            is VerificationState.Failure -> {
                receiver.warningDialog?.dismiss()

                // A Failure whose throwable is null only dismisses warningDialog and shows nothing
                // else.
                state.throwable?.let { throwable ->
                    if (throwable is InvalidCodeException) {
                        receiver.resendDialog?.show()
                    } else {
                        val title: String?
                        val message = when (throwable) {
                            is UnknownHostException -> {
                                title = receiver.getString(io.tortavio.resources.R.string.title_no_internet_connection)
                                io.tortavio.resources.R.string.message_no_internet_connection
                            }
                            is PhoneNumberLockedException -> {
                                title = null
                                R.string.message_phone_number_is_locked
                            }
                            is PermissionChangedException -> {
                                title = null
                                R.string.message_permission_was_changed
                            }
                            is UserAccountLockedException -> {
                                title = null
                                R.string.message_user_account_locked
                            }
                            else -> {
                                title = null
                                R.string.message_an_expected_error_has_occurred
                            }
                        }

                        // If progressDialog is null, the error is not shown at all.
                        receiver.progressDialog?.let { dialog ->
                            dialog.setDialogTitle(title)
                            dialog.setMessage(receiver.getString(message))
                            dialog.show()
                        }
                    }
                }
            }

            is VerificationState.Succeed -> {
                // A missing profile counts as false for both flags, so it leads to account
                // creation. For example, agreed true and completed false goes to create account,
                // and only both true goes to the walkthrough.
                val hasAgreedTermOfUse = state.profile?.hasAgreedTermOfUse ?: false
                val isCompleted = state.profile?.isCompleted ?: false
                receiver.warningDialog?.dismiss()
                val model = receiver.viewModel
                // resetState is launched on viewModelScope rather than awaited, so the navigation
                // below runs without waiting for it to finish.
                model.viewModelScope.launch { model.resetState() }
                if (hasAgreedTermOfUse && isCompleted) {
                    receiver.findNavController().navigate(
                        R.id.navigate_to_walkthrough,
                        Bundle(),
                        null
                    )
                } else {
                    receiver.findNavController().navigate(
                        R.id.navigate_to_create_account,
                        Bundle(),
                        null
                    )
                }
            }

            else -> {}
        }
    }
}
