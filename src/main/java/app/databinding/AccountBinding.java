/*
 * Keeps the account screen's views as final fields so the fragment can read them directly; getRoot
 * gives back the ConstraintLayout root that ViewBinding asks for. The constructor only stores what
 * it receives, in order, and runs no lookup or null check, so the caller decides which view lands
 * in each field.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.santalu.maskara.widget.MaskEditText;

import databinding.NoInternetConnectionBinding;

/**
 * View binding of fragment_account. AccountFragment looks the views up itself and hands them in,
 * in the order of this constructor.
 */
public final class AccountBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton btnBack;
    @NonNull
    public final AppCompatImageButton btnDropdown;
    @NonNull
    public final AppCompatButton btnSave;
    /**
     * These are the three plain text inputs; the phone input below is a masked field of its own
     * type.
     */
    @NonNull
    public final AppCompatEditText edtEmail;
    @NonNull
    public final AppCompatEditText edtFirstName;
    @NonNull
    public final AppCompatEditText edtLastName;
    @NonNull
    public final MaskEditText edtPhoneNumber;
    @NonNull
    public final AppCompatImageView ivEnsign;
    /**
     * The binding of the included no-connection layout, passed in as layoutNoInternetConnection.
     */
    @NonNull
    public final NoInternetConnectionBinding layoutNoConnection;
    @NonNull
    public final LinearLayoutCompat linearPhoneNumber;
    @NonNull
    public final AppCompatTextView tvCountryCode;
    @NonNull
    public final AppCompatTextView tvEmailLabel;
    @NonNull
    public final AppCompatTextView tvErrorEmail;
    @NonNull
    public final AppCompatTextView tvErrorPhoneNumber;
    /**
     * Set from the tvFirstNameLabel argument, just as tvLastNameTitle is set from tvLastNameLabel;
     * the field and parameter names differ.
     */
    @NonNull
    public final AppCompatTextView tvFirstNameTitle;
    @NonNull
    public final AppCompatTextView tvLastNameTitle;
    @NonNull
    public final AppCompatTextView tvPhoneNumberLabel;

    /**
     * Eighteen views, seven of them text views, three edit texts and two image buttons, are told
     * apart only by position, so a swapped pair of the same type compiles and silently binds the
     * wrong field.
     */
    public AccountBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton btnBack,
            @NonNull AppCompatImageButton btnDropdown, @NonNull AppCompatButton btnSave,
            @NonNull AppCompatEditText edtEmail, @NonNull AppCompatEditText edtFirstName,
            @NonNull AppCompatEditText edtLastName, @NonNull MaskEditText edtPhoneNumber,
            @NonNull AppCompatImageView ivEnsign, @NonNull NoInternetConnectionBinding layoutNoInternetConnection,
            @NonNull LinearLayoutCompat linearPhoneNumber, @NonNull AppCompatTextView tvCountryCode,
            @NonNull AppCompatTextView tvEmailLabel, @NonNull AppCompatTextView tvErrorEmail,
            @NonNull AppCompatTextView tvErrorPhoneNumber, @NonNull AppCompatTextView tvFirstNameLabel,
            @NonNull AppCompatTextView tvLastNameLabel, @NonNull AppCompatTextView tvPhoneNumberLabel) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnDropdown = btnDropdown;
        this.btnSave = btnSave;
        this.edtEmail = edtEmail;
        this.edtFirstName = edtFirstName;
        this.edtLastName = edtLastName;
        this.edtPhoneNumber = edtPhoneNumber;
        this.ivEnsign = ivEnsign;
        // Stored under a shorter name than its parameter; code that reads the banner uses
        // layoutNoConnection.
        this.layoutNoConnection = layoutNoInternetConnection;
        this.linearPhoneNumber = linearPhoneNumber;
        this.tvCountryCode = tvCountryCode;
        this.tvEmailLabel = tvEmailLabel;
        this.tvErrorEmail = tvErrorEmail;
        this.tvErrorPhoneNumber = tvErrorPhoneNumber;
        this.tvFirstNameTitle = tvFirstNameLabel;
        this.tvLastNameTitle = tvLastNameLabel;
        this.tvPhoneNumberLabel = tvPhoneNumberLabel;
    }

    /**
     * Returns the stored root typed as ConstraintLayout, narrower than the View that ViewBinding
     * declares.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
