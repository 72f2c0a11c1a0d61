package bindings;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.core.impl.h1_2;

import holders.CardHolder;
import holders.MaskHolder;

/**
 * The views of fragment_about that AboutFragment looks up itself and hands in: the back button,
 * the three legal cards (each in its holder) and the version label.
 */
public final class TatFragmentBinding {
    @NonNull
    public final AppCompatImageButton btnBack;
    @NonNull
    public final CardHolder endUserLicenseAgreement;
    @NonNull
    public final h1_2 privacyPolicy;
    @NonNull
    public final MaskHolder termOfUse;
    @NonNull
    public final AppCompatTextView tvVersionName;

    public TatFragmentBinding(@NonNull AppCompatImageButton btnBack, @NonNull CardHolder endUserLicenseAgreement,
            @NonNull h1_2 privacyPolicy, @NonNull MaskHolder termOfUse, @NonNull AppCompatTextView tvVersionName) {
        this.btnBack = btnBack;
        this.endUserLicenseAgreement = endUserLicenseAgreement;
        this.privacyPolicy = privacyPolicy;
        this.termOfUse = termOfUse;
        this.tvVersionName = tvVersionName;
    }
}
