/*
 * Tells DiffUtil how to compare Stop rows: two stops are the same item when their idTrip matches,
 * and unchanged only when they are equal.
 */
package app.loads2

import androidx.recyclerview.widget.DiffUtil
import io.valretec.core.data.model.Stop

class StopDiffCallback : DiffUtil.ItemCallback<Stop>() {
    /**
     * Content equality relies on Stop's equals.
     */
    override fun areContentsTheSame(oldItem: Stop, newItem: Stop): Boolean {
        val old = oldItem as Stop
        val new = newItem as Stop
        return old == new
    }

    override fun areItemsTheSame(oldItem: Stop, newItem: Stop): Boolean {
        val old = oldItem as Stop
        val new = newItem as Stop
        // Stops from different trips never match, even if every other field is equal.
        return old.idTrip == new.idTrip
    }
}
