/*
 * Shows the current documents list, builds its view binding by looking up three child views by
 * hand and attaches an injected adapter that shares this fragment's view model and sheet
 * callbacks. onCreateView must run before onViewCreated, which registers a reload callback under
 * the fragment tag and starts observing view model and activity data. Each onResume calls
 * refreshDocuments, which reloads documents and syncs uploads unless hasLoaded is true. onDestroy
 * dismisses any open dialog or sheet, removes the tag callback and clears the binding.
 */
package io.valretec.testapp.ui.main.home.documents.current

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentNoteBinding
import app.dialogs.ConfirmDialog
import ui.documents.list.CallbackObserver
import documentlist.DocumentActions
import ui.documents.list.DocumentsAdapter
import ui.documents.list.HandleResultCodeLambda
import ui.documents.list.OpenDocumentLambda
import ui.documents.list.ProgressChangeCallback
import ui.documents.list.ReloadLambda
import ui.documents.list.RetryUploadLambda
import ui.documents.list.SetFlagLambda
import ui.documents.list.SetLoadingFalseLambda
import ui.documents.list.SetLoadingTrueLambda
import ui.documents.list.SetViewsVisibilityLambda
import ui.documents.list.ShowDocumentsLambda
import ui.documents.list.ShowErrorLambda
import ui.documents.list.UploadDocumentLambda
import io.valretec.core.data.model.document.Document
import io.valretec.prodapp.R
import io.valretec.testapp.MVVMApplication
import io.valretec.testapp.ui.main.MainActivity
import io.valretec.testapp.ui.main.home.documents.DocumentsFragment
import io.valretec.testapp.ui.main.home.documents.dialog.BottomSheetFragment
import io.valretec.testapp.ui.main.home.documents.dialog.SubmitDocumentBottomSheet
import javax.inject.Inject
import location.LocationRequester
import views.ViewFinder

