/*
 * Holds a single RecyclerView reference in a final field that the constructor sets.
 */
package app.ui.binding;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewHolder {
    public final RecyclerView recyclerView;

    public RecyclerViewHolder(final RecyclerView rootView, final RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
