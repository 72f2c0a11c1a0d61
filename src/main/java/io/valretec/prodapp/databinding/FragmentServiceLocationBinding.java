package io.valretec.prodapp.databinding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import app.databinding.EmptyStateBinding;

import io.valretec.prodapp.R;

/**
 * fragment_service_location binds to EmptyStateBinding (its EmptyStateBindingImpl): the root
 * layout and the action button.
 */
public final class FragmentServiceLocationBinding {
    private FragmentServiceLocationBinding() {
    }

    /**
     * Inflates the layout, unattached, through the app's binder mapper.
     */
    @NonNull
    public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_service_location, null, false);
    }
}
