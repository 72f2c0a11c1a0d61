/*
 * For any value, including null, copies the view model's pages into a new list, returns it as the
 * LIST_PAGES extra with RESULT_OK and finishes the edit screen.
 */
package app.edit

import android.app.Activity
import android.content.Intent
import io.valretec.scan_document.ui.edit.EditActivity

class EditFinishObserver(private val activity: EditActivity) : Function1<Boolean?, Unit> {
    override fun invoke(done: Boolean?) {
        val list = ArrayList(activity.viewModel.pages)
        val data = Intent().apply { putParcelableArrayListExtra("LIST_PAGES", list) }
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }
}
