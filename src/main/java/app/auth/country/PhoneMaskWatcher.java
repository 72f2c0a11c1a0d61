/*
 * Text watcher that enables the fragment's submit button only while the mask edit text's last mask
 * result reports done; the before and after hooks do nothing.
 */
package app.auth.country;

import android.text.Editable;
import android.text.TextWatcher;

import databinding.GetStartedBinding;

import com.santalu.maskara.widget.MaskEditText;

import io.valretec.authentication.ui.getstarted.GetStartedFragment;

public final class PhoneMaskWatcher implements TextWatcher {
    public final GetStartedFragment fragment;
    public final MaskEditText maskEditText;

    public PhoneMaskWatcher(final GetStartedFragment fragment, final MaskEditText maskEditText) {
        this.fragment = fragment;
        this.maskEditText = maskEditText;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        GetStartedBinding binding = fragment.getBinding();
        mask.MaskTextWatcher watcher = this.maskEditText.A;
        boolean phoneMaskFilled = false;
        // A missing watcher or result leaves the flag false, so the button is disabled.
        if (watcher != null) {
            mask.MaskResult result = watcher.getLastResult();
            if (result != null) {
                phoneMaskFilled = result.isDone();
            }
        }
        // Runs on every change, so the button turns off again as soon as the result is no longer
        // done.
        binding.submitButton.setEnabled(phoneMaskFilled);
    }

    @Override
    public void afterTextChanged(final Editable s) {
    }
}
