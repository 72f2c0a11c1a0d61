/*
 * Shows each Load as a card row. onCreateViewHolder inflates item_load, checks that every required
 * child view exists, and wraps them in a DocumentItemHolder. onBindViewHolder fills the title,
 * status badge and stop count from the Load at that position, reading it through e while e.f is
 * raised. LoadDiffCallback compares whole Loads in one method and only ids in the other. Row
 * clicks go to the optional listener.
 */
package app.loads

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.o_2
import app.databinding.DocumentItemHolder
import app.tasks.status.Load
import app.tasks.status.TaskStatus
import com.google.android.gms.internal.measurement.h9_2
import i4.i2_2
import androidx.viewbinding.ViewBindings
import io.valretec.prodapp.R
import java.util.Locale
import ui.util.resolveTintColor as tintColor

class LoadsAdapter(
    diffCallback: LoadsAdapter.LoadDiffCallback
) : i2_2<Load, LoadsAdapter.LoadViewHolder>(diffCallback) {

    /**
     * Optional; while it is null, tapping a row does nothing.
     */
    var listener: OnLoadClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoadViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_load, parent, false)
        // Tracks the view that is checked, so a missing one can be reported
        var missingId = R.id.iv_hash
        // Each nested check moves missingId forward before the next lookup, so the thrown message
        // names the first child not found; e.g. if iv_nav is absent, missingId still holds iv_nav
        // when the throw runs.
        if (ViewBindings.findChildViewById(view, R.id.iv_hash) as AppCompatImageView? != null) {
            missingId = R.id.iv_nav
            if (ViewBindings.findChildViewById(view, R.id.iv_nav) as AppCompatImageView? != null) {
                missingId = R.id.tv_load_number
                val loadNumber = ViewBindings.findChildViewById(view, R.id.tv_load_number) as AppCompatTextView?
                if (loadNumber != null) {
                    missingId = R.id.tv_load_status
                    val loadStatus = ViewBindings.findChildViewById(view, R.id.tv_load_status) as AppCompatTextView?
                    if (loadStatus != null) {
                        missingId = R.id.tv_stop_count
                        val stopCount = ViewBindings.findChildViewById(view, R.id.tv_stop_count) as TextView?
                        if (stopCount != null) {
                            // iv_hash and iv_nav are only checked for presence; the holder keeps
                            // the card root and the three text views.
                            return LoadViewHolder(
                                DocumentItemHolder(view as CardView, loadNumber, loadStatus, stopCount)
                            )
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: LoadViewHolder, position: Int) {

        // The differ is flagged as reading while the item is fetched
        val load = try {
            e.f = true
            e.g.b(position)
        } finally {
            // The finally clears the flag even when the lookup throws.
            e.f = false
        } as Load?
        val numberOfStops: Int = load?.numberOfStops ?: 0

        val status: TaskStatus = load?.state ?: TaskStatus.PENDING

        // Lazy delegates compute colors only when first read, so COMPLETE and INCOMPLETE rows,
        // which hide the badge, never resolve backgroundColor or textColor.
        val primaryColor: Int by lazy {
            when (status) {
                TaskStatus.ACTIVE -> R.color.status_active
                TaskStatus.PENDING -> R.color.status_pending
                TaskStatus.INCOMPLETE -> R.color.status_incomplete
                TaskStatus.COMPLETE -> R.color.status_complete
            }
        }

        // The badge background uses the value resolveTintColor gives on the root view, while text
        // and foreground use the plain resource color.
        val backgroundColor: Int by lazy {
            holder.binding.root.tintColor(primaryColor)
        }

        val textColor: Int by lazy {
            ResourcesCompat.getColor(holder.binding.root.resources, primaryColor, null)
        }

        holder.binding.subtitleText.also {
            // Only ACTIVE and PENDING show the badge; the other statuses set it to GONE so it
            // takes no space.
            if (status in arrayOf(TaskStatus.ACTIVE, TaskStatus.PENDING)) {
                it.isVisible = true
                it.background.setTint(backgroundColor)
                // Both the background and foreground drawables are tinted, so the badge view is
                // expected to have both.
                it.foreground.setTint(textColor)
                // h9_2.d receives the lowercased status name, e.g. "active" for ACTIVE.
                it.text = h9_2.d(status.name.lowercase(Locale.ROOT))
                it.setTextColor(textColor)
            } else {
                it.isGone = true
            }
        }
        // With a null item, load?.number passes null as the format argument.
        holder.binding.titleText.text =
            holder.binding.root.resources.getString(R.string.title_load_number, load?.number)

        // numberOfStops both selects the plural form and fills it, e.g. 3 picks the "other" form
        // with 3.
        holder.binding.actionText.text = holder.binding.root.resources.getQuantityString(R.plurals.label_number_of_stops, numberOfStops, numberOfStops)

        // The listener is read at click time, so one set after binding still gets the click; a
        // null item ignores clicks.
        holder.binding.root.setOnClickListener {
            load?.let {
                listener?.onItemClick(it)
            }
        }
    }

    inner class LoadViewHolder(val binding: DocumentItemHolder) : RecyclerView.ViewHolder(binding.root)

    interface OnLoadClickListener {
        fun onItemClick(load: Load)
    }

    class LoadDiffCallback : o_2.e_2<Load>() {
        /**
         * a checks full data-class equality, while b treats two Loads with the same id as the same
         * item even when other fields differ.
         */
        override fun a(oldItem: Load, newItem: Load): Boolean = oldItem == newItem

        override fun b(oldItem: Load, newItem: Load): Boolean =
            oldItem.id == newItem.id
    }
}
