/*
 * Bottom sheet listing the stops from a StopSelectionListener, with that listener's title. When
 * there are no stops, it only sets the layout's expanded flag and adds no list, title or card tap.
 * Otherwise the list height is capped at four rows, and tapping the card closes the sheet. Once
 * the dialog is shown, ExpandSheetOnShowListener is applied to it.
 */
package io.valretec.testapp.ui.create_document.bottom_sheet.loads

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.CardListBinding as BottomSheetLoadListBinding
import io.valretec.prodapp.R
import kotlin.math.min
import app.loads2.ExpandSheetOnShowListener
import app.createdocument.StopSelectionListener

/**
 * The system recreates a shown sheet (rotation, process restore) through the no-argument
 * constructor, without its stops: that copy closes at once, and the screen opens a new sheet on
 * the next tap.
 */
class LoadListBottomSheet(
    val stopData: StopSelectionListener? = null,
) : BottomSheetDialogFragment() {
    /**
     * Valid only between onCreateView and onDestroyView; cleared afterwards so the sheet holds no
     * views once they are gone.
     */
    var binding: BottomSheetLoadListBinding? = null

    override fun getTheme(): Int = R.style.BaseBottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // dismissAllowingStateLoss does not throw when the state has already been saved, which
        // plain dismiss would do.
        if (stopData == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Non-null local copy that shadows the property for the rest of the method.
        val stopData = stopData!!
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottom_sheet_load_list,
            container,
            false,
        )

        if (stopData.stops.isEmpty()) {
            binding!!.expanded = true
        } else {
            binding!!.title = stopData.title
            val stops = stopData.stops
            val lp = binding!!.rcvList.layoutParams
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                80.toFloat(),
                Resources.getSystem().displayMetrics,
            )
            // Show at most four rows of 80dp each.
            val visibleRows = min(4, stops.size)
            // The dp value is converted to pixels with the system display metrics and truncated
            // per row before multiplying. With density 2.0, 2 stops give 2 × 160 = 320px, while 10
            // stops give 4 × 160 = 640px and the rest scroll.
            lp.height = visibleRows * TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                80.toFloat(),
                Resources.getSystem().displayMetrics,
            ).toInt()

            // The listener is handed this sheet.
            val adapter = LoadListAdapter(LoadListStopListener(this))
            binding!!.rcvList.adapter = adapter
            // submitList diffs against the previous list with StopDiffCallback before updating
            // rows.
            adapter.submitList(stopData.stops)

            // Closes the sheet without choosing a stop.
            binding!!.cardRoot.setOnClickListener { dismiss() }
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dialog exists by now, so the listener is set before the sheet first appears.
        dialog?.setOnShowListener(ExpandSheetOnShowListener())
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
