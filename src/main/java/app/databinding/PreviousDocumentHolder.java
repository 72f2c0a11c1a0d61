/*
 * Inflates the previous-document list item, checks that each required view exists, and keeps the
 * card plus three text views, failing with the name of the first missing id. btn_details is
 * checked but not stored. The getters return the same fields under the list code's names; for
 * example, getTvCaptureDocumentTime returns createdTimeText.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import io.valretec.prodapp.R;

public final class PreviousDocumentHolder {

    // views
    @NonNull
    public final AppCompatTextView createdTimeText;
    @NonNull
    public final AppCompatTextView stopText;
    @NonNull
    public final AppCompatTextView typeText;
    @NonNull
    public final CardView cardRoot;


    /**
     * inflate passes tv_capture_document_time, tv_document_type_and_number and
     * tv_load_number_and_stop_name in that order, so the parameter order differs from the field
     * order.
     */
    public PreviousDocumentHolder(@NonNull final CardView cardRoot, @NonNull final AppCompatTextView createdTimeText, @NonNull final AppCompatTextView typeText, @NonNull final AppCompatTextView stopText) {
        this.cardRoot = cardRoot;
        this.createdTimeText = createdTimeText;
        this.typeText = typeText;
        this.stopText = stopText;
    }


    // The same views under the names the lists use.
    @NonNull
    public AppCompatTextView getTvLoadNumberAndStopName() {
        return stopText;
    }

    @NonNull
    public AppCompatTextView getTvCaptureDocumentTime() {
        return createdTimeText;
    }

    @NonNull
    public AppCompatTextView getTvDocumentTypeAndNumber() {
        return typeText;
    }

    @NonNull
    public CardView getRoot() {
        return cardRoot;
    }

    /** The adapters' three-argument form; they pass false, as RecyclerView attaches item views itself. */
    public static PreviousDocumentHolder inflate(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup viewGroup,
            final boolean attachToParent) {
        return inflate(inflater, viewGroup);
    }

    public static PreviousDocumentHolder inflate(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup viewGroup) {
        // With attachToRoot false, the parent only supplies layout params, and root is the item's
        // own top view, cast to CardView at the end.
        final View root = inflater.inflate(R.layout.item_previous_document, viewGroup, false);
        // Lookups run in a fixed order: btn_details, tv_capture_document_time,
        // tv_document_type_and_number, then tv_load_number_and_stop_name. missingId moves to each
        // id before its lookup, so if only the last view is absent, the message names
        // tv_load_number_and_stop_name.
        int missingId = R.id.btn_details;
        if ((AppCompatImageButton) ViewBindings.findChildViewById(root, R.id.btn_details) != null) {
            missingId = R.id.tv_capture_document_time;
            AppCompatTextView tvCaptureDocumentTime = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_capture_document_time);
            if (tvCaptureDocumentTime != null) {
                missingId = R.id.tv_document_type_and_number;
                AppCompatTextView tvDocumentTypeAndNumber = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_document_type_and_number);
                if (tvDocumentTypeAndNumber != null) {
                    missingId = R.id.tv_load_number_and_stop_name;
                    AppCompatTextView tvLoadNumberAndStopName = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_load_number_and_stop_name);
                    if (tvLoadNumberAndStopName != null) {
                        return new PreviousDocumentHolder((CardView) root, tvCaptureDocumentTime, tvDocumentTypeAndNumber, tvLoadNumberAndStopName);
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName supplies the qualified id
        // name for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
