package app.edit

import io.valretec.scan_document.ui.edit.EditActivity

/**
 * Pushes the current page number into the binding, and when it is 0, also sets the selected page
 * to 0.
 */
class EditPageIndexObserver(private val activity: EditActivity) : Function1<Int?, Unit> {
    override fun invoke(currentPage: Int?) {
        activity.binding.setCurrentPage(currentPage)
        if (currentPage == 0) {
            activity.binding.setSelectedPage(0)
        }
    }
}
