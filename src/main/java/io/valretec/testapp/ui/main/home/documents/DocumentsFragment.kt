/*
 * Hosts a documents screen made of a tab strip, a pager holding the current and previous document
 * pages, and a list of waiting documents. onCreateView builds and links the views. onViewCreated
 * wires the buttons and subscribes to the host activity's location data, the view model's loading
 * and documents data, and an app-wide badge count; each subscription goes through a handler object
 * given this fragment. Creating or rescanning a document goes through launchCamera, which checks
 * the camera permission before starting the scan screen. Errors reach the user through showError
 * and showErrorDialog.
 */
package io.valretec.testapp.ui.main.home.documents

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DocumentsBinding
import app.dialogs.MessagesDialog
import app.documents.ui.DialogDismissHandler
import app.documents.ui.DialogRefreshHandler
import app.documents.ui.DocumentClickHandler
import app.documents.ui.DocumentsAdapter
import app.documents.ui.DocumentsErrorAction
import app.documents.ui.DocumentsListHandler
import app.documents.ui.DocumentsPagerAdapter
import app.documents.ui.LoadingStateHandler
import app.documents.ui.NoOpBooleanHandler
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import io.valretec.core.data.model.Error
import io.valretec.core.data.model.document.Document
import io.valretec.prodapp.R
import io.valretec.scan_document.ui.camera.CameraActivity
import io.valretec.testapp.MVVMApplication
import io.valretec.testapp.ui.main.MainActivity
import io.valretec.testapp.ui.main.home.documents.current.CurrentDocumentsFragment
import io.valretec.testapp.ui.main.home.documents.previous.PreviousDocumentsFragment
import pub.devrel.easypermissions.AppSettingsDialog
import ui.util.PermissionUtils

