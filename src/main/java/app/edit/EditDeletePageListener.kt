/*
 * Handles a click that closes the filter panel in mode 0 or deletes the page shown in the view
 * pager in any other mode. Deleting clears the page and removes it from the view model's list. It
 * then reports that no pages remain, or posts the new count.
 */
package app.edit

import android.view.View
import io.valretec.scan_document.ui.edit.EditActivity

class EditDeletePageListener(private val activity: EditActivity, private val mode: Int) : View.OnClickListener {

    companion object {
        private const val CANCEL = 0
    }

    override fun onClick(view: View?) {
        when (mode) {
            CANCEL -> closeFilters()
            else -> deletePage()
        }
    }

    private fun closeFilters() {
        activity.binding.setHideFilters(true)
        activity.updateFilterSelection()
    }

    private fun deletePage() {
        if (activity.scrolling) return
        val position = activity.binding.viewPager.currentItem
        activity.viewModel.apply {
            pages.apply {
                get(position).clear()
                removeAt(position)
                // When the last page goes, only pagesEmpty is posted; the adapter is not notified
                // in this branch.
                if (isEmpty()) {
                    pagesEmpty.postValue(true)
                } else {
                    pageCount.postValue(size)
                    // For example, deleting position 2 of 4 posts a count of 3 and removes one
                    // item at position 2.
                    activity.pageAdapter.notifyItemRangeRemoved(position, 1)
                    activity.binding.viewPager.setUserInputEnabled(true)
                }
            }
        }
    }
}
