/*
 * Groups a document list screen's RecyclerView, its SwipeRefreshLayout and a NoDocumentBinding as
 * final fields, each set once by the constructor and never replaced.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class DocumentListBinding2 {

    @NonNull
    public final NoDocumentBinding noDocumentBinding;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;


    public DocumentListBinding2(@NonNull final NoDocumentBinding noDocumentBinding, @NonNull final RecyclerView recyclerView, @NonNull final SwipeRefreshLayout refreshLayout) {
        this.noDocumentBinding = noDocumentBinding;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
