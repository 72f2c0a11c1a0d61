package callbacks

import io.valretec.testapp.ui.main.documentdetails.DocumentDetailsFragment
import java.io.File

/**
 * Watches the document's cover (its downloaded file, or the error raised while downloading it):
 * a failed download shows the error's message in the screen's message dialog. A file, or no
 * result yet, shows nothing.
 */
class BatteryObserver(private val fragment: DocumentDetailsFragment) : (Pair<File?, Throwable?>?) -> Unit {
    override fun invoke(cover: Pair<File?, Throwable?>?) {
        val error = cover?.second ?: return
        fragment.messageDialog.setMessage(error.message)
        fragment.messageDialog.show()
    }
}
