/*
 * Applies a newly chosen camera mode. DOCUMENT turns on real-time detection, shows the detection
 * status and hides the capture button; any other mode does the reverse. The camera fragment is
 * paused, reconfigured and reinitialized, and the mode list scrolls to and highlights the entry at
 * the mode's ordinal.
 */
package app.scanner

import android.view.View
import app.scanning.CameraMode
import io.valretec.scan_document.ui.camera.CameraActivity

class DetectionModeHandler(
    val activity: CameraActivity
): (CameraMode) -> Unit {

    override fun invoke(mode: CameraMode) {
        val isRealTimeDetectionEnabled = mode == CameraMode.DOCUMENT
        activity.run {
            cameraFragment.onPause()
            cameraFragment.setRealTimeDetectionEnabled(isRealTimeDetectionEnabled)
            cameraFragment.initializeCamera()
            binding.tvDetectionStatus.visibility = if (!isRealTimeDetectionEnabled) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // Positions in the mode list are taken to be the CameraMode ordinals.
            binding.rvCameraMode.scrollToPosition(mode.ordinal)
            // Refresh both the previously selected mode and the new one
            cameraModeAdapter.notifyItemChanged(cameraModeAdapter.selectedPosition)
            cameraModeAdapter.selectedPosition = mode.ordinal
            cameraModeAdapter.notifyItemChanged(mode.ordinal)
            binding.btnCapture.visibility = if(isRealTimeDetectionEnabled) View.GONE else View.VISIBLE
        }
    }



}
