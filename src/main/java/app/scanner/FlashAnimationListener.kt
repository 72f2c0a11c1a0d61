/*
 * Shows the flash overlay while an animation runs and sets it to INVISIBLE when the animation
 * ends, so it keeps its layout space; repeats change nothing.
 */
package app.scanner

import android.view.View
import android.view.animation.Animation
import io.valretec.scan_document.ui.camera.CameraActivity

class FlashAnimationListener(
    val activity: CameraActivity
): Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
        activity.binding.vFlash.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation) {
        activity.binding.vFlash.let  {
            it.visibility = View.INVISIBLE
        }
    }

    override fun onAnimationRepeat(animation: Animation) {}



}