@AndroidEntryPoint
class CurrentDocumentsFragment : Hilt_CurrentDocumentsFragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Scoped to this fragment; the getter reads the delegate each time, so the model is created on
     * first access.
     */
    private val viewModelDelegate = viewModels<CurrentDocumentsViewModel>()
    val viewModel: CurrentDocumentsViewModel
        get() = viewModelDelegate.value

    /**
     * Set in onCreateView and cleared in onDestroy, so it is null before the view exists and after
     * destruction.
     */
    var binding: FragmentNoteBinding? = null

    /**
     * Built in onCreateView; its confirm and cancel buttons call lambdas holding this fragment.
     */
    var loadDialog: ConfirmDialog? = null
    @Inject
    lateinit var documentsAdapter: DocumentsAdapter

    /**
     * Holds only the most recently shown sheet, so onDestroy dismisses that one and no earlier
     * one.
     */
    private var bottomSheet: BottomSheetDialogFragment? = null
    /**
     * refreshDocuments returns early only when this is true; null and false both let loading run.
     */
    var hasLoaded: Boolean? = null
    /**
     * The view lifecycle owner already observing documentLiveData, so repeated onResume calls add
     * no second observer; a recreated view has a new owner and gets a fresh observer.
     */
    private var documentObserverOwner: LifecycleOwner? = null

    private val documentActions: DocumentActions = object : DocumentActions {
        override fun showConfirmSheet(document: Document) {
            val sheetTag = this::class.simpleName
            BottomSheetFragment().apply {
                // Confirm asks for the current position and uploads the document with it, while
                // cancel deletes the document through the view model.
                onConfirm = ShowDocumentAction(fragment = this@CurrentDocumentsFragment, document)
                onCancel = ConfirmDocumentAction(fragment = this@CurrentDocumentsFragment, document)
                this.show(this@CurrentDocumentsFragment.childFragmentManager, sheetTag)
                this@CurrentDocumentsFragment.bottomSheet = this
            }
        }

        override fun showSubmitSheet(document: Document) {
            val sheetTag = this::class.simpleName
            SubmitDocumentBottomSheet().apply {
                // Submit asks the parent DocumentsFragment to open the camera for this document's
                // id.
                onSubmit = NotifyParentDocumentsAction(this@CurrentDocumentsFragment, document)
                this.show(this@CurrentDocumentsFragment.childFragmentManager, sheetTag)
                this@CurrentDocumentsFragment.bottomSheet = this
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_current_documents, container, false)
        // Id of the first required child view that is missing from the layout
        var missingId = R.id.iv_no_document
        val noDocumentImage = ViewFinder.findChildViewById(R.id.iv_no_document, view) as AppCompatImageView?
        if (noDocumentImage != null) {
            missingId = R.id.listUpload
            val listUpload = ViewFinder.findChildViewById(R.id.listUpload, view) as RecyclerView?
            if (listUpload != null) {
                missingId = R.id.tv_no_document_label
                val noDocumentLabel = ViewFinder.findChildViewById(R.id.tv_no_document_label, view) as AppCompatTextView?
                if (noDocumentLabel != null) {
                    binding = FragmentNoteBinding(view as ConstraintLayout, noDocumentImage, listUpload, noDocumentLabel, 1)
                    loadDialog = ConfirmDialog(context = requireContext()).apply {
                        this.setDialogTitle(getString(R.string.load_complete))
                        this.setMessage(message = getString(R.string.are_you_done_with_this_load))
                        onConfirm = SetLoadingTrueLambda(this@CurrentDocumentsFragment)
                        onCancel = SetLoadingFalseLambda(this@CurrentDocumentsFragment)
                    }

                    // The adapter gets its view model, fragment and listener before it is attached
                    // to the list.
                    documentsAdapter.apply {
                        this.viewModel = this@CurrentDocumentsFragment.viewModel
                        this.fragment = this@CurrentDocumentsFragment
                        this.listener = documentActions
                    }

                    binding?.listUpload?.adapter = documentsAdapter
                    return binding?.root
                }
            }
        }
        // Reached only when one of the three required views is absent from the inflated layout.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        super.onDestroy()
        loadDialog?.dismiss()

        bottomSheet?.dismiss()
        // Drops the reload callback registered under this tag in onViewCreated; a fragment without
        // a tag skips this.
        tag?.let { MVVMApplication.lifecycleListener.callbacks.remove(key = it) }
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Subscriptions in the view model end when the fragment detaches for good, not when its
        // view is destroyed or the activity is recreated.
        if (activity?.isChangingConfigurations != true) viewModel.disposables.dispose()
    }

    override fun onResume() {
        super.onResume()
        refreshDocuments()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Removing first leaves exactly one reload callback per tag when the view is recreated;
        // both tag!! calls throw if the fragment was added without a tag.
        MVVMApplication.lifecycleListener.callbacks.remove(key = tag!!)
        MVVMApplication.lifecycleListener.register(
            subscription = tag!!,
            callback = ReloadLambda(this)
        )

        viewModel.run {
            // All observers use viewLifecycleOwner, so they stop when the view is destroyed and
            // are added again for each new view.
            documentsLiveData.observe(viewLifecycleOwner, CallbackObserver(ShowDocumentsLambda(this@CurrentDocumentsFragment)))
            deletedDocumentLiveData.observe(viewLifecycleOwner, CallbackObserver(OpenDocumentLambda(this@CurrentDocumentsFragment)))
            uploadedDocumentLiveData.observe(viewLifecycleOwner, CallbackObserver(RetryUploadLambda(this@CurrentDocumentsFragment)))
            loadingLiveData.observe(viewLifecycleOwner, CallbackObserver(SetViewsVisibilityLambda(this@CurrentDocumentsFragment)))
            errorLiveData.observe(viewLifecycleOwner, CallbackObserver(ShowErrorLambda(this@CurrentDocumentsFragment)))
        }
        (requireActivity() as MainActivity).locationEnabledData.observe(viewLifecycleOwner, CallbackObserver(SetFlagLambda(this)))
        // Result codes published application-wide are handled here for as long as this view lives.
        MVVMApplication.intLiveData.observe(viewLifecycleOwner, CallbackObserver(HandleResultCodeLambda(this)))
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshDocuments() {
        // Once hasLoaded is true, resuming neither reloads documents nor syncs uploads.
        if (hasLoaded == true) return

        viewModel.loadDocuments()
        // After the pending uploads sync, the adapter refreshes its items.
        viewModel.uploadManager.syncDataUpload { documentsAdapter.refreshItems() }
        // Compared by identity: the same view lifecycle means an observer is already attached.
        if (documentObserverOwner === viewLifecycleOwner) return
        documentObserverOwner = viewLifecycleOwner
        (requireActivity() as MainActivity).documentLiveData.observe(
            viewLifecycleOwner, CallbackObserver {
                // Every value must be a Document; anything else makes the cast throw.
                val document = it as Document
                // Starts the waiting upload, reporting progress back to the adapter.
                documentsAdapter.dataUploadManager.uploadWaiting(
                    document, ProgressChangeCallback(documentsAdapter)
                )
            }
        )
    }

    /**
     * Gets the device position first; the upload lambda receives the result together with this
     * document.
     */
    private class ShowDocumentAction(private val fragment: CurrentDocumentsFragment, private val document: Document) : () -> Unit {
        override fun invoke() {
            with(fragment) {
                LocationRequester.getCurrentPosition(requireContext(), UploadDocumentLambda(fragment, document))
            }
        }
    }

    private class ConfirmDocumentAction(private val fragment: CurrentDocumentsFragment, private val document: Document) : () -> Unit {
        override fun invoke() {
            // Deletes with null as the second argument.
            fragment.viewModel.deleteDocument(document, null)
        }
    }

    private class NotifyParentDocumentsAction(private val fragment: CurrentDocumentsFragment, private val document: Document) : () -> Unit {
        /**
         * Throws if the parent fragment is not a DocumentsFragment.
         */
        override fun invoke() {
            (fragment.requireParentFragment() as DocumentsFragment).launchCamera(document.idDocument)
        }
    }
}
