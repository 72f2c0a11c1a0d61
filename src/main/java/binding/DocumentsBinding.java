package binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.NoDocumentBinding;

/**
 * Views of a documents tab (fragment_load_documents, fragment_stop_documents): the
 * pull-to-refresh list of documents and its empty state. The fragment finds them and passes them
 * in.
 */
public final class DocumentsBinding {

    // views
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final NoDocumentBinding layoutNoDocument;
    @NonNull
    public final RecyclerView recyclerDocuments;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;


    public DocumentsBinding(@NonNull final FrameLayout root, @NonNull final NoDocumentBinding layoutNoDocument, @NonNull final RecyclerView recyclerDocuments, @NonNull final SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.layoutNoDocument = layoutNoDocument;
        this.recyclerDocuments = recyclerDocuments;
        this.swipeRefresh = swipeRefresh;
    }
}
