/*
 * Drives the phone-code verification screen. On attach it builds the dialogs and passes the
 * navigation phone number and ISO code to the view model. On view creation it wires the pin field,
 * buttons and dialogs, observes the view model's message and state, and requests a code. An SMS
 * user consent request is started, and while the fragment is started a broadcast receiver hands
 * the consent intent to an activity-result launcher, whose result fills the pin field. Restarting
 * clears the pin, restarts consent with a fresh receiver and resends the code. The binding exists
 * only between onViewCreated and onDestroyView.
 */
package io.valretec.authentication.ui.verification

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.internal.measurement.y0_2
import databinding.VerificationBinding
import ui.dialog.InvalidCodeDialog
import network.NetworkError
import extensions.hideKeyboard
import io.valretec.authentication.receiver.SMSBroadcastReceiver
import io.valretec.prodapp.R
import kotlinx.coroutines.launch
import loading.LoadingDialog
import app.dialogs.MessagesDialog
import sms.SmsConsentListener
import app.verification.HiltFragmentBase
import app.verification.PinCodeTextWatcher
import app.verification.ResendCodeCallback
import app.verification.TryAgainCallback
import app.verification.UpdatePhoneNumberFunction
import app.verification.UpdateStateFunction
import app.verification.VerificationFragmentArgs
import app.verification.focusPinCode
import app.verification.resetState
import app.verification.setPhone

class VerificationFragment : HiltFragmentBase(R.layout.fragment_verification) {

    // Launches the SMS user consent intent handed over by the receiver
    private val smsLauncher = registerForActivityResult(StartActivityForResult(), ::manageSmsResult)
    var progressDialog: MessagesDialog? = null
    var warningDialog: LoadingDialog? = null
    var resendDialog: InvalidCodeDialog? = null
    /**
     * Replaced on each registration, so it holds the most recently registered receiver, the one
     * onStop unregisters.
     */
    private var smsReceiver: SMSBroadcastReceiver? = null
    /**
     * Set in onViewCreated and cleared in onDestroyView; requireBinding throws outside that
     * window.
     */
    private var binding: VerificationBinding? = null
    private val navArgs by navArgs<VerificationFragmentArgs>()

    val viewModel: VerificationViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        warningDialog = LoadingDialog.Builder(context).apply {
            cancelable = false
        }.build()

        resendDialog = InvalidCodeDialog(context)
        progressDialog = MessagesDialog(context)

        val isoCode = navArgs.isoCode
        val phoneNumber = navArgs.phoneNumber
        // Runs in the view model's scope, so the phone setup is not tied to this fragment's
        // lifecycle.
        viewModel.viewModelScope.launch { viewModel.setPhone(phoneNumber, isoCode) }
    }

    override fun onDestroyView() {
        // Dialogs are dismissed before the view is torn down so none stays shown without its
        // screen.
        resendDialog?.dismiss()
        progressDialog?.dismiss()
        warningDialog?.dismiss()
        super.onDestroyView()

        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregistration in onStop, so consent broadcasts are handled only while
        // the fragment is started.
        registerSmsReceiver()
    }

    override fun onStop() {
        super.onStop()
        requireActivity().unregisterReceiver(smsReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = VerificationBinding.bind(view)
        setupSmsClient()

        requireBinding().btnBack.setOnClickListener { findNavController().navigateUp() }
        requireBinding().btnResendCode.setOnClickListener { restartVerification() }
        requireBinding().pinCode.addTextChangedListener(PinCodeTextWatcher(this))

        // Tapping anywhere on the root hides the keyboard and drops the pin's focus.
        requireBinding().root.setOnClickListener { clearPinFocus() }

        resendDialog?.apply {
            resendListener = ResendCodeCallback(this@VerificationFragment)
            tryAgainListener = TryAgainCallback(this@VerificationFragment)
        }

        // A Failure whose throwable is a NetworkError calls y0_2.y with this fragment; every other
        // state, including success and idle, goes through resetVerification.
        progressDialog?.onDismiss = { dialog ->
            val state = viewModel.state.value
            val stateIsError = state is VerificationState.Failure && state.throwable is NetworkError
            dialog.dismiss()

            if (stateIsError) y0_2.y(this) else resetVerification(this)
        }

        viewModel.message.observe(viewLifecycleOwner, UpdatePhoneNumberFunction(this))
        viewModel.state.observe(viewLifecycleOwner, UpdateStateFunction(this))

        // The pin starts empty and unfocused each time the view is created.
        requireBinding().pinCode.run {
            clearPinFocus()
            setText(null)
        }

        // A code is requested on every view creation, on the view model's dispatcher; resendCode
        // sets Loading, then Idle once the credential call returns.
        viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.resendCode() }
    }

    fun requireBinding(): VerificationBinding = requireNotNull(binding)

    private fun manageSmsResult(result: ActivityResult) {
        // Cancelled or denied consent leaves the pin unchanged.
        if (result.resultCode != Activity.RESULT_OK) return
        val message = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
        // Only the digits of the whole SMS are kept, so "Your code is 4821." becomes "4821".
        requireBinding().pinCode.setText(message.filter { it.isDigit() })
    }

    /**
     * Registers the receiver for SMS retriever broadcasts; the consent intent it gets is launched for a result.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private fun registerSmsReceiver() {
        smsReceiver = SMSBroadcastReceiver().apply {
            consentListener = object : SmsConsentListener {
                override fun onConsentIntent(intent: Intent?) {
                    if (intent != null) smsLauncher.launch(intent)
                }
            }
        }

        // From Tiramisu on, the export flag is passed explicitly; the receiver is exported because
        // the broadcast comes from another process, and SEND_PERMISSION limits who may send it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            requireActivity().registerReceiver(
                smsReceiver,
                IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
                SmsRetriever.SEND_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED,
            )
        else
            requireActivity().registerReceiver(
                smsReceiver,
                IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
                SmsRetriever.SEND_PERMISSION,
                null,
            )
    }

    fun restartVerification() {
        resendDialog?.dismiss()
        clearPinFocus()

        // The receiver is swapped only if one exists: the old one is unregistered, consent
        // restarted, and a new one registered.
        if (smsReceiver != null) {
            requireActivity().unregisterReceiver(smsReceiver)
            setupSmsClient()
            registerSmsReceiver()
        }

        requireBinding().pinCode.setText(null)
        viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.resendCode() }
    }

    fun clearPinFocus() {
        hideKeyboard()
        requireBinding().pinCode.clearFocus()
    }

    /**
     * Starts an SMS user consent flow.
     *
     * Once an SMS message is sent to this app by the phone, the SMS retriever returns an intent to the
     * BroadcastReceiver which has been registered for this job. The BroadcastReceiver uses the intent
     * reference to request user consent to access the SMS message. No sender number is given, so a
     * message from any sender can match.
     */
    private fun setupSmsClient() {
        SmsRetriever.getClient(requireActivity()).startSmsUserConsent(null)
    }

    companion object {
        /**
         * Shared with dialog callbacks; focusing runs in the fragment's lifecycle scope, so that
         * job is cancelled when the fragment is destroyed.
         */
        fun resetVerification(fragment: VerificationFragment) {
            fragment.run {
                resendDialog?.dismiss()

                viewModel.viewModelScope.launch { viewModel.resetState() }
                requireBinding().pinCode.setText(null)
                lifecycle.coroutineScope.launch { focusPinCode() }
            }
        }
    }
}
