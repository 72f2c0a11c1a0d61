package app.loads2

import androidx.recyclerview.widget.DiffUtil
import io.valretec.core.data.model.Stop

class StopDiffCallback : DiffUtil.ItemCallback<Any>() {
    /**
     * Content equality relies on Stop's equals; both casts fail on items that are not Stop.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        val old = oldItem as Stop
        val new = newItem as Stop
        return old == new
    }

    /**
     * Items match by idTrip, so two stops with the same trip id count as the same row.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        val old = oldItem as Stop
        val new = newItem as Stop
        return old.idTrip == new.idTrip
    }
}
