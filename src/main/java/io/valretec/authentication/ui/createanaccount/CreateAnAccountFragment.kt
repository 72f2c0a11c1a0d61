/*
 * Builds the account-creation screen: it binds views by hand, turns three legal phrases in the
 * terms text into clickable links, wires field watchers and focus listeners, and sends a
 * ProfileUpdateCommand to the view model when save is tapped. Results come back through the
 * observed state: the fragment shows or dismisses the loading dialog, then passes each state to
 * StateObserver. Both dialogs are created in onAttach, before any view exists. They are dismissed
 * in onDestroyView before the binding is cleared, so binding is usable only between onViewCreated
 * and onDestroyView. updateSubmitButton recomputes whether save is enabled from the current field
 * contents and the checkbox.
 */
package io.valretec.authentication.ui.createanaccount

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import app.dialogs.MessagesDialog
import app.text2.LowercaseNoSpaceFilter
import com.google.android.gms.internal.measurement.y0_2
import com.santalu.maskara.widget.MaskEditText
import createaccount.ui.BackPressCallback
import createaccount.ui.CheckedChangeListener
import createaccount.ui.EmailWatcher
import createaccount.ui.FirstNameWatcher
import createaccount.ui.FocusColorListener
import createaccount.ui.LastNameWatcher
import createaccount.ui.ProfileUpdateFunction
import createaccount.ui.StateObserver
import dagger.hilt.android.AndroidEntryPoint
import databinding.CreateAnAccountBinding
import io.valretec.prodapp.R
import keyboard.KeyboardHelper
import loading.LoadingDialog
import network.NetworkError
import network.ServerError
import network.TimeoutError

