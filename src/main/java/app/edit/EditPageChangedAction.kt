package app.edit

import io.valretec.scan_document.ui.edit.EditActivity

/**
 * Tells the page adapter that the item at the position fixed at construction has changed.
 */
class EditPageChangedAction(private val activity: EditActivity, private val position: Int) : Function0<Unit> {
    override fun invoke() {
        activity.pageAdapter.notifyItemChanged(position)
    }
}
