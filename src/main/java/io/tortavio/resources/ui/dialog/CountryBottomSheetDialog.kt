/*
 * Shows every Country value as a list inside a bottom sheet that opens expanded. onCreateView
 * inflates a layout whose root must itself be a RecyclerView. onViewCreated wraps that same view
 * in the binding holder, attaches the adapter and submits the countries. onDestroyView drops the
 * binding so no view outlives its lifecycle.
 */
package io.tortavio.resources.ui.dialog

import app.country.CountryAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding.RecyclerViewHolder
import io.tortavio.resources.R
import ui.util.Country

class CountryBottomSheetDialog : BottomSheetDialogFragment() {

    private var binding: RecyclerViewHolder? = null

    /**
     * The adapter belongs to the fragment rather than the view, so it survives view recreation and
     * is reattached in onViewCreated.
     */
    val adapter = CountryAdapter()

    /**
     * Gives the dialog its bottom-sheet styling instead of the default theme.
     */
    override fun getTheme(): Int = R.style.Theme_valreTec_Light_BottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bottom_sheet_countries, container, false)
            ?: throw NullPointerException("rootView")
        // This cast throws ClassCastException if the layout root is not a RecyclerView.
        return view as RecyclerView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view as RecyclerView
        // binding is non-null only between here and onDestroyView, which requireNotNull below
        // relies on.
        binding = RecyclerViewHolder(recyclerView, recyclerView)
        val countries = Country.values().toList()
        requireNotNull(binding).recyclerView.also { recycler ->
            recycler.adapter = adapter
        }
        adapter.submitList(countries)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).also { dialog ->
            val behavior = dialog.behavior
            // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully instead of at its
            // peek height.
            behavior.setState(3)
        }
    }
}
