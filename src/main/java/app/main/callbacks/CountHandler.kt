/*
 * Forwards a document count to MainActivity's static badge update for this activity.
 */
package app.main.callbacks

import io.valretec.testapp.ui.main.MainActivity

class CountHandler(private val activity: MainActivity) : (Int) -> Unit {
    override fun invoke(count: Int) {
        MainActivity.updateDocumentsBadge(activity, count)
    }
}
