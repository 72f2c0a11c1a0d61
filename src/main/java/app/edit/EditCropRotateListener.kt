/*
 * Handles a click on the edit screen's crop or rotate control, chosen by the mode given at
 * construction. Mode 0 opens CropActivity for the page now shown in the view pager, and any other
 * mode rotates that page. Both paths return early while activity.scrolling is true. Rotation
 * raises the loading flag and then hands the rotate work to the reactive chain, along with a
 * consumer for success and one for errors.
 */
package app.edit

import android.content.Intent
import android.view.View
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.valretec.scan_document.ui.crop.CropActivity
import io.valretec.scan_document.ui.edit.EditActivity

class EditCropRotateListener(private val activity: EditActivity, private val mode: Int) : View.OnClickListener {

    companion object {
        private const val CROP = 0
    }

    override fun onClick(view: View?) {
        when (mode) {
            CROP -> cropPage()
            else -> rotatePage()
        }
    }

    private fun cropPage() {
        if (activity.scrolling) return
        val currentItem = activity.binding.viewPager.currentItem
        val intent = Intent(activity, CropActivity::class.java)
        intent.putExtra("PAGE", activity.viewModel.pages[currentItem])
        intent.putExtra("IS_EDIT", true)
        // The page goes as the PAGE extra with IS_EDIT set to true, and its result comes back to
        // the activity under request code 1001.
        activity.startActivityForResult(intent, 1001)
    }

    private fun rotatePage() {
        if (activity.scrolling) return
        val currentItem = activity.binding.viewPager.currentItem
        val viewModel = activity.viewModel
        // The action is built with currentItem as it is now, so the adapter refreshes that same
        // position when the work ends.
        val onRotated = EditPageChangedAction(activity, currentItem)
        // Loading is set to true before the work starts, and either consumer sets it back to
        // false.
        viewModel.loading.postValue(true)
        val rotateSubscriber = PageRotateSubscriber(viewModel, currentItem, activity)
        // Rotate on a background scheduler, deliver the result on the main thread
        val single: ni.l_2<Unit> = wi.a_2(rotateSubscriber).d(Schedulers.computation()).b(AndroidSchedulers.mainThread())
        val onSuccess = PageFilterCompleteConsumer<Unit>(viewModel, onRotated)
        val onError = PageRotateErrorConsumer<Throwable>(viewModel)
        single.a(ti.c_2(onSuccess, onError))
    }
}
