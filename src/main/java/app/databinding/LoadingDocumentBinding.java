/*
 * Holds the views of one document-upload item and satisfies ViewBinding by handing back its card
 * as the root. The constructor only stores the references it is given, and nothing is looked up
 * here.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of item_loading_document: one document on its way up, with its status, upload progress and
 * a cancel button. The adapter finds them and passes them in.
 */
public final class LoadingDocumentBinding implements ViewBinding {
    /**
     * Private, so callers reach the card only through getRoot(), typed as a plain View.
     */
    @NonNull
    private final CardView rootView;
    @NonNull
    public final AppCompatImageButton btnCancel;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatTextView tvStatus;
    @NonNull
    public final AppCompatTextView tvDocumentTypeAndNumber;
    @NonNull
    public final AppCompatTextView tvLoadNumberAndStopName;

    /**
     * Stores the references without checks; the progress bar and the texts keep whatever state the
     * layout gave them.
     */
    public LoadingDocumentBinding(@NonNull CardView rootView, @NonNull AppCompatImageButton btnCancel,
            @NonNull ProgressBar progressBar, @NonNull AppCompatTextView tvStatus,
            @NonNull AppCompatTextView tvDocumentTypeAndNumber,
            @NonNull AppCompatTextView tvLoadNumberAndStopName) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.progressBar = progressBar;
        this.tvStatus = tvStatus;
        this.tvDocumentTypeAndNumber = tvDocumentTypeAndNumber;
        this.tvLoadNumberAndStopName = tvLoadNumberAndStopName;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Callers that need CardView methods on the root must cast the result back.
        return rootView;
    }
}
