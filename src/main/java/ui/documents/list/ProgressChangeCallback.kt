/*
 * Treats each received Int as a row position and has the adapter rebind that row.
 */
package ui.documents.list

class ProgressChangeCallback(private val adapter: DocumentsAdapter) : Function1<Int, Unit> {
    override fun invoke(progress: Int) {
        adapter.notifyItemChanged(progress)
    }
}
