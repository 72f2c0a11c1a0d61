/*
 * Shows the stop list for a single load. The fragment builds its binding by hand from views it
 * looks up and attaches the injected StopAdapter to the list. It reads the load number, stops,
 * loading flag and errors from LordaViaViewModel, and also reads the FCMService notification flow,
 * handing each value to a handler object built around this fragment or its dialog. Every observer
 * is tied to the view lifecycle. The binding is only valid between onViewCreated and
 * onDestroyView, and the loading dialog must be built in onAttach before any observer can use it.
 */
package io.valretec.testapp.ui.main.next_stops

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentNextStopBinding as DocumentsBinding
import app.ui.util.toFlow as observeFlow
import io.valretec.prodapp.R.id as ViewIds
import io.valretec.testapp.data.service.FCMService
import javax.inject.Inject
import loading.LoadingDialog
import app.lordavia.LordaViaClickHandler
import app.lordavia.ParseMessageFunction
import app.lordavia.ResolveExceptionFunction
import app.lordavia.SetShowFunction
import app.lordavia.UpdateLordaViaFunction
import stops.StopAdapter
import views.ViewLookup

@AndroidEntryPoint
class LordaViaFragment : Hilt_LordaViaFragment() {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so the fragment holds no views once its
     * view is gone.
     */
    var binding: DocumentsBinding? = null

    /**
     * Throws if used before onViewCreated or after onDestroyView, because binding is null outside
     * that window.
     */
    val viewBinding get() = binding ?: throw IllegalArgumentException("Required value was null.")

    val viewModel: LordaViaViewModel by viewModels()

    @Inject lateinit var stopAdapter: StopAdapter

    private lateinit var loadingDialog: LoadingDialog

    /**
     * Created enabled (true), so from registration on, back presses reach this callback instead of
     * the default back handling.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Back presses are consumed and ignored on this screen
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Built here, before any view exists, so that loadingDialog is already initialized when
        // the loading observer and onDestroyView use it.
        val builder = LoadingDialog.LoadingDialogBuilder(context)
        builder.cancelable = false
        loadingDialog = builder.build()

        // Registered with the fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, backPressedCallback)
    }

    override fun onDestroyView() {
        // Dismissed before the view is torn down so the dialog does not outlive the screen that
        // showed it.
        loadingDialog.dismiss()
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Builds the exception for a missing child, naming the view by its resource entry name
        // rather than by its raw integer id.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup is cast to a nullable type, and a missing view throws at once, so the
        // binding is never built with a null child.
        val btnReturnToMyLoads = ViewLookup.findChildView(ViewIds.btn_return_to_my_loads, view) as AppCompatButton?
            ?: throw missingView(ViewIds.btn_return_to_my_loads)
        val constraintAllDone = ViewLookup.findChildView(ViewIds.constraint_all_done, view) as ConstraintLayout?
            ?: throw missingView(ViewIds.constraint_all_done)
        val ivCompleted = ViewLookup.findChildView(ViewIds.iv_completed, view) as AppCompatImageView?
            ?: throw missingView(ViewIds.iv_completed)
        val linearLordaVia = ViewLookup.findChildView(ViewIds.linear_next_stops, view) as LinearLayoutCompat?
            ?: throw missingView(ViewIds.linear_next_stops)
        val rcvStops = ViewLookup.findChildView(ViewIds.rcv_stops, view) as RecyclerView?
            ?: throw missingView(ViewIds.rcv_stops)
        val tvAllDone = ViewLookup.findChildView(ViewIds.tv_all_done, view) as AppCompatTextView?
            ?: throw missingView(ViewIds.tv_all_done)
        val tvHeader = ViewLookup.findChildView(ViewIds.tv_header, view) as AppCompatTextView?
            ?: throw missingView(ViewIds.tv_header)

        // Arguments are passed by position, so their order must match the binding constructor's
        // parameter order.
        binding = DocumentsBinding(
            view as FrameLayout,
            btnReturnToMyLoads,
            constraintAllDone,
            ivCompleted,
            linearLordaVia,
            rcvStops,
            tvAllDone,
            tvHeader
        )
        val loadNumber = viewModel.loadNumber

        // The header text is set to null when the saved state held no load number.
        viewBinding.tvHeader.text = loadNumber?.let { "Load# $it" }

        viewBinding.rcvStops.setHasFixedSize(true)
        viewBinding.rcvStops.adapter = stopAdapter
        viewBinding.btnReturnToMyLoads.setOnClickListener { activity?.finish() }
        // Item clicks in the list go to a LordaViaClickHandler wrapping this fragment.
        stopAdapter.listener = LordaViaClickHandler(this)

        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are added
        // again on the next onViewCreated.
        viewModel.stops
            .observe(viewLifecycleOwner, Observer(UpdateLordaViaFunction(this)))

        viewModel.loading
            .observe(viewLifecycleOwner, Observer(SetShowFunction(loadingDialog)))

        viewModel.error
            .observe(viewLifecycleOwner, Observer(ResolveExceptionFunction(this)))

        // The notification flow is converted to LiveData, so it is collected only while the view
        // lifecycle is at least started.
        FCMService.notificationFlow
            .observeFlow()
            .asLiveData()
            .observe(viewLifecycleOwner, Observer(ParseMessageFunction(this)))
    }

    companion object {
        internal const val DEFAULT_INDEX = 0
    }
}
