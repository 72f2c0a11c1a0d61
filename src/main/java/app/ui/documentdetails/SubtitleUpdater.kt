/*
 * Shows each value in a DocumentDetailsFragment receiver's subtitle view and hides the view when
 * the text is null or blank.
 */
package app.ui.documentdetails

import androidx.core.view.isGone
import io.valretec.testapp.ui.main.documentdetails.DocumentDetailsFragment

class SubtitleUpdater(private val receiver: Any?) : (String?) -> Unit {
    override fun invoke(subtitle: String?) {
        (receiver as DocumentDetailsFragment).updateSubTitle(subtitle)
    }
}

private fun DocumentDetailsFragment.updateSubTitle(subtitle: String?) {
    // Whitespace-only text counts as blank, so "  " hides the view.
    binding.tvSubtitle.isGone = subtitle.isNullOrBlank()
    binding.tvSubtitle.text = subtitle
}
