/*
 * Handles a click that saves in mode 0 or applies the PHOTO filter through the activity in any
 * other mode. Saving copies the view model's pages into a new list and returns it as LIST_PAGES
 * with RESULT_OK before finishing. This is the same result that EditFinishObserver sends.
 */
package app.edit

import android.app.Activity
import android.content.Intent
import android.view.View
import com.zalmerex.core.FilterType
import io.valretec.scan_document.ui.edit.EditActivity

class EditSaveOrFilterListener(private val activity: EditActivity, private val mode: Int) : View.OnClickListener {

    companion object {
        private const val SAVE = 0
    }

    override fun onClick(view: View?) {
        when (mode) {
            SAVE -> saveAndFinish()
            else -> activity.applyFilter(FilterType.PHOTO)
        }
    }

    private fun saveAndFinish() {
        val list = ArrayList(activity.viewModel.pages)
        val data = Intent().apply { putParcelableArrayListExtra("LIST_PAGES", list) }
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }
}
