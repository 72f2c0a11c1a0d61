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
import resultcontract.StringInputContract
import utils.KeyboardUtils

/**
 * A fragment for [SearchDocumentFragment] show documents list.
 */
@AndroidEntryPoint
class SearchDocumentFragment : Hilt_SearchDocumentFragment() {

    val viewModel: SearchDocumentViewModel by viewModels()
    val searchHelper: PreviousDocumentAdapter = PreviousDocumentAdapter()
    /**
     * Resolved again on each access, so it is only usable while the fragment has a view.
     */
    val binding: DocumentListBinding get() = requireBinding() as DocumentListBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new list hides the keyboard and takes focus off edtSearch before the results are
        // shown.
        viewModel.documents.observe(viewLifecycleOwner) { documentsList ->
            clearSearchFocus()
            searchHelper.submitList(binding, documentsList, viewModel)
        }
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.apply {
                pgbDocument.visibility = if (loading) View.VISIBLE else View.GONE
            }
        }
        viewModel.error.observe(viewLifecycleOwner) { error ->
            if (error == null) return@observe
            binding.pgbDocument.visibility = View.GONE
            // Resetting error to null on dismiss stops LiveData replaying the same error to the
            // next view's observer.
            showDialog("", error.message.toString()) { viewModel.error.value = null }
        }
    }

    override fun onDestroyView() {
        // Cancels any in-flight search request when the view goes away.
        viewModel.searchDisposable?.dispose()
        super.onDestroyView()
    }

    fun clearSearchFocus() {
        KeyboardUtils.hideKeyboard(this)
        binding.edtSearch.clearFocus()
    }

    fun showDialog(title: String, message: String, onDismiss: () -> Unit) {
        val dialog = MessagesDialog(requireContext())
        dialog.setDialogTitle(title)
        dialog.setMessage(message)
        dialog.onDismiss = { onDismiss() }
        dialog.show()
    }

    /**
     * Registered as a property initializer, so registration happens at construction, before the
     * fragment starts, as registerForActivityResult requires.
     */
    val intentLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Any other result code leaves the current results unchanged.
        if (it.resultCode == Activity.RESULT_OK)
            searchHelper.submitQuery(viewModel)
    }

    val stringLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        StringInputContract()
    ) { zipFilePath ->
        searchHelper.submitZipFile(zipFilePath, viewModel, requireActivity())
    }

    companion object { const val DEFAULT_STATE = 0 }
}
