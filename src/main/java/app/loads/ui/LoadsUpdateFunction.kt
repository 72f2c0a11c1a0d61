/*
 * Function object bound to a LoadsFragment that takes each new paging data value and submits it to
 * the fragment's adapter. When the fragment shows scheduled loads, it also hands the currently
 * presented items to a background task. Submission is launched in the view lifecycle's coroutine
 * scope, so it is cancelled along with the view; the scheduled task runs in the view model's
 * scope.
 */
package app.loads.ui

import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import app.tasks.status.ScheduleStatus
import i4.e2_2
import i4.f3_2
import i4.f_2
import i4.i0_2
import io.valretec.testapp.ui.main.home.myloads.MyLoadsViewModels
import io.valretec.testapp.ui.main.home.myloads.loads.LoadsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import myloads.ScheduledLoadsTask
import functions.FunctionReferenceImpl as FunctionReference

class LoadsUpdateFunction(receiver: LoadsFragment) : FunctionReference(
    1, receiver as Any,
    LoadsFragment::class.java,
    "updateLoads",
    "updateLoads(Landroidx/paging/PagingData;)V",
    0
), (e2_2) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(data: e2_2) {
        val fragment = receiver as LoadsFragment
        val adapter = fragment.loadAdapter
        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        // Hands the new data to the adapter's differ under a fresh generation id.
        val differ = adapter.e
        // The shared counter is incremented before the launch, so each call gets a distinct,
        // increasing generation number that is passed into the launched block along with the
        // differ and the data.
        val generation = differ.h.incrementAndGet()
        lifecycle.coroutineScope.launch(
            block = f_2(differ, generation, data, null) as suspend CoroutineScope.() -> Unit
        )
        // Only the SCHEDULED status forwards loads; every other status stops after submission.
        if (fragment.loadStatus == ScheduleStatus.SCHEDULED) {
            val viewModel = fragment.viewModelDelegate as MyLoadsViewModels
            // Flatten the currently presented pages into one item list.
            val snapshotSource = fragment.loadAdapter.e.g.e
            val placeholdersBefore = snapshotSource.c
            val placeholdersAfter = snapshotSource.d
            val items = ArrayList<Any?>()
            // Pages are copied in order, so the list holds each page's items in sequence; the
            // placeholder counts are passed alongside them.
            for (page in snapshotSource.a as ArrayList<f3_2>) {
                items.addAll(page.b as Iterable<Any?>)
            }
            val loads = i0_2(placeholdersBefore, placeholdersAfter, items).u0
            // Because this runs in the view model scope, the task can keep running after the
            // fragment's view is destroyed.
            viewModel.viewModelScope.launch(
                block = ScheduledLoadsTask(loads, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }
}
