package app.lordavia

import android.view.View
import app.model.stop.Stop as Stop2
import io.valretec.testapp.ui.main.next_stops.LordaViaFragment
import functions.FunctionReferenceImpl

class UpdateLordaViaFunction(
    receiver: Any
) : Function1<Any?, Unit>,
    FunctionReferenceImpl(
        1,
        receiver,
        LordaViaFragment::class.java,
        "updateLordaVia",
        "updateLordaVia(Ljava/util/List;)V",
        0
    ) {
    /**
     * The receiver must be a LordaViaFragment and the argument a List of Stop2, or the casts
     * throw; null (the stops not read yet) changes nothing.
     */
    override fun invoke(stops: Any?) {
        @Suppress("UNCHECKED_CAST")
        val list = stops as List<Stop2>? ?: return
        val fragment = receiver as LordaViaFragment
        fragment.stopAdapter.submitList(list)
        // The "all done" view is shown only when there are no stops left
        fragment.viewBinding.constraintAllDone.visibility = if (list.isNotEmpty()) View.GONE else View.VISIBLE
        // This is the inverse of the all-done view, so exactly one of the two is visible.
        fragment.viewBinding.linearLordaVia.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    }
}
