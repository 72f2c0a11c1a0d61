/*
 * Function object bound to a LoadsFragment that reacts to load-state updates by choosing which of
 * the progress bar, list and empty-state view is visible. It reads the refresh state from
 * loadStates.d.a and handles three cases; any other state leaves the views as they are. The
 * constructor arguments record arity 1, the receiver, the owner class, and the bound method's name
 * and signature.
 */
package app.loads.ui

import androidx.core.view.isVisible
import errors.ErrorHandler
import i4.k0_2
import i4.q_2
import io.valretec.testapp.ui.main.home.myloads.loads.LoadsFragment
import functions.FunctionReferenceImpl as FunctionReference

class LoadStateUpdateFunction(receiver: LoadsFragment) : FunctionReference(
    1, receiver as Any,
    LoadsFragment::class.java,
    "updateLoadState",
    "updateLoadState(Landroidx/paging/CombinedLoadStates;)V",
    0
), (q_2) -> Unit {
    override fun invoke(loadStates: q_2) {
        val fragment = receiver as LoadsFragment
        val refreshState = loadStates.d.a

        when {
            // The full-screen progress bar appears only when the swipe-to-refresh spinner isn't
            // already active, so a pull-to-refresh keeps its own indicator.
            refreshState is k0_2.b_2 && fragment.requireBinding.swipeRefresh.isRefreshing.not() -> {
                fragment.requireBinding.emptyState.root.isVisible = false
                fragment.requireBinding.recyclerLoads.isVisible = false
                fragment.requireBinding.progressBar.isVisible = true
            }

            refreshState is k0_2.c_2 -> {
                // Empty only when paging has reached its end without any items.
                val isEmpty = loadStates.c.a && fragment.loadAdapter.e() < 1
                fragment.requireBinding.swipeRefresh.isRefreshing = false
                // The list and the empty state are always set opposite to each other, so exactly
                // one of them shows once loading finishes.
                fragment.requireBinding.recyclerLoads.isVisible = isEmpty.not()
                fragment.requireBinding.progressBar.isVisible = false
                fragment.requireBinding.emptyState.root.isVisible = isEmpty
            }
            refreshState is k0_2.a_2 -> {
                fragment.requireBinding.swipeRefresh.isRefreshing = false
                fragment.requireBinding.recyclerLoads.isVisible = false
                fragment.requireBinding.progressBar.isVisible = false
                fragment.requireBinding.emptyState.root.isVisible = true
                (fragment.requireActivity() as? ErrorHandler)?.apply {
                    handleError(refreshState.b)
                }
            }

            else -> {}
        }
    }
}
