/*
 * Inflates the archived-document list item, then checks one id at a time that every view the lists
 * need is present, and fails with the name of the first missing id. The card and three text views
 * are kept. The btn_option image view and the tv_document_status text are checked but not stored.
 * The getters return the stored fields under the names the list code uses, so a field and its
 * getter always refer to the same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import io.valretec.prodapp.R;

public final class ArchivedDocumentHolder {

    // views
    @NonNull
    public final CardView cardRoot;
    @NonNull
    public final AppCompatTextView timeText;
    @NonNull
    public final AppCompatTextView typeText;
    @NonNull
    public final AppCompatTextView stopText;


    /**
     * The parameter order is not the field order: inflate passes tv_created_time as timeText,
     * tv_document_type_and_number as typeText and tv_load_number_and_stop_name as stopText.
     */
    public ArchivedDocumentHolder(@NonNull final CardView cardRoot, @NonNull final AppCompatTextView timeText, @NonNull final AppCompatTextView typeText, @NonNull final AppCompatTextView stopText) {
        this.cardRoot = cardRoot;
        this.timeText = timeText;
        this.typeText = typeText;
        this.stopText = stopText;
    }


    // The same views under the names the lists use.
    @NonNull
    public AppCompatTextView getTvLoadNumberAndStopName() {
        return stopText;
    }

    @NonNull
    public AppCompatTextView getTvCreatedTime() {
        return timeText;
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
    public static ArchivedDocumentHolder inflate(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup viewGroup,
            final boolean attachToParent) {
        return inflate(inflater, viewGroup);
    }

    public static ArchivedDocumentHolder inflate(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup viewGroup) {
        // With attachToRoot false, the parent only supplies layout params. The returned View is
        // the item's own top view, and it is cast to CardView at the end.
        final View root = inflater.inflate(R.layout.item_archived_document, viewGroup, false);
        // missingId moves to each id just before that id is looked up, so a failed lookup still
        // names it. For example, if btn_option and tv_created_time are found but
        // tv_document_status is not, the exception names tv_document_status.
        int missingId = R.id.btn_option;
        if ((AppCompatImageView) ViewBindings.findChildViewById(root, R.id.btn_option) != null) {
            missingId = R.id.tv_created_time;
            AppCompatTextView tvCreatedTime = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_created_time);
            if (tvCreatedTime != null) {
                missingId = R.id.tv_document_status;
                if ((AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_document_status) != null) {
                    missingId = R.id.tv_document_type_and_number;
                    AppCompatTextView tvDocumentTypeAndNumber = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_document_type_and_number);
                    if (tvDocumentTypeAndNumber != null) {
                        missingId = R.id.tv_load_number_and_stop_name;
                        AppCompatTextView tvLoadNumberAndStopName = (AppCompatTextView) ViewBindings.findChildViewById(root,
                                R.id.tv_load_number_and_stop_name);
                        if (tvLoadNumberAndStopName != null) {
                            return new ArchivedDocumentHolder((CardView) root, tvCreatedTime, tvDocumentTypeAndNumber, tvLoadNumberAndStopName);
                        }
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
