/*
 * Shows a bottom sheet with a single tappable text view; a tap runs onSubmit, if the caller set
 * it, and then dismisses the sheet. Each lifecycle step is logged.
 */
package io.valretec.testapp.ui.main.home.documents.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import io.valretec.prodapp.R

import app.databinding.SingleTextViewBinding

import app.logging.AppLog

class SubmitDocumentBottomSheet : BottomSheetDialogFragment() {
    var onSubmit: (() -> Unit)? = null
    private var binding: SingleTextViewBinding? = null
    override fun getTheme() = R.style.BaseBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        AppLog.logger.info("onCreateView")
        binding = SingleTextViewBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        AppLog.logger.info("onDestroyView")
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppLog.logger.info("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // The !! holds because onViewCreated runs after onCreateView has set binding and before
        // onDestroyView clears it.
        binding!!.textView.setOnClickListener {
            onSubmit?.invoke()
            dismiss()
        }

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