@AndroidEntryPoint
class DocumentsFragment : Hilt_DocumentsFragment(), TabLayoutMediator.TabConfigurationStrategy,
    TabLayout.OnTabSelectedListener {

    /**
     * Scoped to the fragment rather than its view, so selectedDocumentId survives while the camera
     * permission request is pending.
     */
    val viewModel: DocumentsViewModel by viewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView, so every later use goes through safe
     * calls.
     */
    var binding: DocumentsBinding? = null

    /**
     * One adapter for the fragment's lifetime, attached to each new list view; its click handler
     * is set in onViewCreated.
     */
    val adapter = DocumentsAdapter()

    /**
     * Holds only the dialog most recently built by showErrorDialog, which is the one onDestroyView
     * dismisses.
     */
    var errorDialog: MessagesDialog? = null

    /** The tab shown first is Current (page 0); onTabSelected follows each change. */
    var showingPrevious = false

    /**
     * AndroidX only accepts registerForActivityResult before the fragment reaches CREATED, which
     * is why both launchers are field initializers.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // The create-document screen's result comes back through the scan screen: its document is
        // uploaded from here, and result code 115 has the current documents page show it
        result.data?.takeIf { result.resultCode == android.app.Activity.RESULT_OK }
            ?.getParcelableExtra<Document>("DATA_UPLOAD_DOCS")
            ?.let { viewModel.uploadManager.uploadDocuments(io.valretec.prodapp.ServerConfig.uploadUrl, it) }
            ?.also { MVVMApplication.intLiveData.value = 115 }
    }

    /**
     * The callback receives only the grant flag, so the document id comes from the value
     * launchCamera stored before asking; a denial does nothing.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            launchCamera(viewModel.selectedDocumentId)
        }
    }

    /**
     * Index 0 gives Current and index 1 gives Previous, matching the page order built in
     * onCreateView; a third page would index past this list and throw.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = listOf(
            getString(R.string.current),
            getString(R.string.previous)
        )[position]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val documentsBinding = DocumentsBinding.inflate(
            inflater,
            container,
            false
        )
        binding = documentsBinding

        val pages = listOf<Fragment>(
            CurrentDocumentsFragment(),
            PreviousDocumentsFragment(),
        )

        documentsBinding.pagerDocumentPages.adapter = DocumentsPagerAdapter(this, pages)
        // Swiping is off, so pages change only through tab taps, which onTabSelected tracks.
        documentsBinding.pagerDocumentPages.isUserInputEnabled = false
        // ViewPager2 hosts its pages in an internal RecyclerView
        (documentsBinding.pagerDocumentPages.getChildAt(0) as RecyclerView).overScrollMode =
            RecyclerView.OVER_SCROLL_NEVER

        // The mediator calls onConfigureTab for each page and keeps the selected tab and the pager
        // page in step.
        TabLayoutMediator(documentsBinding.tabDocumentPages, documentsBinding.pagerDocumentPages, this)
            .attach()

        documentsBinding.rcvWaitingDocuments.adapter = adapter

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        errorDialog?.dismiss()
        // The fragment can outlive its view on the back stack; dropping the binding stops it
        // holding destroyed views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { documentsBinding ->
            documentsBinding.btnSearch.setOnClickListener {
                // The search destination follows the tab that is active when the button is tapped.
                if (showingPrevious) {
                    findNavController(view).navigate(R.id.to_search_documents_fragment)
                } else {
                    findNavController(view).navigate(R.id.to_search_current_documents_fragment)
                }
            }

            documentsBinding.tabDocumentPages.addOnTabSelectedListener(this)

            adapter.clickHandler = DocumentClickHandler(this)

            documentsBinding.btnCreateDocument.setOnClickListener {
                launchCamera(documentId = null)
            }
        }

        val activity = requireActivity() as MainActivity
        // Observers bound to viewLifecycleOwner are removed when the view is destroyed, so they
        // never run after binding has been cleared.
        activity.locationEnabledData.observe(viewLifecycleOwner, LoadingStateHandler(this))

        viewModel.also { vm ->
            with(vm) {
                isLoading.observe(viewLifecycleOwner) {
                    if (it) {
                        // Suppressing layout freezes the list's layout and scrolling while loading
                        // is true.
                        binding?.rcvWaitingDocuments?.suppressLayout(true)
                    } else {
                        binding?.rcvWaitingDocuments?.suppressLayout(false)
                    }
                }
                documents.observe(viewLifecycleOwner, DocumentsListHandler(this@DocumentsFragment))
                isOfflineMode.observe(viewLifecycleOwner, NoOpBooleanHandler)
            }
        }

        MVVMApplication.badgeCountLiveData.observe(viewLifecycleOwner, DialogRefreshHandler(this))
    }

    /**
     * A null id starts a new document and sends no document_id extra. With the permission granted,
     * the scan screen opens at once. If a rationale should be shown, the app settings dialog opens
     * instead of asking again. Otherwise the system prompt is shown, and a grant resumes through
     * permissionLauncher.
     */
    internal fun launchCamera(documentId: Int?) {
        viewModel.selectedDocumentId = documentId

        val permission = Manifest.permission.CAMERA

        if (PermissionUtils.isFragmentPermissionGranted(this, permission)) {
            val intent = Intent(requireContext(), CameraActivity::class.java).apply {
                documentId?.let {
                    putExtra("document_id", it)
                }
            }
            cameraLauncher.launch(intent)
        } else if (shouldShowRequestPermissionRationale(permission)) {
            AppSettingsDialog.Builder(this).build().show()
        } else {
            permissionLauncher.launch(permission)
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Matches on the label text, which works because onConfigureTab sets labels from the same
        // string resources.
        showingPrevious = tab?.text == getString(R.string.previous)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    internal fun showError(error: Error) {
        // Connection failures produce no dialog at all.
        if (error.errorCode == "UNABLE_TO_CONNECT") return
        // A missing upload file gets a local message; any other code shows the error's own
        // message.
        val msg = if (error.errorCode == "COULD_NOT_FIND_FILE") {
            getString(R.string.error_find_file_to_upload)
        } else {
            error.errorMessage
        }
        showErrorDialog(msg!!, DocumentsErrorAction(error, this))
    }

    internal fun showErrorDialog(string: String, action: DocumentsErrorAction?) {
        errorDialog = MessagesDialog(requireContext())
        errorDialog?.setMessage(string)
        // The handler receives the action, which may be null, and runs it when the dialog is
        // dismissed.
        errorDialog?.onDismiss = DialogDismissHandler(action)

        errorDialog?.show()
    }
}
