/*
 * Sets the progress bar's visibility from a loading flag, where true hides it and false shows it;
 * nothing changes while the fragment's binding is null.
 */
package app.ui.renbeza

import android.view.View
import io.valretec.testapp.ui.main.home.documents.previous.PreviousDocumentsFragment

class ToggleProgressAction(val fragment: PreviousDocumentsFragment) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        fragment.binding?.progressBar?.visibility = if (isLoading) View.GONE else View.VISIBLE
    }
}
