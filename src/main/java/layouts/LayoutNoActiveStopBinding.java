package layouts;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Views of layout_no_active_stop, shown over the active stop's tabs when there is none: its root
 * and the label that says why.
 */
public final class LayoutNoActiveStopBinding {

    // views
    @NonNull
    public final LinearLayoutCompat root;
    @NonNull
    public final AppCompatTextView tvNoDocumentLabel;


    public LayoutNoActiveStopBinding(@NonNull final LinearLayoutCompat root, @NonNull final AppCompatTextView tvNoDocumentLabel) {
        this.root = root;
        this.tvNoDocumentLabel = tvNoDocumentLabel;
    }
}
