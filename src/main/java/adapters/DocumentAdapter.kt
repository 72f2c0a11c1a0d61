package adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import io.valretec.testapp.ui.main.documentdetails.document.DocumentFragment
import io.valretec.testapp.ui.main.documentdetails.note.NoteFragment

/**
 * The two tabs of a document's details: the document itself, then its note.
 */
class DocumentAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 2

    /**
     * Only the two positions counted by getItemCount exist; any other throws.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> DocumentFragment()
        1 -> NoteFragment()
        else -> throw IllegalArgumentException("Unknown the details position - $position")
    }
}
