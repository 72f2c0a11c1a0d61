/*
 * Binds each walkthrough page to an Introduce item: ListAdapter diffs each submitted list with
 * IntroduceDiffCallback, onCreateViewHolder inflates a page and keeps its three views in the
 * holder, and onBindViewHolder fills them from the item's resource ids.
 */
package introduce;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.introduce.Introduce;

import io.valretec.prodapp.R;

/**
 * Pages of the walkthrough pager: cover picture, title and description of each Introduce.
 */
public final class IntroduceAdapter extends ListAdapter<Introduce, IntroduceAdapter.IntroduceViewHolder> {

    /**
     * The callback is required so that submitList can work out, on a background thread, which
     * pages were added, removed or changed.
     */
    public IntroduceAdapter(@NonNull IntroduceDiffCallback diffCallback) {
        super(diffCallback);
    }

    @NonNull
    @Override
    public IntroduceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewPager2 requires pages that fill the pager, as item_introduce does.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_introduce, parent, false);
        return new IntroduceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull IntroduceViewHolder holder, int position) {
        // getItem reads the adapter's current list, so position must be below that list's size.
        Introduce introduce = getItem(position);
        // All three values are resource ids; setText with an int loads the string resource it
        // names rather than showing the number.
        holder.cover.setImageResource(introduce.getCoverId());
        holder.title.setText(introduce.getTitleId());
        holder.description.setText(introduce.getDescriptionId());
    }

    /**
     * Keeps the three views found once per inflated page, so rebinding a recycled page does no
     * further view lookup.
     */
    public static final class IntroduceViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView cover;
        public final AppCompatTextView title;
        public final AppCompatTextView description;

        public IntroduceViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_cover);
            title = itemView.findViewById(R.id.tv_title);
            description = itemView.findViewById(R.id.tv_description);
        }
    }

    /**
     * Pages are the same page when they show the same title; their contents are the same when
     * all three ids match.
     */
    public static final class IntroduceDiffCallback extends DiffUtil.ItemCallback<Introduce> {
        @Override
        public boolean areItemsTheSame(@NonNull Introduce oldItem, @NonNull Introduce newItem) {
            // Only the title ids are compared: two pages with the same title and a different cover
            // count as one item whose content changed, so that page is rebound rather than removed
            // and inserted.
            return oldItem.getTitleId() == newItem.getTitleId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull Introduce oldItem, @NonNull Introduce newItem) {
            // Returning false makes the differ rebind this page in place; returning true leaves
            // the page as it is already shown.
            return oldItem.equals(newItem);
        }
    }
}
