/*
 * Passes the received Int to the adapter as the position of a row to rebind.
 */
package ui.documents.list

class ProgressChangeListener(private val adapter: DocumentsAdapter) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        adapter.notifyItemChanged(p1)
    }
}
