package io.valretec.testapp.ui.create_document

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import app.createdocument.BackPressedAction2
import app.createdocument.CreateDocumentViewModel
import app.createdocument.DocumentReadyHandler
import app.createdocument.DocumentTitleSetter
import app.createdocument.DocumentTypeHandler
import app.createdocument.DocumentTypeSelectionListener
import app.createdocument.ErrorHandler
import app.createdocument.FocusColorListener
import app.createdocument.GeneratedFileConsumer
import app.createdocument.InputTextWatcher
import app.createdocument.InputTextWatcher2
import app.createdocument.LoadCompleteCallback
import app.createdocument.LoadCompleteHandler
import app.createdocument.LoadDocumentHandler
import app.createdocument.LoadDocumentTypesAction
import app.createdocument.LoadNumberUpdater
import app.createdocument.LoadStopsAction
import app.createdocument.LoadingDialogToggle
import app.createdocument.LocationDialogToggle
import app.createdocument.LocationHandler
import app.createdocument.LogErrorConsumer
import app.createdocument.SaveDocumentAction2
import app.createdocument.SelectDefaultDocumentTypeAction
import app.createdocument.ShowErrorHandler
import app.createdocument.TripNameUpdater
import app.createdocument.UploadDataHandler
import app.createdocument.ConnectErrorHandler
import app.databinding.DocumentDialogBinding
import app.dialogs.ConfirmDialog
import app.dialogs.LocationRequestDialog
import app.dialogs.MessagesDialog
import app.logging.AppLog
import app.ui.listeners.ActionClickListener
import com.google.android.gms.internal.measurement.y0_2
import com.google.android.gms.location.LocationServices
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import extensions.inputMethodManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.tortavio.update_doc.UploadManager
import io.valretec.core.data.model.document.Document
import io.valretec.prodapp.R
import io.valretec.scan_document.injection.component.ScanDocumentComponentParentProvider
import io.valretec.testapp.ui.create_document.bottom_sheet.document_types.DocumentTypeBottomSheet
import io.valretec.testapp.ui.main.MainActivity
import loading.LoadingDialog
import ui.util.isPermissionGranted
import java.io.File

/**
 * Turns a scanned PDF into a document: its type, load, stop, number and note, then asks the
 * server for an upload address and queues the upload (or keeps the document on the device when
 * there is no connection).
 *
 * Extras: FILE_PATH and FILE_CONTENT (the PDF and its text, from the camera), document_id (a
 * document the office requested), NAVIGATION_CAPTURE_DOCS with load_id, load_number, stop_id and
 * stop_name (opened from a load or stop screen). A screen opened for a result gets the document
 * back under DATA_UPLOAD_DOCS and uploads it itself.
 */
class CreateDocumentActivity : AppCompatActivity() {

