package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * One view binding class shared by three layouts, each through its own constructor:
 * dialog_invalid_code (resend and try-again buttons, message), the note page (cover image, note,
 * title) and the current documents list (empty image, list, empty label). The views of the other
 * layouts stay null.
 */
public final class FragmentNoteBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    // dialog_invalid_code
    public final AppCompatButton btnResendCode;
    public final AppCompatButton btnTryAgain;
    public final AppCompatTextView tvMessage;

    // note page
    public final AppCompatImageView ivCover;
    public final AppCompatTextView tvNote;
    public final AppCompatTextView tvTitle;

    // current documents (the empty-state image, the list and the empty-state label)
    public final AppCompatImageView ivToDo;
    public final RecyclerView listUpload;
    public final AppCompatTextView progressBar;

    public FragmentNoteBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnResendCode,
            @NonNull AppCompatButton btnTryAgain, @NonNull AppCompatTextView tvMessage) {
        this.rootView = rootView;
        this.btnResendCode = btnResendCode;
        this.btnTryAgain = btnTryAgain;
        this.tvMessage = tvMessage;
        this.ivCover = null;
        this.tvNote = null;
        this.tvTitle = null;
        this.ivToDo = null;
        this.listUpload = null;
        this.progressBar = null;
    }

    public FragmentNoteBinding(@NonNull ScrollView rootView, @NonNull AppCompatImageView ivCover,
            @NonNull AppCompatTextView tvNote, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnResendCode = null;
        this.btnTryAgain = null;
        this.tvMessage = null;
        this.ivCover = ivCover;
        this.tvNote = tvNote;
        this.tvTitle = tvTitle;
        this.ivToDo = null;
        this.listUpload = null;
        this.progressBar = null;
    }

    /**
     * The last argument tells this layout's constructor apart from the others; its value is not
     * kept.
     */
    public FragmentNoteBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivNoDocument,
            @NonNull RecyclerView listUpload, @NonNull AppCompatTextView tvNoDocumentLabel, int layout) {
        this.rootView = rootView;
        this.btnResendCode = null;
        this.btnTryAgain = null;
        this.tvMessage = null;
        this.ivCover = null;
        this.tvNote = null;
        this.tvTitle = null;
        this.ivToDo = ivNoDocument;
        this.listUpload = listUpload;
        this.progressBar = tvNoDocumentLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
