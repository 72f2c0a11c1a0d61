/*
 * Handles a tap on a stop in the LordaVia list. Before either path it disables the fragment's
 * back-pressed callback. An active stop only updates the app-wide intLiveData and currentTag. Any
 * other stop opens a new StopFragment whose arguments carry the load id, load number and stop id.
 * Equality and hash code come from a function reference to the fragment's navigateToStopDetails,
 * bound to the same fragment.
 */
package app.lordavia

import android.os.Bundle
import app.model.stop.Stop as Stop2
import app.model.stop.TaskStatus
import io.valretec.testapp.MVVMApplication
import io.valretec.testapp.ui.main.next_stops.LordaViaFragment
import io.valretec.testapp.ui.main.stop.StopFragment
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl
import app.fragments.showFragment as navigateToFragment
import stops.StopAdapter

class LordaViaClickHandler(val fragment: LordaViaFragment) : StopAdapter.StopClickListener, FunctionAdapter {
    override fun onStopClick(stop: Stop2) {
        // A disabled OnBackPressedCallback no longer receives back presses, so they reach other
        // handlers.
        fragment.backPressedCallback.isEnabled = false
        if(stop.status == TaskStatus.ACTIVE) {
            // No fragment is created for an active stop; observers of intLiveData and currentTag
            // react instead.
            MVVMApplication.intLiveData.value = 113
            MVVMApplication.currentTag = "ActiveStopFragment"
        } else {
            val fragmentManager = fragment.requireActivity().supportFragmentManager
            val stopFragment = StopFragment().apply {
                arguments = Bundle(0).apply {
                    putInt("load_id", fragment.viewModel.loadId)
                    // A null load number is stored as an empty string rather than left out.
                    putString("load_number",fragment.viewModel.loadNumber.orEmpty())
                    putInt("stop_id", stop.id)
                }
            }
            fragmentManager.navigateToFragment(stopFragment, stopFragment.arguments, "StopFragment")
        }
    }

    override fun getFunctionDelegate(): Function<*> = FunctionReferenceImpl(
        1,
        fragment,
        LordaViaFragment::class.java,
        "navigateToStopDetails",
        "navigateToStopDetails(Lio/valretec/core/domain/data/model/load/stop/Stop;)V",
        0
    )

    override fun equals(other: Any?): Boolean {
        // Only objects that are both a StopClickListener and a FunctionAdapter can be equal, and
        // then only when their delegates are equal.
        return if (other is StopAdapter.StopClickListener && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
