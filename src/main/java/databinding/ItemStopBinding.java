/*
 * Holds the five text views of one stop card together with its CardView root. inflate builds the
 * card from R.layout.item_stop and hands the inflated root to bind. bind finds each text view by
 * id in a fixed order, and either returns the binding or throws for the first id it could not
 * find. The public constructor lets a caller skip the lookups when it already holds the views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.valretec.prodapp.R;

/**
 * Views of item_stop, one row of a load's stops: type, status badge, name, address and time
 * window.
 */
public final class ItemStopBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    // views
    @NonNull
    public final AppCompatTextView tvStopAddress;
    @NonNull
    public final AppCompatTextView tvStopDatetime;
    @NonNull
    public final AppCompatTextView tvStopName;
    @NonNull
    public final AppCompatTextView tvStopStatus;
    @NonNull
    public final AppCompatTextView tvStopType;


    /**
     * Stores the views as given, with no checks, so the caller must pass the matching views of one
     * card.
     */
    public ItemStopBinding(@NonNull final CardView rootView, @NonNull final AppCompatTextView tvStopAddress, @NonNull final AppCompatTextView tvStopDatetime, @NonNull final AppCompatTextView tvStopName, @NonNull final AppCompatTextView tvStopStatus, @NonNull final AppCompatTextView tvStopType) {
        this.rootView = rootView;
        this.tvStopAddress = tvStopAddress;
        this.tvStopDatetime = tvStopDatetime;
        this.tvStopName = tvStopName;
        this.tvStopStatus = tvStopStatus;
        this.tvStopType = tvStopType;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStopBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attachToParent false takes the layout params from parent when parent is
        // non-null but does not add the root yet. The root is added by hand just below, before the
        // lookups run.
        View root = inflater.inflate(R.layout.item_stop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStopBinding bind(@NonNull final View view) {
        // The exception names the first view that is absent.
        int missingId = R.id.tv_stop_address;
        // missingId is set to the id being searched before each lookup, so when a lookup returns
        // null the nesting falls through with that id still held. For example, if the address and
        // datetime views are found but tv_stop_name is absent, missingId ends as
        // R.id.tv_stop_name.
        AppCompatTextView tvStopAddress = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
        if (tvStopAddress != null) {
            missingId = R.id.tv_stop_datetime;
            AppCompatTextView tvStopDatetime = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
            if (tvStopDatetime != null) {
                missingId = R.id.tv_stop_name;
                AppCompatTextView tvStopName = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
                if (tvStopName != null) {
                    missingId = R.id.tv_stop_status;
                    AppCompatTextView tvStopStatus = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
                    if (tvStopStatus != null) {
                        missingId = R.id.tv_stop_type;
                        AppCompatTextView tvStopType = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
                        if (tvStopType != null) {
                            // The root must be a CardView, or the cast throws ClassCastException.
                            return new ItemStopBinding((CardView) view, tvStopAddress, tvStopDatetime, tvStopName, tvStopStatus, tvStopType);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the id is turned into its full resource name
        // for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
