/*
 * Click listener for the loads list that opens a details screen for the tapped load. It passes the
 * load's id and number, and whether its state is COMPLETE. Its equality and hashing follow the
 * fragment's navigateToLoadDetails reference.
 */
package app.loads.ui

import app.loads.LoadsAdapter
import app.tasks.status.Load
import app.tasks.status.TaskStatus
import io.valretec.testapp.ui.main.home.myloads.loads.LoadsFragment
import io.valretec.testapp.ui.main.loaddetails.LoadDetailsFragment
import kotlin.jvm.internal.FunctionAdapter
import app.fragments.showFragment as navigateTo

class LoadDetailsCallback(private val fragment: LoadsFragment) :
    LoadsAdapter.OnLoadClickListener, FunctionAdapter {
    override fun onItemClick(load: Load) {
        load?.run {
            val supportFragmentManager = fragment.requireActivity().supportFragmentManager
            val detailsFragment = LoadDetailsFragment.newInstance(
                id,
                number,
                state == TaskStatus.COMPLETE
            )
            // The details fragment's own arguments bundle and a fixed tag string go to the
            // navigation helper together with the fragment.
            supportFragmentManager.navigateTo(detailsFragment, detailsFragment.arguments, "LoadDetailsFragment")
        }
    }

    override fun getFunctionDelegate(): Function<*> =
        fragment::navigateToLoadDetails

    /**
     * Equal to any listener that implements both interfaces and has an equal delegate, so two
     * instances wrapping the same fragment compare equal. hashCode uses the same delegate so the
     * two stay consistent.
     */
    override fun equals(other: Any?): Boolean =
        if (other is LoadsAdapter.OnLoadClickListener && other is FunctionAdapter)
            getFunctionDelegate() == other.getFunctionDelegate()
        else false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
