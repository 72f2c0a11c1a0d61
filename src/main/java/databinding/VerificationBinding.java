/*
 * Holds the verification screen's root and four child views. The constructor is private, so bind
 * builds the binding. It looks the views up one by one under the given root: back button, resend
 * button, description, then pin field. The root is cast only after all four are found.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.valretec.prodapp.R;

/**
 * View binding of fragment_verification: back button, the description that names the phone
 * number, the pin field and the resend button.
 */
public final class VerificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    // bindings
    @NonNull
    public final AppCompatImageButton btnBack;
    @NonNull
    public final AppCompatButton btnResendCode;
    @NonNull
    public final AppCompatTextView description;
    @NonNull
    public final AppCompatEditText pinCode;

    private VerificationBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageButton btnBack,
            @NonNull AppCompatButton btnResendCode, @NonNull AppCompatTextView description,
            @NonNull AppCompatEditText pinCode) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnResendCode = btnResendCode;
        this.description = description;
        this.pinCode = pinCode;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Every view is required; the first one missing fails with its resource name. The root must be
     * a LinearLayoutCompat.
     */
    @NonNull
    public static VerificationBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after a break, it still holds the id
        // whose lookup just failed.
        int id;
        // The block ends only by return or break, and each break skips the return and lands on the
        // throw below. For example, with the back and resend buttons present and tv_description
        // absent, id is R.id.tv_description at the break, so the message names that id.
        missingId: {
            id = R.id.btn_back;
            AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_resend_code;
            AppCompatButton btnResendCode = ViewBindings.findChildViewById(rootView, id);
            if (btnResendCode == null) {
                break missingId;
            }

            id = R.id.tv_description;
            AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.edt_pin_code;
            AppCompatEditText pinCode = ViewBindings.findChildViewById(rootView, id);
            if (pinCode == null) {
                break missingId;
            }

            return new VerificationBinding((LinearLayoutCompat) rootView, btnBack, btnResendCode,
                    description, pinCode);
        }
        // The resource name is looked up only on failure, through the root's Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
