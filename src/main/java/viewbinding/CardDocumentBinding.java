/*
 * Keeps one screen's views together as final fields, set once by the constructor, so callers reach
 * each view without looking it up again; getRoot returns the top layout.
 */
package viewbinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fragment_previous_documents: the paged list in its scroll view, the progress bar and
 * the empty state. The fragment finds them and passes them in.
 */
public final class CardDocumentBinding implements ViewBinding {
    /**
     * Private, so other code reaches the root only through getRoot, as ViewBinding requires.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView ivNoDocument;
    @NonNull
    public final NestedScrollView nestedScroll;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView rcvPreviousDocuments;
    @NonNull
    public final AppCompatTextView tvNoDocumentLabel;

    /**
     * Stores each view exactly as passed, with no lookup or check; the NonNull marks are
     * annotations only, so a null argument is kept rather than rejected.
     */
    public CardDocumentBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivNoDocument, @NonNull NestedScrollView nestedScroll,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView rcvPreviousDocuments,
            @NonNull AppCompatTextView tvNoDocumentLabel) {
        this.rootView = rootView;
        this.ivNoDocument = ivNoDocument;
        this.nestedScroll = nestedScroll;
        this.progressBar = progressBar;
        this.rcvPreviousDocuments = rcvPreviousDocuments;
        this.tvNoDocumentLabel = tvNoDocumentLabel;
    }

    /**
     * Gives back the same ConstraintLayout the constructor received.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