    lateinit var binding: DocumentDialogBinding
    lateinit var viewModel: CreateDocumentViewModel
    lateinit var uploadManager: UploadManager
    lateinit var locationState: LiveData<Boolean>
    lateinit var loadingDialog: LoadingDialog
    lateinit var confirmDialog: ConfirmDialog
    lateinit var dialogRequestLocation: LocationRequestDialog
    lateinit var documentTypeBottomSheet: DocumentTypeBottomSheet

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = (application as ScanDocumentComponentParentProvider).provideAppComponent()
        uploadManager = component.uploadManager
        locationState = component.loggedInState
        viewModel = CreateDocumentViewModel(
            component.errorRepository,
            component.documentRepository,
            component.userRepository,
            component.sessionStore,
            component.documentsDir,
            uploadManager,
            component.errorParser
        )
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_document)
        loadingDialog = LoadingDialog(this, false)
        confirmDialog = ConfirmDialog(this)
        dialogRequestLocation = LocationRequestDialog(this)
        documentTypeBottomSheet = DocumentTypeBottomSheet(DocumentTypeSelectionListener(this))

        viewModel.run {
            documentTypeObservable.observe(this@CreateDocumentActivity, DocumentTypeHandler(this@CreateDocumentActivity, this))
            titleObservable.observe(this@CreateDocumentActivity, TripNameUpdater(this@CreateDocumentActivity, this))
            stopNumberObservable.observe(this@CreateDocumentActivity, LoadNumberUpdater(this@CreateDocumentActivity, this))
            subtitleObservable.observe(this@CreateDocumentActivity, DocumentTitleSetter(this@CreateDocumentActivity))
            loadingObservable.observe(this@CreateDocumentActivity, LoadingDialogToggle(this@CreateDocumentActivity))
            errorObservable.observe(this@CreateDocumentActivity, ErrorHandler(this@CreateDocumentActivity))
            documentLiveData.observe(this@CreateDocumentActivity, DocumentReadyHandler(this@CreateDocumentActivity))
        }
        locationState.observe(this, LocationDialogToggle(this))

        binding.apply {
            // Confirm stays off until a document type is chosen (DocumentTypeHandler)
            btnConfirm.isEnabled = false

            root.setOnClickListener(ActionClickListener(this@CreateDocumentActivity, 8))
            btnCancel.setOnClickListener { BackPressedAction2(this@CreateDocumentActivity).invoke() }
            btnConfirm.setOnClickListener {
                // A document with no type is not sent
                if (viewModel.documentBody.documentTypeId != null) SaveDocumentAction2(this@CreateDocumentActivity).invoke()
            }
            tvTitle.setOnClickListener { LoadDocumentTypesAction(this@CreateDocumentActivity).invoke() }
            ivClearDocument.setOnClickListener { edtDocumentNote.text?.clear() }
            ivClearLoad.setOnClickListener { edtLoadNumber.text?.clear() }
            edtDocumentNote.addTextChangedListener(InputTextWatcher(this@CreateDocumentActivity))
            edtLoadNumber.addTextChangedListener(InputTextWatcher2(this@CreateDocumentActivity))
            edtDocumentNote.onFocusChangeListener = FocusColorListener(tvNoteLabel, this@CreateDocumentActivity)
            edtLoadNumber.onFocusChangeListener = FocusColorListener(txtLoadNumber, this@CreateDocumentActivity)
        }

        readExtras()

        // The stops can be listed once the load is known
        if (viewModel.documentIdOverride != null) {
            binding.txtLoadNumber.setOnClickListener { LoadStopsAction(this).invoke() }
        }

        // The types are loaded at once; the one the PDF's text names is preselected
        viewModel.loadDocumentTypes(SelectDefaultDocumentTypeAction(viewModel))

        if (isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            val onLocation = LocationHandler(this)
            LocationServices.getFusedLocationProviderClient(this).lastLocation
                .addOnSuccessListener { onLocation(it) }
        }
    }

    /**
     * Fills the view model and the request body from the extras, copies the PDF to where the
     * upload worker reads it and, for a requested document, loads the request.
     */
    private fun readExtras() {
        val extras = intent.extras ?: Bundle()
        // A screen of a load or stop passes its load; its documents are load documents
        viewModel.loadDocumentsOnly = !extras.containsKey("NAVIGATION_CAPTURE_DOCS")
        viewModel.searchText = extras.getString("FILE_CONTENT") ?: ""
        viewModel.documentBody.apply {
            content = extras.getString("FILE_CONTENT") ?: ""
            loadNumber = extras.getString("load_number")
            stopName = extras.getString("stop_name")
            if (extras.get("load_id") is Int) loadId = extras.getInt("load_id")
            if (extras.get("stop_id") is Int) stopId = extras.getInt("stop_id")
            loadNumber?.let { binding.edtLoadNumber.setText(it) }
        }
        viewModel.documentIdOverride = viewModel.documentBody.loadId
        viewModel.stopId = viewModel.documentBody.stopId
        viewModel.stopName = viewModel.documentBody.stopName
        // The load number field's title, "LD-101 - Dock 3", starts with the load number
        viewModel.documentName = viewModel.documentBody.loadNumber

        extras.getString("FILE_PATH")?.let { path ->
            val source = File(path)
            viewModel.documentBody.fileOriginalName = source.name
            // The upload worker reads the file from filesDir/DriverDocs; the e-mail attaches
            // the copy too
            y0_2.a(
                Single.fromCallable { copyToDriverDocs(source) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ GeneratedFileConsumer(viewModel).accept(it) }, { LogErrorConsumer.accept(it) }),
                viewModel.disposables
            )
        }

        if (extras.get("document_id") is Int) {
            viewModel.loadingState.value = true
            y0_2.a(
                viewModel.userService.getDocumentTypesForLoad(
                    extras.getInt("document_id"),
                    LoadDocumentHandler(viewModel),
                    ShowErrorHandler(viewModel)
                ),
                viewModel.disposables
            )
        }
    }

    private fun copyToDriverDocs(source: File): File {
        val dir = File(filesDir, "DriverDocs")
        dir.mkdirs()
        val target = File(dir, source.name)
        source.copyTo(target, true)
        return target
    }

    /**
     * Sends the document's data and asks for its upload address; [complete] says whether the
     * driver is done with the load (null: not asked).
     */
    fun startUpload(complete: Boolean?) {
        viewModel.documentBody.apply {
            documentNumber = binding.edtDocumentNumber.text?.toString()?.trim()
            note = binding.edtDocumentNote.text?.toString()?.trim()
            if (viewModel.loadDocumentsOnly) {
                loadNumber = binding.edtLoadNumber.text?.toString()?.trim()
            }
            stopId = viewModel.stopId
            stopName = viewModel.stopName
            documentId = viewModel.requestedDocument?.idDocument
            isComplete = complete
        }
        viewModel.loadingState.value = true
        y0_2.a(
            viewModel.userService.uploadDocument(
                viewModel.documentBody,
                UploadDataHandler(viewModel),
                ConnectErrorHandler(viewModel)
            ),
            viewModel.disposables
        )
    }

    /**
     * Asks whether the load can be completed, and on the answer starts the upload.
     */
    fun loadRequestedDocument() {
        val loadId = viewModel.documentIdOverride ?: viewModel.documentBody.loadId
        if (loadId == null) {
            startUpload(null)
            return
        }
        viewModel.loadingState.value = true
        y0_2.a(
            viewModel.documentService.getDocumentTypes(
                loadId,
                LoadCompleteCallback(viewModel, LoadCompleteHandler(this)),
                ShowErrorHandler(viewModel)
            ),
            viewModel.disposables
        )
    }

    /**
     * Hands the document to the screen that asked for it, which uploads it.
     */
    fun returnResult(document: Document) {
        setResult(RESULT_OK, Intent().putExtra("DATA_UPLOAD_DOCS", document))
        finish()
    }

    /**
     * The document's upload has been queued here; the screen closes. Captured from a load's
     * screen, the load's next stops follow (MainActivity opens them for NAV_FROM_LOAD_SCREEN).
     */
    fun handleUploadResult(document: Document) {
        AppLog.logger.info("upload queued: ${document.fileOriginalName}")
        if (intent.getStringExtra("NAVIGATION_CAPTURE_DOCS") == "NAV_FROM_LOAD_SCREEN") {
            startActivity(Intent(this, MainActivity::class.java).putExtras(intent).putExtra("NAV_FROM_LOAD_SCREEN", true))
        }
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Shows the server's load-complete message; [onDismiss] runs when it is closed. [kind] is the
     * message's heading: 1 is the load-complete heading.
     */
    fun showLoadCompleteMessage(message: String, onDismiss: () -> Unit, kind: Int) {
        showDialog(if (kind == 1) getString(R.string.load_complete) else "", message, onDismiss)
    }

    fun showErrorDialog(message: String?, onDismiss: (() -> Unit)? = null) {
        MessagesDialog(this).apply {
            setMessage(message)
            this.onDismiss = { onDismiss?.invoke() }
        }.show()
    }

    fun showDialog(title: String, message: String, onDismiss: () -> Unit) {
        MessagesDialog(this).apply {
            setDialogTitle(title)
            setMessage(message)
            this.onDismiss = { onDismiss() }
        }.show()
    }

    fun showBottomSheet(sheet: BottomSheetDialogFragment) {
        sheet.show(supportFragmentManager, sheet.javaClass.simpleName)
    }

    fun hideKeyboardAndClearFocus() {
        inputMethodManager()?.hideSoftInputFromWindow(binding.root.windowToken, 0)
        binding.edtDocumentNote.clearFocus()
        binding.edtDocumentNumber.clearFocus()
        binding.edtLoadNumber.clearFocus()
    }

    override fun onDestroy() {
        loadingDialog.dismiss()
        confirmDialog.dismiss()
        dialogRequestLocation.dismiss()
        viewModel.disposables.dispose()
        super.onDestroy()
    }
}
