/*
 * Touch listener that clears input focus in the owning fragment on every touch: kind 0 hides the
 * keyboard of a LoadsFragment, and any other kind clears the search focus of a
 * SearchDocumentFragment.
 */
package app.loads.ui

import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import io.valretec.testapp.ui.main.home.myloads.loads.LoadsFragment
import io.valretec.testapp.ui.main.search_document.SearchDocumentFragment
import extensions.hideKeyboard

class FragmentTouchListener(private val fragment: Fragment, private val kind: Int): View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException when kind and the fragment's actual type
                // don't match, so callers must pair them correctly.
                val fragment = fragment as LoadsFragment
                fragment.hideKeyboard()
            }
            else -> {
                val fragment = fragment as SearchDocumentFragment
                fragment.clearSearchFocus()
            }
        }

        // Returning false leaves the event unconsumed, so the touched view still handles it
        // normally.
        return false
    }
}
