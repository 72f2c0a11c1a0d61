/*
 * Shows a newly captured bitmap. While takingPicture is set, it plays a three-part animation on
 * the full-size preview, and PreviewAnimationListener finishes the job when that ends. Otherwise
 * it puts the bitmap straight on the edit thumbnail, posts the page count, re-enables the camera
 * preview and shows the detection status.
 */
package app.scanner

import android.graphics.Bitmap
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import io.valretec.scan_document.ui.camera.CameraActivity

class PreviewBitmapHandler(
    val activity: CameraActivity
): (Bitmap?) -> Unit {

    override fun invoke(bitmap: Bitmap?) {
        if(activity.takingPicture) {
            // In this branch a null bitmap throws NullPointerException.
            val capturedBitmap = bitmap!!
            val binding = activity.binding
            val ivPreview = binding.ivPreview
            val ivEdit = binding.ivEdit
            val animationListener = PreviewAnimationListener(
                binding,
                capturedBitmap,
                activity
            )
            // false lets each child animation keep its own interpolator instead of sharing one.
            val animatorSet = AnimationSet(false)
            // Grows from 30% to full size about the view's centre over the first 100 ms; for
            // example, a 1000-pixel-wide preview starts at 300 pixels.
            val toCenterAnimation = ScaleAnimation(0.3f,
                1f, 0.3f, 1f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f
            )

            // With fillAfter false on every part, the view returns to its layout size and place
            // when the set ends, and the listener then hides it.
            toCenterAnimation.fillAfter = false
            toCenterAnimation.duration = 100
            toCenterAnimation.startOffset = 0
            animatorSet.addAnimation(toCenterAnimation)

            // Shrinks the preview down to the size of the edit thumbnail
            val scaleDownAnimation = ScaleAnimation(
                1f,  (ivEdit.width.toFloat()) / ivPreview.width.toFloat(),
                1f, (ivEdit.height.toFloat()) / ivPreview.height.toFloat(),
                ScaleAnimation.RELATIVE_TO_SELF, 0.0f,
                ScaleAnimation.RELATIVE_TO_SELF, 1.0f
            )
            // The pivot (0, 1) fixes the bottom-left corner; for example, a 1000x1500 preview and
            // a 100x150 thumbnail give scale factors of 0.1 on both axes.
            scaleDownAnimation.fillAfter = false
            scaleDownAnimation.duration = 200
            // The 1000 ms offset leaves the full-size image still for about 900 ms after the grow
            // step; then shrink and move run together until 1200 ms.
            scaleDownAnimation.startOffset = 1000
            animatorSet.addAnimation(scaleDownAnimation)

            // X moves right by the thumbnail's left coordinate, and Y moves by the gap between the
            // two bottoms; for example, preview top 0 and height 1500 with thumbnail top 1600 and
            // height 150 give 1600 − 1500 + 150 = 250 pixels down.
            val moveLeftBottomAnimation = TranslateAnimation(
                0f, (ivEdit.left.toFloat()),
                0f, ((ivEdit.top.toFloat() - (ivPreview.top.toFloat() + ivPreview.height.toFloat())) + ivEdit.height.toFloat()))
            moveLeftBottomAnimation.fillAfter = false
            moveLeftBottomAnimation.duration = 200
            moveLeftBottomAnimation.startOffset  = 1000
            animatorSet.addAnimation(moveLeftBottomAnimation)

            animatorSet.setAnimationListener(animationListener)
            ivPreview.startAnimation(animatorSet)
        } else {
            val binding = activity.binding
            // Here the bitmap may be null, which clears the thumbnail image.
            binding.ivEdit.setImageBitmap(bitmap)
            activity.viewModel.pageCountState.postValue(activity.viewModel.pages.size)
            activity.cameraFragment.setPreviewEnabled(true)
            binding.tvDetectionStatus.visibility = View.VISIBLE
        }
    }



}
