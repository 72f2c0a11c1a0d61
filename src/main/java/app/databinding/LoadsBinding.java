package app.databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fragment_loads, one page of My Loads: the pull-to-refresh list, its empty state and the
 * progress bar. The fragment finds them and passes them in.
 */
public final class LoadsBinding {

    // views
    @NonNull
    public final FrameLayout root;
    /**
     * The empty state (layout_no_loads), bound with its root only.
     */
    @NonNull
    public final ViewBinding layoutNoLoads;
    /**
     * The same binding as layoutNoLoads, under the name the load-state handler uses.
     */
    @NonNull
    public final ViewBinding emptyState;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerLoads;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;


    public LoadsBinding(@NonNull final FrameLayout root, @NonNull final ViewBinding layoutNoLoads, @NonNull final ProgressBar progressBar, @NonNull final RecyclerView recyclerLoads, @NonNull final SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.layoutNoLoads = layoutNoLoads;
        this.emptyState = layoutNoLoads;
        this.progressBar = progressBar;
        this.recyclerLoads = recyclerLoads;
        this.swipeRefresh = swipeRefresh;
    }
}
