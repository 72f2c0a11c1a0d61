package io.valretec.testapp.ui.main.scorecard

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import app.model.Scorecard
import dagger.hilt.android.AndroidEntryPoint
import errors.ErrorHandler
import databinding.DetailsBinding
import databinding.NoInternetConnectionBinding
import io.valretec.prodapp.R
import loading.LoadingDialog
import views.ViewLookup

@AndroidEntryPoint
class ScorecardFragment : Hilt_ScorecardFragment() {

    private val viewModel: ScorecardViewModel by viewModels()
    private lateinit var loadingDialog: LoadingDialog
    private var binding: DetailsBinding? = null
    /**
     * Throws IllegalArgumentException if read before onViewCreated sets binding or after
     * onDestroyView clears it.
     */
    private val _binding get() = requireNotNull(binding)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Built in onAttach so the lateinit dialog exists before onViewCreated observes
        // exposedLoading; cancelable = false stops the user dismissing it while loading.
        loadingDialog = LoadingDialog.LoadingDialogBuilder(context).apply { cancelable = false }.build()
    }

    /**
     * An inflated view hierarchy is set to be attached to after at the onCreateView,
     * which has been finished. This method is often initialized with UI and adaptor.
     * @param view view of the fragment which has from the return of [onCreateView] method.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fails with the id of the first view missing from the layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup ends in missingView, so a layout without one of these ids fails here, naming
        // the first absent id, instead of failing later on first use.
        val actionBar = ViewLookup.findChildViewById(R.id.action_bar, view) as RelativeLayout?
            ?: missingView(R.id.action_bar)
        val btnBack = ViewLookup.findChildViewById(R.id.btn_back, view) as AppCompatImageButton?
            ?: missingView(R.id.btn_back)
        val cardDocumentAcceptance = ViewLookup.findChildViewById(R.id.card_document_acceptance, view) as CardView?
            ?: missingView(R.id.card_document_acceptance)
        val cardOnTimePerformance = ViewLookup.findChildViewById(R.id.card_on_time_performance, view) as CardView?
            ?: missingView(R.id.card_on_time_performance)
        // No cast here, since NoInternetConnectionBinding.bind takes any View and finds its own
        // children.
        val noInternetConnectionView = ViewLookup.findChildViewById(R.id.layout_no_internet_connection, view)
            ?: missingView(R.id.layout_no_internet_connection)
        val layoutNoInternetConnection = NoInternetConnectionBinding.bind(noInternetConnectionView)
        val tvDocumentAcceptance = ViewLookup.findChildViewById(R.id.tv_document_acceptance, view) as AppCompatTextView?
            ?: missingView(R.id.tv_document_acceptance)
        val tvOnTimePerformance = ViewLookup.findChildViewById(R.id.tv_on_time_performance, view) as AppCompatTextView?
            ?: missingView(R.id.tv_on_time_performance)
        val tvTotalStops = ViewLookup.findChildViewById(R.id.tv_total_stops, view) as AppCompatTextView?
            ?: missingView(R.id.tv_total_stops)
        // the root of the layout is a ConstraintLayout
        view as ConstraintLayout
        // Valid only from here until onDestroyView sets binding back to null.
        binding = DetailsBinding(
            actionBar,
            btnBack,
            cardDocumentAcceptance,
            cardOnTimePerformance,
            layoutNoInternetConnection,
            tvDocumentAcceptance,
            tvOnTimePerformance,
            tvTotalStops
        )

        _binding.btnBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // A null score is skipped, so the last values shown stay on screen.
        viewModel.scorecardFlow.observe(viewLifecycleOwner) { score ->
            (score as Scorecard?)?.let { updateScorecard(_binding, it.numberOfStops, it.onTimePerformance.removeSuffix("%").toIntOrNull() ?: 0, it.documentAcceptance) }
        }
        viewModel.scorecardLiveData.observe(viewLifecycleOwner) {
            // False shows the banner; a later true hides it again.
            _binding.apply {
                layoutNoInternetConnection.root.visibility = if (!it) View.VISIBLE else View.GONE
            }
        }

        // Show or hide ProgressBar
        viewModel.exposedLoading.observe(viewLifecycleOwner, loadingDialog::setVisibility)

        viewModel.exposedError.observe(viewLifecycleOwner, ::resolveException)

    }

    /**
     * This method is invoked when the view previously created is
     * being removed from the fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view hierarchy is not kept alive by this
        // fragment.
        binding = null
    }

    //====================================Helper Method =====================================//

    /**
     * Hands a failed load to the host activity. The error is dropped when the fragment is
     * detached or when its activity is not an ErrorHandler.
     */
    private fun resolveException(error: Throwable) {
        (activity as? ErrorHandler)?.handleError(error)
    }

    /**
     * Method will update score card
     * @param binding [DetailsBinding]
     * @param totalStops [Int]
     * @param onTimePercent [Int]
     * @param docAcceptance [String]
     */
    private fun updateScorecard(binding: DetailsBinding, totalStops: Int, onTimePercent: Int, docAcceptance: String) {
        binding.tvOnTimePerformance.text = getString(R.string.percent, onTimePercent)
        binding.tvDocumentAcceptance.text = docAcceptance
        binding.tvTotalStops.text = totalStops.toString()
    }

}
