/*
 * Runs the account-editing screen: onViewCreated looks up every required child view, assembles an
 * AccountBinding from them by hand, and then wires watchers, focus listeners and click listeners
 * to the fields. It also observes AccountViewModel's profile, country, event and connection
 * LiveData through handler objects. The country dialog and loading dialog are created in onAttach;
 * picking a country dismisses the dialog and launches the country update in the view model's
 * scope. The binding exists only from onViewCreated until onDestroyView, and the styling and
 * save-button methods read it through requireBinding, so they must run inside that window.
 */
package io.valretec.testapp.ui.main.account

import app.account.ConnectionStatusHandler
import app.account.CountryUpdateHandler
import accountview.EmailWatcher
import app.account.FieldFocusListener
import accountview.FirstNameWatcher
import accountview.LastNameWatcher
import accountview.PhoneNumberWatcher
import app.account.ProfileUpdateHandler
import app.account.StateUpdateHandler
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.account.UpdateCountrySuspend
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.ui.listeners.ActionClickListener
import app.ui.listeners.DispatchClickListener
import app.ui.listeners.IndexedClickListener
import com.santalu.maskara.widget.MaskEditText
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AccountBinding
import databinding.NoInternetConnectionBinding
import app.dialogs.DialogClickListener
import app.text2.LowercaseNoSpaceFilter
import io.tortavio.resources.ui.dialog.CountryBottomSheetDialog
import io.valretec.prodapp.R
import keyboard.KeyboardHelper
import app.listeners.AccountFocusListener
import app.listeners.ClickHandler as EnsignClickListener
import loading.LoadingDialog
import ui.util.ThemeColors
import views.ViewFinder

@AndroidEntryPoint
class AccountFragment : Hilt_AccountFragment() {

    val viewModel: AccountViewModel by viewModels()

    /**
     * Null before onViewCreated assigns it and again after onDestroyView clears it.
     */
    var binding: AccountBinding? = null
    /**
     * Every view access in this class goes through here, so a call outside the view's lifetime
     * fails at once with IllegalArgumentException.
     */
    val requireBinding: AccountBinding
        get() = binding ?: throw IllegalArgumentException("Required value was null.")

    /**
     * Built in onAttach; onViewCreated reaches it through a null-safe let, so a null dialog just
     * leaves the country picker without a listener.
     */
    var countryDialog: CountryBottomSheetDialog? = null

    /**
     * lateinit is safe to read in onDestroyView because onAttach, which builds it with cancelable
     * set to false, runs before the view exists.
     */
    lateinit var loadingDialog: LoadingDialog

    /**
     * Hides the keyboard and drops focus from all four edit fields, so focus-driven validation is
     * not left waiting on any of them.
     */
    fun clearFieldFocus() {
        KeyboardHelper.hideKeyboard(this)
        requireBinding.edtFirstName.clearFocus()
        requireBinding.edtLastName.clearFocus()
        requireBinding.edtPhoneNumber.clearFocus()
        requireBinding.edtEmail.clearFocus()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        countryDialog = CountryBottomSheetDialog()
        loadingDialog = LoadingDialog.Builder(context).apply { cancelable = false }.build()
    }

