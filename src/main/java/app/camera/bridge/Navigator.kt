package app.camera.bridge

import android.os.Bundle
import io.valretec.scan_document.ui.camera.CameraActivity

/**
 * Where the camera screen hands on once it is created with a result to pass.
 */
interface Navigator {
    fun onActivityCreated(activity: CameraActivity, savedInstanceState: Bundle?)
}
