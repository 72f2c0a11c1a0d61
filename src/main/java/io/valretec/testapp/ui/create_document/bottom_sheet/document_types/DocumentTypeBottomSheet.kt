package io.valretec.testapp.ui.create_document.bottom_sheet.document_types

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.RecyclerBinding as BottomSheetDocumentTypeBinding
import io.valretec.prodapp.R

/**
 * The system recreates a shown sheet (rotation, process restore) through the no-argument
 * constructor, without its listener: that copy closes at once, and the screen opens a new sheet
 * on the next tap.
 */
class DocumentTypeBottomSheet(
    val listener: DocumentTypeAdapter.DocumentTypeListener? = null,
) : BottomSheetDialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView. It is cleared so the sheet does not
     * hold its views after they are destroyed.
     */
    var binding: BottomSheetDocumentTypeBinding? = null

    override fun getTheme(): Int = R.style.BaseBottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottom_sheet_document_type,
            container,
            false,
        )

        // The adapter holds no list of its own. Each bind reads count and items from the listener.
        val adapter = DocumentTypeAdapter(listener!!)
        binding!!.rcvDocumentTypes.adapter = adapter
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
