/*
 * Forwards a nullable document file to a DocumentDetailsFragment receiver, whose send-email button
 * is shown and enabled only while a file is present.
 */
package app.ui.documentdetails

import androidx.core.view.isInvisible
import io.valretec.testapp.ui.main.documentdetails.DocumentDetailsFragment
import java.io.File

class DocumentUpdater(private val receiver: Any?) : (File?) -> Unit {
    override fun invoke(path: File?) {
        (receiver as DocumentDetailsFragment).updateDocument(path)
    }
}

private fun DocumentDetailsFragment.updateDocument(path: File?) {
    // Invisible rather than gone, so the button keeps its layout space.
    binding.btnSendEmail.isInvisible = path == null
    binding.btnSendEmail.isEnabled = (path != null)
}
