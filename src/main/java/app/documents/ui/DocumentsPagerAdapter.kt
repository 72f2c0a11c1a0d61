/*
 * Pages through a fixed list of fragments. The page count is the list size.
 */
package app.documents.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

internal class DocumentsPagerAdapter(
    fragment: Fragment,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the same prebuilt instance, so position must be in 0 until fragments.size.
        return fragments[position]
    }
}
