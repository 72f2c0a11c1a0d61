/*
 * Shows a load's truck, trailer, note and stop list from a view model shared with the parent
 * fragment, and lets the user pick a PDF to pass back to it. onViewCreated builds the binding from
 * child views, wires the adapter and button, and starts observing; onDestroyView drops the
 * binding. The binding is therefore usable only between those two calls.
 */
package io.valretec.testapp.ui.main.loaddetails.details

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentDetailsBinding as DetailsBinding
import app.tasks.status.Details
import io.valretec.prodapp.R.id as ViewIds
import io.valretec.testapp.ui.main.loaddetails.LoadDetailsViewModel
import javax.inject.Inject
import listener.StopListener
import stops.StopAdapter

@AndroidEntryPoint
class DetailsFragment : Hilt_DetailsFragment() {

    /**
     * Non-null only while the fragment's view exists.
     */
    private var _binding: DetailsBinding? = null

    /**
     * Throws if read before onViewCreated or after onDestroyView.
     */
    private val binding: DetailsBinding
        get() = requireNotNull(_binding)

    // Shares the view model of the parent fragment.
    private val viewModel: LoadDetailsViewModel by viewModels({ requireParentFragment() })

    /**
     * Hilt injects this before onViewCreated runs.
     */
    @Inject
    lateinit var stopAdapter: StopAdapter

    /**
     * Registered as a field because result launchers must be registered before the fragment
     * starts. The picked Uri is null if the user cancels, and it is passed on unchecked.
     */
    private val documentLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { viewModel.processPickedDocument(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returning Nothing lets each elvis branch below satisfy the non-null type of its view.
        // The message names the missing view's resource.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val btnCaptureDocument = ViewBindings.findChildViewById(view, ViewIds.btn_capture_document) as AppCompatButton?
            ?: missingView(ViewIds.btn_capture_document)
        val recyclerStops = ViewBindings.findChildViewById(view, ViewIds.recycler_stops) as RecyclerView?
            ?: missingView(ViewIds.recycler_stops)
        val tvNote = ViewBindings.findChildViewById(view, ViewIds.tv_note) as AppCompatTextView?
            ?: missingView(ViewIds.tv_note)
        val tvNoteLabel = ViewBindings.findChildViewById(view, ViewIds.tv_note_label) as AppCompatTextView?
            ?: missingView(ViewIds.tv_note_label)
        val tvTrailer = ViewBindings.findChildViewById(view, ViewIds.tv_trailer) as AppCompatTextView?
            ?: missingView(ViewIds.tv_trailer)
        val tvTrailerLabel = ViewBindings.findChildViewById(view, ViewIds.tv_trailer_label) as AppCompatTextView?
            ?: missingView(ViewIds.tv_trailer_label)
        val tvTruck = ViewBindings.findChildViewById(view, ViewIds.tv_truck) as AppCompatTextView?
            ?: missingView(ViewIds.tv_truck)
        val tvTruckLabel = ViewBindings.findChildViewById(view, ViewIds.tv_truck_label) as AppCompatTextView?
            ?: missingView(ViewIds.tv_truck_label)
        // The layout's root is a NestedScrollView.
        view as NestedScrollView
        _binding = DetailsBinding(
            btnCaptureDocument, recyclerStops, tvNote, tvNoteLabel,
            tvTrailer, tvTrailerLabel, tvTruck, tvTruckLabel
        )

        // Tells the list that its size may change with its content.
        binding.recyclerStops.setHasFixedSize(false)
        binding.recyclerStops.adapter = stopAdapter

        // Limits the content picker to PDF documents.
        binding.btnCaptureDocument.setOnClickListener { documentLauncher.launch("application/pdf") }

        stopAdapter.listener = StopListener(this)

        // Null states are ignored, so the last shown details stay on screen.
        viewModel.state.observe(viewLifecycleOwner) { it?.let { updateDetails(it) } }

        // Only the second component is used; it shows or hides the capture button.
        viewModel.combinedState.observe(viewLifecycleOwner) { (_, visible) -> binding.btnCaptureDocument.isVisible = visible }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view hierarchy is not kept alive.
        _binding = null
    }

    private fun updateDetails(details: Details) {
        binding.tvTruck.text = details.truck
        binding.tvTrailer.text = details.trailer
        binding.tvNote.text = details.note
        // Hands the new stop list to the adapter.
        stopAdapter.submitList(details.stops)
    }
}
