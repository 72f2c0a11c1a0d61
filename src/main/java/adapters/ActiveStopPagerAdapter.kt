package adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import io.valretec.testapp.ui.main.home.activestop.details.DetailsFragment
import io.valretec.testapp.ui.main.home.activestop.documents.DocumentsFragment

/**
 * The two tabs of the active stop: its details, then its documents.
 */
class ActiveStopPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 2

    /**
     * Only the two positions counted by getItemCount exist; any other throws.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> DetailsFragment()
        1 -> DocumentsFragment()
        else -> throw IllegalArgumentException("Unknown the details position - $position")
    }
}
