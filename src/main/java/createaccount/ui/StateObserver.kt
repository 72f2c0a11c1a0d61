/*
 * Renders account-creation states on the fragment. Loading shows the loading dialog and Idle hides
 * it. Failure hides it and reports the error, and Succeed hides it, calls y0_2.D with a success
 * string and navigates to the walkthrough. An IllegalArgumentException is shown inline on the
 * email field, while other throwables go to the result dialog with a message chosen by exception
 * type.
 */
package createaccount.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.gms.internal.measurement.y0_2
import exceptions.PermissionChangedException
import exceptions.PhoneNumberLockedException
import exceptions.UserAccountLockedException
import io.tortavio.resources.R
import io.valretec.authentication.ui.createanaccount.CreateAnAccountFragment
import io.valretec.authentication.ui.createanaccount.AccountState as CreateAnAccountState
import java.net.UnknownHostException
import ui.util.resolveThemeColor

class StateObserver(private val fragment: CreateAnAccountFragment): Function1<CreateAnAccountState?, Unit> {


    override fun invoke(state: CreateAnAccountState?) {
        // A null state is ignored, leaving the dialogs and the form as they are.
        state?.let {
            when (it) {
                is CreateAnAccountState.Failure -> {
                    fragment.loadingDialog?.dismiss()
                    // A failure without a throwable only dismisses the loading dialog and shows
                    // nothing else.
                    it.throwable?.let { throwable ->
                        if (throwable is IllegalArgumentException) {
                            // An IllegalArgumentException is treated as an invalid email: the
                            // error label appears, the email title and field foreground take the
                            // error color, and submit is disabled.
                            val emailError = fragment.resolveThemeColor(R.color.text_error)
                            with(fragment.binding) {
                                tvErrorEmail.visibility = View.VISIBLE
                                tvEmailTitle.setTextColor(emailError)
                                etEmail.foreground.setTint(emailError)
                                btnSubmit.isEnabled = false
                            }
                            // Leaves the let block early so the result dialog is not also shown
                            // for this error.
                            return@let
                        }
                        // Only the no-internet case supplies a title; every other branch passes a
                        // null title along with its own message resource.
                        val titleId: String?
                        val messageId: Int
                        when (throwable) {
                            is UnknownHostException -> {
                                titleId = fragment.getString(R.string.title_no_internet_connection)
                                messageId = R.string.message_no_internet_connection
                            }

                            is PhoneNumberLockedException -> {
                                titleId = null
                                messageId = io.valretec.prodapp.R.string.message_phone_number_is_locked
                            }

                            is PermissionChangedException -> {
                                titleId = null
                                messageId = io.valretec.prodapp.R.string.message_permission_was_changed
                            }

                            is UserAccountLockedException -> {
                                titleId = null
                                messageId = io.valretec.prodapp.R.string.message_user_account_locked
                            }

                            else -> {
                                titleId = null
                                messageId = io.valretec.prodapp.R.string.message_an_expected_error_has_occurred
                            }
                        }
                        // If the fragment has no result dialog, nothing is shown for the error.
                        fragment.resultDialog?.apply {
                            setDialogTitle(titleId)
                            setMessage(fragment.getString(messageId))
                            show()
                        }
                    }
                }

                CreateAnAccountState.Idle -> fragment.loadingDialog?.dismiss()
                CreateAnAccountState.Loading -> fragment.loadingDialog?.show()
                CreateAnAccountState.Succeed -> {
                    fragment.loadingDialog?.dismiss()
                    y0_2.D(
                        fragment,
                        fragment.getString(io.valretec.prodapp.R.string.update_driver_successfully)
                    )
                    // Navigation to the walkthrough passes an empty Bundle as its arguments.
                    fragment.findNavController().navigate(
                        resId = io.valretec.prodapp.R.id.navigate_to_walkthrough,
                        args = Bundle(),
                    )
                }
            }
        }
    }

}
