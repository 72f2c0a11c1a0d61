/*
 * Stores the saved PDF's text under FILE_CONTENT and its path under FILE_PATH, in the launching
 * intent's extras or in a fresh Bundle when there are none. It then hands them to
 * sessionStore.onActivityCreated.
 */
package app.scanner

import android.os.Bundle
import io.valretec.scan_document.ui.camera.CameraActivity
import java.io.File

class PdfSavedHandler(
    val activity: CameraActivity
): (File, String) -> Unit  {

    override fun invoke(filePDFDocument: File, content: String) {
        val bundle = activity.intent.extras ?: Bundle()
        bundle.putString("FILE_CONTENT", content)
        bundle.putString("FILE_PATH", filePDFDocument.path)
        activity.sessionStore.onActivityCreated(
            activity,
            bundle
        )
    }



}
