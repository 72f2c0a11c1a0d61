/*
 * Shows or hides the capture-document button in the fragment's binding, following the Boolean
 * passed on each call.
 */
package app.details

import androidx.core.view.isVisible
import io.valretec.testapp.ui.main.stop.details.DetailsFragment

internal class CaptureButtonVisibility(private val fragment: DetailsFragment) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        fragment.requireBinding.captureDocumentButton.isVisible = visible
    }
}
