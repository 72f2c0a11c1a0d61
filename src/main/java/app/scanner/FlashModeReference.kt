/*
 * Reacts to a flash mode change by updating the flash button icon and passing the mode to the
 * camera fragment. This only happens after checking that the first camera the system lists reports
 * a flash unit. With no cameras, no flash, or an exception during the lookup, the button is hidden
 * and neither the icon nor the fragment is touched.
 */
package app.scanner

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.view.View
import app.logging.AppLog
import com.zalmerex.camera.FlashMode
import io.valretec.prodapp.R
import io.valretec.scan_document.ui.camera.CameraActivity

class FlashModeReference(
    private val activity: CameraActivity
): (FlashMode) -> Unit {

    override fun invoke(mode: FlashMode) {
        // The flash button is hidden when the first camera has no flash unit
        try {
            val cameraManager = activity.getSystemService(CameraManager::class.java)
            val availableCameras = cameraManager.cameraIdList
            if (availableCameras.isEmpty()) {
                activity.binding.btnFlashlight.visibility = View.GONE
                return
            }
            val camera = availableCameras[0]
            val characteristics = cameraManager.getCameraCharacteristics(camera)
            // Comparing with true also treats a null characteristic as no flash.
            if (characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) != true) {
                activity.binding.btnFlashlight.visibility = View.GONE
                return
            }
        } catch (e: Exception) {
            AppLog.error(e)
            activity.binding.btnFlashlight.visibility = View.GONE
            return
        }
        // AUTO and ON have their own icons; OFF and any other mode show the off icon.
        activity.binding.btnFlashlight.setImageResource(when (mode) {
            FlashMode.AUTO ->
                R.drawable.ic_flash_auto
            FlashMode.ON ->
                R.drawable.ic_flash_on
            else ->  R.drawable.ic_flash_off
        })
        val fragment = activity.cameraFragment
        // An exception from setFlashMode is discarded without logging, unlike failures in the
        // lookup above.
        runCatching { fragment.setFlashMode(mode) }
    }

}
