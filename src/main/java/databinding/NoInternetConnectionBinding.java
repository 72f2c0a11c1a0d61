/*
 * Wraps the no-internet banner's root and its bold icon. The constructor is private, so bind is
 * the way to get one: it looks up the icon under the given root, and only then casts the root to
 * ConstraintLayout.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.valretec.prodapp.R;

/**
 * View binding of layout_no_activity, the no-internet banner that screens include as
 * layout_no_internet_connection.
 */
public final class NoInternetConnectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imgNoInternetBold;

    private NoInternetConnectionBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imgNoInternetBold) {
        this.rootView = rootView;
        this.imgNoInternetBold = imgNoInternetBold;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Binds the banner's root view; throws when its icon is missing, naming the id.
     */
    @NonNull
    public static NoInternetConnectionBinding bind(@NonNull View rootView) {
        int id = R.id.img_no_internet_bold;
        AppCompatImageView imgNoInternetBold = ViewBindings.findChildViewById(rootView, id);
        if (imgNoInternetBold == null) {
            // The message carries the id's full resource name, not its number.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // A root of another type fails here with ClassCastException, even though the icon was
        // found.
        return new NoInternetConnectionBinding((ConstraintLayout) rootView, imgNoInternetBold);
    }
}
