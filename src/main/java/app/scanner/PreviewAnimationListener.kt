/*
 * Drives the capture preview through its animation. At the start it shows the captured bitmap full
 * size and re-enables the camera preview. At the end it moves the bitmap to the edit thumbnail,
 * reposts the page count, hides the preview and clears takingPicture; the detection status
 * reappears only in DOCUMENT mode.
 */
package app.scanner

import android.graphics.Bitmap
import android.view.View
import android.view.animation.Animation
import app.ui.camera.CameraBinding
import app.scanning.CameraMode
import io.valretec.scan_document.ui.camera.CameraActivity

class PreviewAnimationListener(
    val binding: CameraBinding,
    val bitmap: Bitmap,
    val activity: CameraActivity
): Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
        binding.ivPreview.setImageBitmap(bitmap)
        binding.ivPreview.visibility = View.VISIBLE
        activity.cameraFragment.setPreviewEnabled(true)
    }
    override fun onAnimationEnd(animation: Animation) {
        binding.ivEdit.setImageBitmap(bitmap)
        activity.viewModel.pageCountState.postValue(activity.viewModel.pages.size)
        binding.ivPreview.visibility = View.INVISIBLE
        activity.takingPicture = false
        binding.tvDetectionStatus.visibility = if(activity.viewModel.cameraModeLive.value == CameraMode.DOCUMENT)
            View.VISIBLE else View.GONE
    }
    override fun onAnimationRepeat(animation: Animation) {}

}
