/*
 * Shows the downloaded document in a PdfRendererView that is the fragment's root view. It shares
 * DocumentDetailsViewModel with its parent fragment and opens each non-null file published there.
 * The renderer is closed before the view is destroyed.
 */
package io.valretec.testapp.ui.main.documentdetails.document

import android.os.Bundle
import android.view.View
import androidx.camera.core.impl.h1_2
import androidx.fragment.app.viewModels
import com.rajat.pdfviewer.PdfRendererView
import dagger.hilt.android.AndroidEntryPoint
import io.valretec.testapp.ui.main.documentdetails.DocumentDetailsViewModel

@AndroidEntryPoint
class DocumentFragment : Hilt_DocumentFragment() {
    private var _binding: h1_2? = null

    /**
     * Throws if read before onViewCreated or after onDestroyView.
     */
    private val binding get() = requireNotNull(_binding)

    /**
     * Scoped to the parent fragment, so it reads the same instance as the parent.
     */
    private val viewModel: DocumentDetailsViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    override fun onDestroyView() {
        // Release the PDF renderer; a failure here is ignored
        (binding.a as PdfRendererView).runCatching { closePdfRender() }
        super.onDestroyView()
        // Dropped after super so the binding does not outlive the view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initialize the view binding with the PdfRendererView
        _binding = h1_2(view as PdfRendererView)
        viewModel.file.observe(viewLifecycleOwner) { file ->
            val pdfView = binding.a as PdfRendererView
            if (file != null) {
                // Setup the PDF viewer with the file
                pdfView.initWithFile(file)
            }
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
