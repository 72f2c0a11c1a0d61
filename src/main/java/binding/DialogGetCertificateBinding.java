package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of dialog_get_certificate. CertificateDialog looks the views up itself and hands
 * in the root and the confirm button.
 */
public final class DialogGetCertificateBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatButton btnConfirm;

    public DialogGetCertificateBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatButton btnConfirm) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
