/*
 * Bridges a load-state footer adapter to subclasses that work with k0_2 values: each library
 * create or bind call converts its LoadState through k0_2.from and passes the result on to z or y.
 */
package i4;

import android.view.ViewGroup;

import androidx.paging.LoadState;
import androidx.paging.LoadStateAdapter;
import androidx.recyclerview.widget.RecyclerView;

// Stands in for androidx.paging.LoadStateAdapter (y = onBindViewHolder, z = onCreateViewHolder).
public abstract class m0_2<VH extends RecyclerView.ViewHolder> extends LoadStateAdapter<VH> {
    public abstract void y(VH holder, k0_2 loadState);

    public abstract VH z(ViewGroup parent, k0_2 loadState);

    @Override
    public final void onBindViewHolder(VH holder, LoadState loadState) {
        y(holder, k0_2.from(loadState));
    }

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, LoadState loadState) {
        return z(parent, k0_2.from(loadState));
    }
}
