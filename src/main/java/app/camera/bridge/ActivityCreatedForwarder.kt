/*
 * Implements Navigator by passing each activity-created callback, with the camera activity and its
 * saved state, unchanged to the wrapped ActivityCreatedListener.
 */
package app.camera.bridge

import android.os.Bundle
import io.valretec.scan_document.ui.camera.CameraActivity
import app.listener.ActivityCreatedListener

class ActivityCreatedForwarder(
    private val delegate: ActivityCreatedListener
) : Navigator {

    override fun onActivityCreated(activity: CameraActivity, savedInstanceState: Bundle?) {
        delegate.onActivityCreated(activity, savedInstanceState)
    }
}
