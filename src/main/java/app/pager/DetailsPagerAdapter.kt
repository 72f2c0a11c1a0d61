/*
 * Supplies exactly two pages through FragmentStateAdapter, each a new fragment built when the
 * adapter asks for it.
 */
package app.pager

import androidx.fragment.app.Fragment

import androidx.viewpager2.adapter.FragmentStateAdapter as FragmentPageAdapter

import io.valretec.testapp.ui.main.loaddetails.details.DetailsFragment
import io.valretec.testapp.ui.main.loaddetails.documents.DocumentsFragment

class DetailsPagerAdapter(
    fragment: Fragment,
    val variant: Int,
) : FragmentPageAdapter(fragment) {

    override fun getItemCount(): Int = 2

    /**
     * Variant 0 gives the loaddetails DetailsFragment and DocumentsFragment; any other value, such
     * as 1 or -1, gives the stop versions. A position other than 0 or 1 throws
     * IllegalArgumentException.
     */
    override fun createFragment(position: Int): Fragment = when (variant) {
        0 -> when (position) {
            0 -> DetailsFragment()
            1 -> DocumentsFragment()
            else -> throw IllegalArgumentException("Unknown the details position - $position")
        }
        else -> when (position) {
            0 -> io.valretec.testapp.ui.main.stop.details.DetailsFragment()
            1 -> io.valretec.testapp.ui.main.stop.documents.DocumentsFragment()
            else -> throw IllegalArgumentException("Unknown the details position - $position")
        }
    }
}