@AndroidEntryPoint
class CreateAnAccountFragment :
    Hilt_CreateAnAccountFragment(R.layout.fragment_create_an_account) {

    // --- VIEW BINDING ---
    private var _binding: CreateAnAccountBinding? = null
    /**
     * Throws if read before onViewCreated assigns _binding or after onDestroyView nulls it, so any
     * callback that can fire outside that window must not touch it.
     */
    val binding get() = requireNotNull(_binding)

    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes
     * but not the fragment itself.
     */
    val viewModel: CreateAnAccountViewModel by viewModels()

    // --- DIALOGS ---
    var loadingDialog: LoadingDialog? = null
    var resultDialog: MessagesDialog? = null

    //region Fragment Lifecycle
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The loading dialog is not cancelable, so the user cannot close it during a request; only
        // the state observer dismisses it.
        loadingDialog = LoadingDialog.LoadingDialogBuilder(context).apply {
            isCancelable = false
        }.build()
        // The dialog is built from the attach context so it already exists when onViewCreated
        // assigns its onDismiss handler.
        resultDialog = MessagesDialog(context)

        //region Back Press Handling
        val onBackCallback = BackPressCallback(this)
        // With the fragment as lifecycle owner, the callback is active only while the fragment is
        // started and is removed when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, onBackCallback)
        //endregion
    }

    override fun onDestroyView() {
        // Dialogs are dismissed before the view is torn down so none stays on screen attached to a
        // dead view.
        loadingDialog?.dismiss()
        resultDialog?.dismiss()
        super.onDestroyView()
        // Cleared last so the view hierarchy is not retained after destruction; binding throws
        // from this point on.
        _binding = null
    }
    //endregion

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        //region View Binding
        // Fails with the resource name of the first required view that is missing
        fun missingView(id: Int): Nothing {
            // getResourceName gives the full "package:id/name" form, so a missing back button
            // produces a message ending in "id/btn_back".
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }

        // Each required view is looked up, and the first one missing aborts setup immediately
        // instead of failing later on first use.
        val btnBack = ViewBindings.findChildViewById<AppCompatImageButton>(view, R.id.btn_back)
            ?: missingView(R.id.btn_back)
        val btnSave = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btn_save)
            ?: missingView(R.id.btn_save)
        val chkbTermOfUse = ViewBindings.findChildViewById<AppCompatCheckBox>(view, R.id.chkb_term_of_use)
            ?: missingView(R.id.chkb_term_of_use)
        // Not present in every layout variant
        val constraintRoot = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.constraint_root)
        val edtEmail = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.edt_email)
            ?: missingView(R.id.edt_email)
        val edtFirstName = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.edt_first_name)
            ?: missingView(R.id.edt_first_name)
        val edtLastName = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.edt_last_name)
            ?: missingView(R.id.edt_last_name)
        val edtPhoneNumber = ViewBindings.findChildViewById<MaskEditText>(view, R.id.edt_phone_number)
            ?: missingView(R.id.edt_phone_number)
        // The guideline, phone container, phone label and title are checked for presence only and
        // are not passed to the binding.
        ViewBindings.findChildViewById<Guideline>(view, R.id.guideline)
            ?: missingView(R.id.guideline)
        val ivEnsign = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_ensign)
            ?: missingView(R.id.iv_ensign)
        ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.linear_phone_number)
            ?: missingView(R.id.linear_phone_number)
        val tvCountryCode = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_country_code)
            ?: missingView(R.id.tv_country_code)
        val tvEmailLabel = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_email_label)
            ?: missingView(R.id.tv_email_label)
        val tvErrorEmail = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_error_email)
            ?: missingView(R.id.tv_error_email)
        val tvFirstNameLabel = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_first_name_label)
            ?: missingView(R.id.tv_first_name_label)
        val tvLastNameLabel = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_last_name_label)
            ?: missingView(R.id.tv_last_name_label)
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_phone_number_label)
            ?: missingView(R.id.tv_phone_number_label)
        val tvTermOfUse = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_term_of_use)
            ?: missingView(R.id.tv_term_of_use)
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_title)
            ?: missingView(R.id.tv_title)

        // Arguments are positional and must follow the binding constructor's order; constraintRoot
        // is the only one that may be null.
        _binding = CreateAnAccountBinding(
            view, btnBack, btnSave, chkbTermOfUse, constraintRoot, edtEmail,
            edtFirstName, edtLastName, edtPhoneNumber, ivEnsign, tvCountryCode,
            tvEmailLabel, tvErrorEmail, tvFirstNameLabel, tvLastNameLabel, tvTermOfUse
        )
        //endregion

        //region Clickable Terms Link Styling
        val textView = binding.tvTermOfUse
        // applyClickableLink computes span offsets against this same text, so the view's text must
        // stay unchanged until the spannable replaces it.
        val fullText = textView.text.toString()
        val spannable = SpannableString(fullText)

        applyClickableLink(spannable, R.string.terms_of_use, URL_TERMS)
        applyClickableLink(spannable, R.string.end_user_license_agreement, URL_EULA)
        applyClickableLink(spannable, R.string.privacy_policy, URL_PRIVACY_POLICY)

        textView.text = spannable
        // Without a LinkMovementMethod the ClickableSpans would be drawn but clicks on them would
        // never reach onClick.
        textView.movementMethod = android.text.method.LinkMovementMethod.getInstance()
        // A transparent highlight hides the selection background that would otherwise flash over a
        // tapped link.
        textView.highlightColor = Color.TRANSPARENT
        //endregion

        //region UI binding and Listeners
        val fieldFocusColorListener = FocusColorListener(this, binding)
        // Tapping empty space hides the keyboard and drops focus; constraintRoot uses a safe call
        // because it is optional.
        binding.root.setOnClickListener {
            hideKeyboardAndClearFocus()
        }
        binding.constraintRoot?.setOnClickListener {
            hideKeyboardAndClearFocus()
        }

        //region Back Button
        binding.btnBack.setOnClickListener {
            KeyboardHelper.hideKeyboard(this)
            // Going through the dispatcher lets the registered BackPressCallback handle this click
            // the same way as a system back press.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        //endregion

        //region Input Listeners
        binding.edtFirstName.apply {
            addTextChangedListener(FirstNameWatcher(this@CreateAnAccountFragment))
            // A single FocusColorListener instance is shared by all three text fields.
            onFocusChangeListener = fieldFocusColorListener
        }

        binding.edtLastName.apply {
            addTextChangedListener(LastNameWatcher(this@CreateAnAccountFragment))
            onFocusChangeListener = fieldFocusColorListener
        }

        binding.edtEmail.apply {
            addTextChangedListener(EmailWatcher(this@CreateAnAccountFragment))
            onFocusChangeListener = fieldFocusColorListener
            // This assignment replaces any filters declared in the layout with just this one.
            filters = arrayOf<InputFilter>(LowercaseNoSpaceFilter())
        }
        //endregion

        //region Checkbox and Submit Button
        binding.chkbTermOfUse.setOnCheckedChangeListener(CheckedChangeListener(this))

        binding.btnSave.setOnClickListener {
            KeyboardHelper.hideKeyboard(this)

            // Names and email are trimmed, but the country code and unmasked phone are
            // concatenated with no separator; "+1" and "5551234567" give "+15551234567".
            val firstName = binding.edtFirstName.text.toString().trim()
            val lastName = binding.edtLastName.text.toString().trim()
            val countryCode = binding.tvCountryCode.text.toString()
            val unmaskedPhone = binding.edtPhoneNumber.unMasked
            val fullPhone = "$countryCode$unmaskedPhone"
            val email = binding.edtEmail.text.toString().trim()

            // The command is built from the values at tap time; the view model gets no live
            // reference to the fields.
            viewModel.createAccount(
                ProfileUpdateCommand(
                    firstName = firstName,
                    lastName = lastName,
                    email = email,
                    phoneNumber = fullPhone
                )
            )
        }
        //endregion
        //endregion

        //region Result Dialogue
        resultDialog?.onDismiss = { dialog ->
            val state = viewModel.state.value
            val isNetworkError = state is AccountState.Failure &&
                    (
                            state.throwable is NetworkError ||
                                    state.throwable is TimeoutError ||
                                    state.throwable is ServerError
                            )
            dialog.dismiss()
            if (isNetworkError) {
                // Runs only when the state at dismiss time, not when the dialog was shown, is a
                // Failure whose throwable is a NetworkError, TimeoutError or ServerError.
                y0_2.y(this)
            }
        }
        //endregion

        viewModel.profile.observe(viewLifecycleOwner, ProfileUpdateFunction(this))

        //region Observe State Changes to update UI
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                // The loading dialog appears for the whole request and is dismissed on either
                // outcome below.
                AccountState.Loading -> {
                    loadingDialog?.show()
                }

                AccountState.Succeed -> {
                    loadingDialog?.dismiss()
                }

                is AccountState.Failure -> {
                    loadingDialog?.dismiss()
                }

                // The when must stay exhaustive over the sealed interface, so Idle needs a branch
                // even though it does nothing.
                AccountState.Idle -> {
                    // No action is needed for Idle state
                }
            }

            // Every state, Idle and Loading included, reaches StateObserver (result dialog on a
            // failure, walkthrough on success), and only after the loading dialog has been updated.
            StateObserver(this).invoke(state)
        }
        //endregion

    }

    /**
     * Only the name and email fields lose focus; the phone field keeps its focus.
     */
    fun hideKeyboardAndClearFocus() {
        KeyboardHelper.hideKeyboard(this)
        binding.edtFirstName.clearFocus()
        binding.edtLastName.clearFocus()
        binding.edtEmail.clearFocus()
    }

    private fun applyClickableLink(spannable: SpannableString, stringRes: Int, url: String) {
        // indexOf matches only the first occurrence, so a phrase that appears twice gets a link
        // only the first time.
        val targetText = resources.getString(stringRes)
        val start = binding.tvTermOfUse.text.toString().indexOf(targetText)
        val end = start + targetText.length
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // The URL opens in whatever app handles ACTION_VIEW for it; the fragment itself
                // navigates nowhere.
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Removing the underline and setting a fixed color overrides the default link
                // styling applied by super.
                ds.isUnderlineText = false
                ds.color = Color.parseColor("#FF0075FF")
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    //region Field Validation and Submit Button Enablement
    companion object {
        const val ZERO = 0
        private const val URL_TERMS = "https://www.vendor.example/terms"
        private const val URL_EULA = "https://www.vendor.example/mobile-app-eula"
        private const val URL_PRIVACY_POLICY = "https://www.vendor.example/privacy"
    }

    /**
     * Reads the same values as the save handler, so the button state and the submitted command
     * cannot disagree on what counts as filled.
     */
    fun updateSubmitButton() {
        val firstName = binding.edtFirstName.text.toString().trim()
        val lastName = binding.edtLastName.text.toString().trim()
        val countryCode = binding.tvCountryCode.text.toString()
        val unmaskedPhone = binding.edtPhoneNumber.unMasked
        val fullPhone = "$countryCode$unmaskedPhone"
        val email = binding.edtEmail.text.toString().trim()
        val isTermsChecked = binding.chkbTermOfUse.isChecked

        // isNotBlank rejects empty and whitespace-only values. A non-empty country code alone
        // makes fullPhone non-blank: "+1" with an empty phone field gives "+1".
        val allFieldsFilled = listOf(
            firstName,
            lastName,
            fullPhone,
            email
        ).all { it.isNotBlank() }

        // Enable button only if all fields are filled and terms checkbox is ticked
        binding.btnSave.isEnabled = allFieldsFilled && isTermsChecked
    }
    //endregion
}
