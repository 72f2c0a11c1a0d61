/*
 * Shows a document in pages with tabs. onAttach builds the page adapter and the loading and
 * message dialogs. onViewCreated then looks up each required child view, wraps the views in a
 * binding, ties the tabs to the pager, and wires the click listeners and view-model observers.
 * onDestroyView dismisses both dialogs and clears the binding, so the binding is usable only
 * between those two calls.
 */
package io.valretec.testapp.ui.main.documentdetails

import adapters.DocumentAdapter
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import callbacks.BatteryObserver
import app.ui.documentdetails.ConnectionStatusUpdater
import app.ui.documentdetails.DismissDialog
import app.ui.documentdetails.DocumentUpdater
import app.ui.documentdetails.ExceptionResolver
import callbacks.LoadStateObserver
import app.ui.documentdetails.ShowDialogFunction
import app.ui.documentdetails.TabConfigurator
import com.google.android.material.datepicker.q_2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.DocumentDetailsBinding
import app.databinding.NoActivityBinding
import app.dialogs.MessagesDialog
import io.valretec.prodapp.R
import app.ui.listeners.IndexedClickListener
import loading.LoadingDialog
import views.ViewFinder

@AndroidEntryPoint
class DocumentDetailsFragment : Hilt_DocumentDetailsFragment() {

    /**
     * Holds a value only while a view exists; it is null before onViewCreated and after
     * onDestroyView.
     */
    private var _binding: DocumentDetailsBinding? = null

    /** The views of the current view; only usable between onViewCreated and onDestroyView. */
    val binding: DocumentDetailsBinding get() = _binding!!

    /**
     * Scoped to this fragment by the viewModels delegate, so it survives view recreation.
     */
    val viewModel by viewModels<DocumentDetailsViewModel>()

    private lateinit var adapter: DocumentAdapter

    private lateinit var loadingDialog: LoadingDialog

    lateinit var messageDialog: MessagesDialog

    /**
     * Runs before any view exists; onViewCreated and onDestroyView rely on the adapter and dialogs
     * being set here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        adapter = DocumentAdapter(fragment = this)
        // With cancelable set to false, the user cannot dismiss the loading dialog.
        loadingDialog = LoadingDialog
            .LoadingDialogBuilder(context)
            .apply { cancelable = false }
            .build()
        messageDialog = MessagesDialog(context = context)
    }

    override fun onDestroyView() {
        loadingDialog.dismiss()
        messageDialog.dismiss()
        super.onDestroyView()
        // Any read of binding after this line throws a NullPointerException from the non-null
        // assertion.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reports a required child view that is absent from the layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup casts to the expected type, so a view of another type throws
        // ClassCastException, and a missing one calls missingView, which throws with the resource
        // name.
        val btnBack = ViewFinder.findChild(R.id.btn_back, view) as AppCompatImageButton?
            ?: missingView(R.id.btn_back)
        val btnSendEmail = ViewFinder.findChild(R.id.btn_send_email, view) as AppCompatImageButton?
            ?: missingView(R.id.btn_send_email)
        val noInternetConnectionView = ViewFinder.findChild(R.id.layout_no_internet_connection, view)
            ?: missingView(R.id.layout_no_internet_connection)
        val noInternetConnection = NoActivityBinding.bind(noInternetConnectionView)
        val pager = ViewFinder.findChild(R.id.pager, view) as ViewPager2?
            ?: missingView(R.id.pager)
        val tab = ViewFinder.findChild(R.id.tab, view) as TabLayout?
            ?: missingView(R.id.tab)
        val tvSubtitle = ViewFinder.findChild(R.id.tv_subtitle, view) as AppCompatTextView?
            ?: missingView(R.id.tv_subtitle)
        val tvTitle = ViewFinder.findChild(R.id.tv_title, view) as AppCompatTextView?
            ?: missingView(R.id.tv_title)
        // The action bar is only checked for presence; it is not kept in the binding.
        ViewFinder.findChild(R.id.view_action_bar, view) ?: missingView(R.id.view_action_bar)

        // Stored in _binding so the public getter works for the listeners and observers set below.
        val binding = DocumentDetailsBinding(
            btnBack,
            btnSendEmail,
            noInternetConnection,
            pager,
            tab,
            tvSubtitle,
            tvTitle
        ).also { this._binding = it }
        val tabConfigurator = TabConfigurator(this, 0)
        val mediator = TabLayoutMediator(binding.tab, binding.pager, tabConfigurator)
        with(binding) {
            with(receiver = btnSendEmail) {
                // INVISIBLE hides the button but keeps its layout space; it is also disabled.
                visibility = View.INVISIBLE
                isEnabled = false
            }
            pager.adapter = adapter
        }
        // Called after pager.adapter is set, because TabLayoutMediator throws
        // IllegalStateException if the pager has no adapter when attached.
        mediator.attach()
        binding.btnBack.setOnClickListener(q_2(this, 11))
        binding.btnSendEmail.setOnClickListener(IndexedClickListener(this, 11))
        messageDialog.onDismiss = DismissDialog
            .DISMISS
        // Tied to viewLifecycleOwner, so the observers stop when the view is destroyed and are
        // registered again on each new view.
        viewModel.cover.observe(viewLifecycleOwner, BatteryObserver(fragment = this))
        viewModel.loadState.observe(viewLifecycleOwner, LoadStateObserver(fragment = this))
        viewModel.file.observe(viewLifecycleOwner, DocumentUpdater(receiver = this))
        viewModel.uiState.observe(viewLifecycleOwner, ConnectionStatusUpdater(receiver = this))
        // Loading values go straight to the loading dialog, not to the fragment.
        viewModel.loading.observe(viewLifecycleOwner, ShowDialogFunction(receiver = loadingDialog))
        viewModel.error.observe(viewLifecycleOwner, ExceptionResolver(receiver = this))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
