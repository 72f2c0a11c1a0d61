// Stands in for com.santalu.maskara.widget.MaskEditText of the maskara library (phone-number mask
// field), which is not served: only the members the app calls.
package com.santalu.maskara.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

import mask.MaskTextWatcher;

/**
 * An edit text whose mask is the MaskTextWatcher last added to it: adding a new one removes the
 * one before, so a change of country re-masks the number once. {@link #A} is that watcher, null
 * while the field has no mask.
 */
public class MaskEditText extends TextInputEditText {

    public MaskTextWatcher A;

    public MaskEditText(Context context) {
        super(context);
    }

    public MaskEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        if (watcher instanceof MaskTextWatcher) {
            if (A != null) {
                removeTextChangedListener(A);
            }
            A = (MaskTextWatcher) watcher;
        }
        super.addTextChangedListener(watcher);
    }

    /**
     * The characters typed into the mask's placeholders: the letters and digits of the text, the
     * masks' own characters being punctuation and spaces, e.g. "5551234567" for "(555) 123-4567".
     * Empty while the field has no mask.
     */
    public String getUnMasked() {
        Editable text = getText();
        if (A == null || text == null) {
            return "";
        }
        StringBuilder unMasked = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isLetterOrDigit(c)) {
                unMasked.append(c);
            }
        }
        return unMasked.toString();
    }
}
