package databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.NoDocumentBinding;

/**
 * Views of fragment_active_stop_documents: the pull-to-refresh list of the active stop's
 * documents and its empty state. The fragment finds them and passes them in.
 */
public final class DocumentListBinding {

    // views
    @NonNull
    public final NoDocumentBinding noDocumentBinding;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;


    public DocumentListBinding(@NonNull final NoDocumentBinding noDocumentBinding, @NonNull final RecyclerView recyclerView, @NonNull final SwipeRefreshLayout refreshLayout) {
        this.noDocumentBinding = noDocumentBinding;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
