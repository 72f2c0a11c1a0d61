/*
 * Creates one LoadsFragment per page and passes it a ScheduleStatus under the "status" argument.
 * The page position indexes ScheduleStatus.entries, so page 0 gets the first entry.
 */
package app.loads

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle as v_2
import app.tasks.status.ScheduleStatus
import h5.a_2
import io.valretec.testapp.ui.main.home.myloads.loads.LoadsFragment

class LoadsPagerAdapter(fragmentManager: FragmentManager, lifecycle: v_2) :
    a_2(fragmentManager, lifecycle) {

    override fun z(position: Int): Fragment {
        val status = ScheduleStatus.entries[position]
        val fragment = LoadsFragment()
        fragment.arguments = bundleOf("status" to status)
        return fragment
    }

    override fun getItemCount() = STATUS_COUNT

    companion object {
        /**
         * Must not exceed the number of ScheduleStatus entries, or z throws an index error for the
         * extra pages.
         */
        const val STATUS_COUNT = 3
    }
}
