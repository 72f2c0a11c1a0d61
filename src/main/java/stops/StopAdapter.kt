/*
 * Binds Stop items to list rows: each row shows the stop type, a status label tinted by status,
 * the name, the address and a start-to-end time window, and a tap on the row is passed to the
 * optional listener. Rows are built from ItemStopBinding, and the DiffUtil callback given to the
 * constructor drives list updates.
 */
package stops

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import databinding.ItemStopBinding
import app.model.stop.Stop as Stop2
import app.model.stop.TaskStatus

import com.google.android.gms.internal.measurement.h9_2

import io.valretec.prodapp.R

import java.text.SimpleDateFormat
import java.util.Locale

import ui.util.resolveTintColor

class StopAdapter(diffCallback: DiffUtil.ItemCallback<Stop2>) : ListAdapter<Stop2, StopAdapter.StopViewHolder>(diffCallback) {
    /**
     * Read when a row is tapped, not when it is bound, so it can be set or swapped later; while it
     * is null, taps do nothing.
     */
    var listener: StopClickListener? = null

    interface StopClickListener {
        fun onStopClick(stop: Stop2)
    }

    override fun onBindViewHolder(holder: StopViewHolder, position: Int) {
        val stop = getItem(position)
        holder.binding.apply {
            val text = stop.type?.name?.lowercase()?.let { h9_2.d(it) }
            tvStopType.text = text

            val status = stop.status
            // The when must cover every TaskStatus, and the chosen colour resource feeds both
            // tints below.
            val color by lazy {
                when (status) {
                    TaskStatus.ACTIVE -> R.color.status_active
                    TaskStatus.PENDING -> R.color.status_pending
                    TaskStatus.INCOMPLETE -> R.color.status_incomplete
                    TaskStatus.COMPLETE -> R.color.status_complete
                }
            }

            // The background colour goes through resolveTintColor on the row view, while the
            // foreground is the raw colour resource, which also colours the status text.
            val background by lazy { root.resolveTintColor(color) }
            val foreground by lazy { ResourcesCompat.getColor(root.resources, color, null) }
            tvStopStatus.background.setTint(background)
            tvStopStatus.foreground.setTint(foreground)
            tvStopStatus.text = h9_2.d(status.name.lowercase())
            tvStopStatus.setTextColor(foreground)

            tvStopName.text = stop.name
            tvStopAddress.text = stop.location?.address

            // Both ends use the "MM/dd/yy - HH:mm" pattern in the device locale, and a null time
            // becomes an empty string.
            val dateTime = stop.run {
                val format = SimpleDateFormat("MM/dd/yy - HH:mm", Locale.getDefault())
                val start = earliestTime?.let { format.format(it) }.orEmpty()
                val end = latestTime?.let { format.format(it) }.orEmpty()
                // date part of the formatted text
                val startText by lazy { start.take(8) }
                val endText by lazy { end.take(8) }
                // Equal texts give just the start. The same day gives the start plus the end's
                // time after "- ", e.g. 09:30 and 17:00 give "… - 09:30 to 17:00". Otherwise both
                // full texts are shown. With both times null the result is empty, and with only
                // one null it begins or ends with " to ".
                val datetime = when {
                    start == end -> start
                    startText == endText -> start.plus(" to ").plus(end.substringAfter("- "))
                    else -> String.format("%s to %s", start, end)
                }

                datetime
            }

            tvStopDatetime.text = dateTime
            // The lambda captures the stop bound at this position, so a tap reports that item.
            root.setOnClickListener { listener?.onStopClick(stop) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StopViewHolder {
        val binding = ItemStopBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StopViewHolder(binding)
    }

    /**
     * Keeps the row binding so onBindViewHolder can reach the row views directly.
     */
    inner class StopViewHolder(val binding: ItemStopBinding) : RecyclerView.ViewHolder(binding.root)

    class StopDiffCallback : DiffUtil.ItemCallback<Stop2>() {
        override fun areItemsTheSame(oldItem: Stop2, newItem: Stop2): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Stop2, newItem: Stop2): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
