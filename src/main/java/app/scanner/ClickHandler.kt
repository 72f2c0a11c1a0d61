/*
 * Handles clicks for three RecyclerView adapters, chosen by source: 0 for CameraModeAdapter, 1 for
 * DocumentsAdapter, and any other value for StopAdapter. self and arg are cast to the types that
 * branch expects, so a pair that does not match throws ClassCastException on click. Mode clicks
 * update the CameraActivity's view model. Document clicks cancel uploads and ask the view model to
 * delete. Stop clicks are forwarded to the adapter's listener.
 */
package app.scanner

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model.stop.Stop as Stop2
import app.scanning.CameraMode
import io.valretec.core.data.model.document.Document
import io.valretec.scan_document.ui.camera.CameraActivity
import io.valretec.scan_document.ui.camera.CameraModeAdapter
import listeners.ActivityListener
import stops.StopAdapter
import ui.documents.list.DeleteDocumentAction
import ui.documents.list.DocumentsAdapter

class ClickHandler(
    val self: RecyclerView.Adapter<*>,
    val arg: Any?,
    val source: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (source) {
            0 -> {
                val ref = self as CameraModeAdapter
                val holder = arg as CameraModeAdapter.ModeViewHolder
                val listener = ref.clickListener
                if (listener != null) {
                    // The adapter position indexes CameraMode.entries, so the list order must
                    // match the enum order. Position 1 selects the second entry and also hides the
                    // detection status text.
                    val position = holder.bindingAdapterPosition
                    val activity = (listener as ActivityListener).activity as CameraActivity
                    activity.viewModel.setCameraMode(CameraMode.entries[position])
                    activity.viewModel.messageCodeLive.postValue(CameraMode.entries[position].ordinal)
                    if (position == 1) {
                        activity.binding.tvDetectionStatus.visibility = View.GONE
                    }
                }
            }
            1 -> {
                val ref = self as DocumentsAdapter
                val holder = arg as DocumentsAdapter.LoadingViewHolder
                val position = holder.bindingAdapterPosition
                // NO_POSITION means the holder is not bound to an item, and using it as an index
                // into the upload list would throw.
                if (position == RecyclerView.NO_POSITION) return
                val document: Document = ref.dataUploadManager.listDataUpload()[position]
                bl.a_2.a.a("cancelUpload ${document.idDocument}")
                // Uploads are cancelled by the document's original file name, not by its id.
                ref.uploadWorkerManager.cancelAllUpload(document.fileOriginalName)
                // viewModel may be null. Then the upload manager still cancels, but the document
                // is not deleted.
                ref.viewModel?.deleteDocument(document, DeleteDocumentAction(ref, document))
            }
            else -> {
                val ref = self as StopAdapter
                // In this branch arg is the Stop itself rather than a view holder. Nothing happens
                // when the adapter has no listener.
                val stop = arg as Stop2
                ref.listener?.onStopClick(stop)
            }
        }
    }
}
