/*
 * Shows document search results and runs a camera capture flow for a document. The view model's
 * documents, loading and error LiveData drive the list, the progress bar and a message dialog,
 * observed with the view lifecycle. Capture is a chain: stringLauncher requests a permission, a
 * grant opens CameraActivity through intentLauncher, and an OK result repeats the last search.
 */
package io.valretec.testapp.ui.main.search_document

import app.renbeza.PreviousDocumentAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.DocumentListBinding
import app.dialogs.MessagesDialog
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission as StringInputContract
import keyboard.KeyboardHelper as KeyboardUtils
import app.renbeza.DocumentListObserver
import io.valretec.scan_document.ui.camera.CameraActivity

/**
 * A fragment for [SearchDocumentFragment] show documents list.
 */
@AndroidEntryPoint
class SearchDocumentFragment : Hilt_SearchDocumentFragment() {

    val viewModel: SearchDocumentViewModel by viewModels()
    val searchHelper: PreviousDocumentAdapter = PreviousDocumentAdapter()
    /**
     * The cast runs on every access, so reading it throws if mBinding is null or not a
     * DocumentListBinding; use it only while the view exists.
     */
    val binding: DocumentListBinding get() = mBinding as DocumentListBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.documents.observe(viewLifecycleOwner) { documentsList ->
            clearSearchFocus()
            // A new DocumentListObserver is built for each emitted list and applied to it at once.
            DocumentListObserver(this)(documentsList)
        }
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.apply {
                progressBar.visibility = if (loading) View.VISIBLE else View.GONE
            }
        }
        viewModel.error.observe(viewLifecycleOwner) { error ->
            if (error == null) return@observe
            binding.progressBar.visibility = View.GONE
            // Resetting error to null after dismissal stops LiveData from redelivering the same
            // error, and so another dialog, to the next view's observer; the resulting null hits
            // the early return above.
            showDialog("", error.errorMessage.toString()) { viewModel.error.value = null }
        }
    }

    override fun onDestroy() {
        // Cancels any in-flight search request when the fragment goes away for good.
        if (activity?.isChangingConfigurations != true) viewModel.searchDisposable?.dispose()
        super.onDestroy()
    }

    fun clearSearchFocus() {
        KeyboardUtils.hideKeyboard(this)
        binding.edtSearch.clearFocus()
    }

    fun showDialog(title: String?, message: String, onDismiss: (() -> Unit)?) {
        val dialog = MessagesDialog(requireContext())
        dialog.setDialogTitle(title)
        dialog.setMessage(message)
        dialog.onDismiss = { onDismiss?.invoke() }
        dialog.show()
    }

    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the fragment is STARTED.
     */
    val intentLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK)
            viewModel.search(viewModel.searchQuery)
    }

    /**
     * The Boolean result tells whether the permission was granted; only then is the camera opened,
     * with pendingPage as the "document_id" extra.
     */
    val stringLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        StringInputContract()
    ) { zipFilePath ->
        if (zipFilePath) intentLauncher.launch(Intent(requireContext(), CameraActivity::class.java).putExtra("document_id", viewModel.pendingPage))
    }

    companion object { const val DEFAULT_STATE = 0 }
}