    override fun onDestroyView() {
        // The dialog is dismissed while the view is still in place, so it does not outlive the
        // screen that showed it.
        loadingDialog.dismiss()
        super.onDestroyView()
        // Cleared after super so that any later requireBinding access throws instead of touching stale
        // views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Looks up a child view that the layout must contain, naming its id when it is absent
        fun <T : View> findRequired(id: Int): T {
            @Suppress("UNCHECKED_CAST")
            return ViewFinder.find(id, view) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
        }

        // Each lookup throws a NullPointerException naming the missing resource id, so a layout
        // without one of these views fails here, before any binding is built.
        val btnBack = findRequired<AppCompatImageButton>(R.id.btn_back)
        val btnDropdown = findRequired<AppCompatImageButton>(R.id.btn_dropdown)
        val btnSave = findRequired<AppCompatButton>(R.id.btn_save)
        val edtEmail = findRequired<AppCompatEditText>(R.id.edt_email)
        val edtFirstName = findRequired<AppCompatEditText>(R.id.edt_first_name)
        val edtLastName = findRequired<AppCompatEditText>(R.id.edt_last_name)
        val edtPhoneNumber = findRequired<MaskEditText>(R.id.edt_phone_number)
        val imgEnsign = findRequired<AppCompatImageView>(R.id.iv_ensign)
        val layoutNoInternetConnection =
            NoInternetConnectionBinding.bind(findRequired<View>(R.id.layout_no_internet_connection))
        val linearPhoneNumber = findRequired<LinearLayoutCompat>(R.id.linear_phone_number)
        val tvCountryCode = findRequired<AppCompatTextView>(R.id.tv_country_code)
        val tvEmailLabel = findRequired<AppCompatTextView>(R.id.tv_email_label)
        val tvErrorEmail = findRequired<AppCompatTextView>(R.id.tv_error_email)
        val tvErrorPhoneNumber = findRequired<AppCompatTextView>(R.id.tv_error_phone_number)
        val tvFirstNameLabel = findRequired<AppCompatTextView>(R.id.tv_first_name_label)
        val tvLastNameLabel = findRequired<AppCompatTextView>(R.id.tv_last_name_label)
        val tvPhoneNumberLabel = findRequired<AppCompatTextView>(R.id.tv_phone_number_label)
        // The title is looked up only to enforce that it exists; AccountBinding is not given it.
        findRequired<AppCompatTextView>(R.id.tv_title)

        // Arguments are positional and must follow the AccountBinding constructor order; the cast
        // throws ClassCastException if the root view is not a ConstraintLayout.
        binding = AccountBinding(
            view as androidx.constraintlayout.widget.ConstraintLayout,
            btnBack,
            btnDropdown,
            btnSave,
            edtEmail,
            edtFirstName,
            edtLastName,
            edtPhoneNumber,
            imgEnsign,
            layoutNoInternetConnection,
            linearPhoneNumber,
            tvCountryCode,
            tvEmailLabel,
            tvErrorEmail,
            tvErrorPhoneNumber,
            tvFirstNameLabel,
            tvLastNameLabel,
            tvPhoneNumberLabel,
        )

        val accountBinding = requireBinding

        // One listener instance is shared by first name, last name and email, while the phone
        // field gets its own AccountFocusListener.
        val focusListener = FieldFocusListener(this, accountBinding)

        accountBinding.root.setOnClickListener(DispatchClickListener(this, 6))

        accountBinding.btnBack.setOnClickListener(DialogClickListener(this, 5))

        accountBinding.edtFirstName.addTextChangedListener(FirstNameWatcher(this))
        accountBinding.edtFirstName.onFocusChangeListener = focusListener
        accountBinding.edtLastName.addTextChangedListener(LastNameWatcher(this))
        accountBinding.edtLastName.onFocusChangeListener = focusListener

        accountBinding.ivEnsign.setOnClickListener(EnsignClickListener(this, 5))
        accountBinding.btnDropdown.setOnClickListener(ActionClickListener(this, 10))

        accountBinding.edtPhoneNumber.addTextChangedListener(PhoneNumberWatcher(this))
        accountBinding.edtPhoneNumber.onFocusChangeListener = AccountFocusListener(this, 1)

        accountBinding.edtEmail.addTextChangedListener(EmailWatcher(this))
        accountBinding.edtEmail.onFocusChangeListener = focusListener
        // Assigning the array replaces any filters the layout set, so the email field keeps only
        // LowercaseNoSpaceFilter.
        accountBinding.edtEmail.filters = arrayOf<InputFilter>(LowercaseNoSpaceFilter())

        // requireBinding returns the same object as accountBinding here, since binding was just
        // assigned.
        requireBinding.btnSave.setOnClickListener(IndexedClickListener(this, 10))

        // The dialog is dismissed before the update starts, and the update runs in viewModelScope,
        // so it keeps going even if the view is destroyed meanwhile.
        countryDialog?.let { it.adapter.listener = { country -> it.dismiss(); viewModel.viewModelScope.launch { UpdateCountrySuspend(viewModel, country)() } } }

        // Observing with viewLifecycleOwner stops delivery at onDestroyView, before binding is
        // cleared, so the handlers do not get updates while requireBinding would throw.
        viewModel.profileFlow.observe(viewLifecycleOwner, ProfileUpdateHandler(this)::invoke)
        viewModel.countryFlow.observe(viewLifecycleOwner, CountryUpdateHandler(this)::invoke)
        viewModel.events.observe(viewLifecycleOwner, StateUpdateHandler(this)::invoke)
        viewModel.connectionStatus.observe(viewLifecycleOwner, ConnectionStatusHandler(this)::invoke)
    }

    /**
     * With shouldHide true, the label turns the secondary color, the underline goes back to its
     * state list and the error text is hidden; with false, the label and underline turn the error
     * color and the message shows.
     */
    fun updatePhoneState(shouldHide: Boolean) {
        val phoneTextColor =
            ThemeColors.getColor(this, if (shouldHide) R.color.colorTextSecondary else R.color.text_error)

        val underlineColor =
            if (shouldHide) ResourcesCompat.getColorStateList(resources, R.color.underline, null)
            else ColorStateList.valueOf(ThemeColors.getColor(this, R.color.text_error))

        requireBinding.tvPhoneNumberLabel.setTextColor(phoneTextColor)
        requireBinding.linearPhoneNumber.foreground.setTintList(underlineColor)
        requireBinding.tvErrorPhoneNumber.isGone = shouldHide
    }

    /**
     * Mirrors updatePhoneState, but tints the email field's own foreground rather than a wrapping
     * layout.
     */
    fun updateEmailState(shouldHide: Boolean) {
        val emailTextColor =
            ThemeColors.getColor(this, if (shouldHide) R.color.colorTextSecondary else R.color.text_error)

        val underlineColor =
            if (shouldHide) ResourcesCompat.getColorStateList(resources, R.color.underline, null)
            else ColorStateList.valueOf(ThemeColors.getColor(this, R.color.text_error))

        requireBinding.tvEmailLabel.setTextColor(emailTextColor)
        requireBinding.edtEmail.foreground.setTintList(underlineColor)
        requireBinding.tvErrorEmail.isGone = shouldHide
    }

    companion object {
        /**
         * Not read anywhere in this class.
         */
        const val defaultValue = 0

        // Saving is allowed only when the names and email are filled in and the phone mask is complete
        @JvmStatic
        fun updateSaveEnabled(fragment: AccountFragment) {
            // Reads requireBinding, so this may be called only while the view exists.
            with(fragment.requireBinding) {
                // isNotBlank treats whitespace-only input as empty, so a first name of three
                // spaces keeps saving disabled.
                val firstName = edtFirstName.text.toString()
                val lastName = edtLastName.text.toString()
                val email = edtEmail.text.toString()

                // Every condition must hold, and a null A or lastResult counts as incomplete.
                // Example: first name Ann, last name Lee and an email filled in, but the phone
                // mask not finished, gives isDone false, so the button stays disabled.
                btnSave.isEnabled = listOf(
                    firstName.isNotBlank(),
                    lastName.isNotBlank(),
                    edtPhoneNumber.A?.lastResult?.isDone ?: false,
                    email.isNotBlank(),
                ).all { it }
            }
        }
    }
}
