package databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.santalu.maskara.widget.MaskEditText;

/**
 * View binding of fragment_get_started. GetStartedFragment looks the views up itself and hands
 * them in. The screen's helpers know some views by a second name: the send-code button is also
 * sendCodeImage, verifyPhoneIcon and submitButton, the phone field also phoneNumber, the flag
 * also ivCountryFlag; each pair holds the same view.
 */
public final class GetStartedBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    // bindings
    @NonNull
    public final AppCompatButton btnSendCode;
    @NonNull
    public final MaskEditText etPhoneNumber;
    @NonNull
    public final AppCompatImageView ivCountryFlag;
    @NonNull
    public final LinearLayoutCompat linearCountry;
    @NonNull
    public final LinearLayoutCompat linearPhoneNumber;
    @NonNull
    public final AppCompatTextView tvCountryCode;

    // second names
    @NonNull
    public final AppCompatButton sendCodeImage;
    @NonNull
    public final AppCompatButton verifyPhoneIcon;
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final MaskEditText phoneNumber;

    public GetStartedBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnSendCode,
            @NonNull MaskEditText etPhoneNumber, @NonNull AppCompatImageView ivCountryFlag,
            @NonNull LinearLayoutCompat linearCountry, @NonNull LinearLayoutCompat linearPhoneNumber,
            @NonNull AppCompatTextView tvCountryCode) {
        this.rootView = rootView;
        this.btnSendCode = btnSendCode;
        this.etPhoneNumber = etPhoneNumber;
        this.ivCountryFlag = ivCountryFlag;
        this.linearCountry = linearCountry;
        this.linearPhoneNumber = linearPhoneNumber;
        this.tvCountryCode = tvCountryCode;
        this.sendCodeImage = btnSendCode;
        this.verifyPhoneIcon = btnSendCode;
        this.submitButton = btnSendCode;
        this.phoneNumber = etPhoneNumber;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
