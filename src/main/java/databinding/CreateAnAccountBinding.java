/*
 * Holds the create-account screen's views for CreateAnAccountFragment. The fragment finds each
 * view, passes it to the constructor, and then reads it back through the public final fields. The
 * constructor fills the nine second-name fields from the same arguments, so both names of a pair
 * refer to one view object for the life of the binding. getRoot returns the view the binding was
 * built on, as the ViewBinding interface requires.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.santalu.maskara.widget.MaskEditText;

/**
 * View binding of fragment_create_an_account. CreateAnAccountFragment looks the views up itself
 * and hands them in; constraintRoot is null in a layout without it. The screen's helpers know some
 * views by a second name (et* for edt*, *Title for *Label, ivCountryFlag for ivEnsign, btnSubmit
 * for btnSave); each pair holds the same view.
 */
public final class CreateAnAccountBinding implements ViewBinding {
    /**
     * The layout's top view as given by the caller; it is private and reached only through
     * getRoot.
     */
    @NonNull
    private final View rootView;

    // bindings
    @NonNull
    public final AppCompatImageButton btnBack;
    @NonNull
    public final AppCompatButton btnSave;
    @NonNull
    public final AppCompatCheckBox chkbTermOfUse;
    /**
     * The only field marked nullable, so code using constraintRoot must check for null; every
     * other field is annotated non-null.
     */
    @Nullable
    public final ConstraintLayout constraintRoot;
    @NonNull
    public final AppCompatEditText edtEmail;
    @NonNull
    public final AppCompatEditText edtFirstName;
    @NonNull
    public final AppCompatEditText edtLastName;
    /**
     * The one input field of a different widget type, MaskEditText, while the other three inputs
     * are AppCompatEditText.
     */
    @NonNull
    public final MaskEditText edtPhoneNumber;
    @NonNull
    public final AppCompatImageView ivEnsign;
    @NonNull
    public final AppCompatTextView tvCountryCode;
    @NonNull
    public final AppCompatTextView tvEmailLabel;
    @NonNull
    public final AppCompatTextView tvErrorEmail;
    @NonNull
    public final AppCompatTextView tvFirstNameLabel;
    @NonNull
    public final AppCompatTextView tvLastNameLabel;
    @NonNull
    public final AppCompatTextView tvTermOfUse;

    // second names
    @NonNull
    public final AppCompatButton btnSubmit;
    @NonNull
    public final AppCompatEditText etEmail;
    @NonNull
    public final AppCompatEditText etFirstName;
    @NonNull
    public final AppCompatEditText etLastName;
    @NonNull
    public final MaskEditText etPhoneNumber;
    @NonNull
    public final AppCompatImageView ivCountryFlag;
    @NonNull
    public final AppCompatTextView tvEmailTitle;
    @NonNull
    public final AppCompatTextView tvFirstNameTitle;
    @NonNull
    public final AppCompatTextView tvLastNameTitle;

    /**
     * Takes sixteen views, the root included, and nothing for the second names. Several
     * neighbouring parameters share a type: the three AppCompatEditText and the runs of
     * AppCompatTextView. Passing them in a different order still compiles but binds the wrong
     * views.
     */
    public CreateAnAccountBinding(@NonNull View rootView, @NonNull AppCompatImageButton btnBack,
            @NonNull AppCompatButton btnSave, @NonNull AppCompatCheckBox chkbTermOfUse,
            @Nullable ConstraintLayout constraintRoot, @NonNull AppCompatEditText edtEmail,
            @NonNull AppCompatEditText edtFirstName, @NonNull AppCompatEditText edtLastName,
            @NonNull MaskEditText edtPhoneNumber, @NonNull AppCompatImageView ivEnsign,
            @NonNull AppCompatTextView tvCountryCode, @NonNull AppCompatTextView tvEmailLabel,
            @NonNull AppCompatTextView tvErrorEmail, @NonNull AppCompatTextView tvFirstNameLabel,
            @NonNull AppCompatTextView tvLastNameLabel, @NonNull AppCompatTextView tvTermOfUse) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.chkbTermOfUse = chkbTermOfUse;
        this.constraintRoot = constraintRoot;
        this.edtEmail = edtEmail;
        this.edtFirstName = edtFirstName;
        this.edtLastName = edtLastName;
        this.edtPhoneNumber = edtPhoneNumber;
        this.ivEnsign = ivEnsign;
        this.tvCountryCode = tvCountryCode;
        this.tvEmailLabel = tvEmailLabel;
        this.tvErrorEmail = tvErrorEmail;
        this.tvFirstNameLabel = tvFirstNameLabel;
        this.tvLastNameLabel = tvLastNameLabel;
        this.tvTermOfUse = tvTermOfUse;
        // The second names are copied from the constructor's own parameters, not looked up again.
        // For example, btnSubmit.setEnabled(false) disables the very button that btnSave holds.
        this.btnSubmit = btnSave;
        this.etEmail = edtEmail;
        this.etFirstName = edtFirstName;
        this.etLastName = edtLastName;
        this.etPhoneNumber = edtPhoneNumber;
        this.ivCountryFlag = ivEnsign;
        this.tvEmailTitle = tvEmailLabel;
        this.tvFirstNameTitle = tvFirstNameLabel;
        this.tvLastNameTitle = tvLastNameLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the view passed in as rootView, unchanged.
        return rootView;
    }
}
