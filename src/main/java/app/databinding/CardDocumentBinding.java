/*
 * Inflates one document card and checks its four text views before building the binding, so a
 * layout that lacks one fails at once with that view's resource name rather than with a null
 * later. Only inflate can build an instance, so each binding holds views that were found in the
 * card.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import io.valretec.prodapp.R;

/**
 * Views of item_document_card: one document card with its status, type and number, load and stop,
 * and capture time. The current-documents list names the status and type views tvStatus and
 * tvDocumentTypeAndNumber, the previous-documents list statusText and typeText; each pair is the
 * same view.
 */
public final class CardDocumentBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
    @NonNull
    public final AppCompatTextView tvStatus;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final AppCompatTextView tvDocumentTypeAndNumber;
    @NonNull
    public final AppCompatTextView typeText;
    @NonNull
    public final AppCompatTextView tvLoadNumberAndStopName;
    @NonNull
    public final AppCompatTextView tvCaptureDocumentTime;

    private CardDocumentBinding(@NonNull CardView rootView, @NonNull AppCompatTextView tvStatus,
            @NonNull AppCompatTextView tvDocumentTypeAndNumber,
            @NonNull AppCompatTextView tvLoadNumberAndStopName,
            @NonNull AppCompatTextView tvCaptureDocumentTime) {
        this.rootView = rootView;
        this.tvStatus = tvStatus;
        // The same object as tvStatus, as typeText is for tvDocumentTypeAndNumber; text set
        // through either name lands on one view.
        this.statusText = tvStatus;
        this.tvDocumentTypeAndNumber = tvDocumentTypeAndNumber;
        this.typeText = tvDocumentTypeAndNumber;
        this.tvLoadNumberAndStopName = tvLoadNumberAndStopName;
        this.tvCaptureDocumentTime = tvCaptureDocumentTime;
    }

    /**
     * Returns the CardView root, widened to View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Inflates a card for parent without attaching it; the list attaches it. */
    @NonNull
    public static CardDocumentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing parent with attach false still lets the card's layout parameters resolve against
        // it.
        View root = inflater.inflate(R.layout.item_document_card, parent, false);
        // id follows the lookup in progress, so the exception names the first missing view, e.g.
        // tv_document_status when only the capture time is found.
        int id = R.id.tv_capture_document_time;
        AppCompatTextView tvCaptureDocumentTime = root.findViewById(id);
        if (tvCaptureDocumentTime != null) {
            id = R.id.tv_document_status;
            AppCompatTextView tvStatus = root.findViewById(id);
            if (tvStatus != null) {
                id = R.id.tv_document_type_and_number;
                AppCompatTextView tvDocumentTypeAndNumber = root.findViewById(id);
                if (tvDocumentTypeAndNumber != null) {
                    id = R.id.tv_load_number_and_stop_name;
                    AppCompatTextView tvLoadNumberAndStopName = root.findViewById(id);
                    if (tvLoadNumberAndStopName != null) {
                        // The cast assumes the layout's root is a CardView; any other root throws
                        // ClassCastException.
                        return new CardDocumentBinding((CardView) root, tvStatus,
                                tvDocumentTypeAndNumber, tvLoadNumberAndStopName, tvCaptureDocumentTime);
                    }
                }
            }
        }
        // getResourceName turns id into its full package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }
}
