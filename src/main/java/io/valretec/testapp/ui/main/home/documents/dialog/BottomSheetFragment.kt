/*
 * Shows a bottom sheet with two text actions and reports each tap to the caller through callbacks,
 * which must be set before the sheet is shown. A tap on txtDelete runs onCancel and a tap on
 * txtReUpload runs onConfirm; either tap then dismisses the sheet, and an unset callback is simply
 * skipped.
 */
package io.valretec.testapp.ui.main.home.documents.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import app.databinding.DualTextBinding

import io.valretec.prodapp.R

class BottomSheetFragment : BottomSheetDialogFragment() {
    var onConfirm: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null
    /**
     * Set only between onCreateView and onDestroyView, so the sheet does not keep a destroyed view
     * alive.
     */
    private var binding: DualTextBinding? = null
    override fun getTheme() = R.style.BaseBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DualTextBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.txtDelete?.setOnClickListener {
            onCancel?.invoke()
            dismiss()
        }

        binding?.txtReUpload?.setOnClickListener {
            onConfirm?.invoke()
            dismiss()
        }

    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
