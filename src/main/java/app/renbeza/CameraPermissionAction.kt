/*
 * Starts capture for a document page: it records the document's ID as the pending page, then opens
 * the camera screen, shows the app settings dialog, or asks for camera permission, depending on
 * the current permission state.
 */
package app.renbeza

import android.Manifest
import android.content.Intent
import io.valretec.core.data.model.document.PreviousDocument
import io.valretec.scan_document.ui.camera.CameraActivity
import io.valretec.testapp.ui.main.search_document.SearchDocumentFragment
import pub.devrel.easypermissions.AppSettingsDialog
import ui.util.isFragmentPermissionGranted

/**
 * Handles camera permission and launches the camera activity
 */
class CameraPermissionAction(
    private val fragment: SearchDocumentFragment,
    private val document: PreviousDocument
) : () -> Unit {

    override fun invoke() {
        val pageId = document.documentID
        // Set before the branch, so the pending page is recorded even when permission must first
        // be granted and the camera is not opened now.
        fragment.viewModel.pendingPage = pageId

        when {
            fragment.isFragmentPermissionGranted(Manifest.permission.CAMERA) -> {
                val intent = Intent(fragment.requireContext(), CameraActivity::class.java)
                intent.putExtra("document_id", pageId)
                fragment.intentLauncher.launch(intent)
            }

            fragment.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> {
                // Settings dialog with its default texts and request code
                AppSettingsDialog.Builder(fragment).build().show()
            }

            else -> {
                fragment.stringLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }
}
