/*
 * Closes the camera activity when invoked as a no-argument callback.
 */
package app.scanner

import io.valretec.scan_document.ui.camera.CameraActivity

class FinishActivityAction(
    val activity: CameraActivity
): () -> Unit {

    override fun invoke() {
        activity.finish()
    }


}
