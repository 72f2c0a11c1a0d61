package io.valretec.prodapp.databinding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import app.databinding.SingleButtonBinding;

import io.valretec.prodapp.R;

/**
 * dialog_request_permission_in_android_q binds to SingleButtonBinding (its OkButtonBinding): the
 * root and the one button.
 */
public final class DialogRequestPermissionInAndroidQBinding {
    private DialogRequestPermissionInAndroidQBinding() {
    }

    /**
     * Inflates the layout, unattached, through the app's binder mapper.
     */
    @NonNull
    public static SingleButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_request_permission_in_android_q, null, false);
    }
}
