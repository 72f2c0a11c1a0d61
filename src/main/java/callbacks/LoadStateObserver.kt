package callbacks

import app.ui.documentdetails.SubtitleUpdater
import app.ui.documentdetails.TitleUpdater
import io.valretec.testapp.ui.main.documentdetails.DocumentDetailsFragment
import io.valretec.testapp.ui.main.documentdetails.LoadState

/**
 * Puts the header state on screen: the document's title, and "Load# <load> - <stop>" (or the load
 * alone) as the subtitle; with no load number the subtitle hides.
 */
class LoadStateObserver(private val fragment: DocumentDetailsFragment) : (LoadState?) -> Unit {
    override fun invoke(state: LoadState?) {
        TitleUpdater(fragment)(state?.title)
        val load = state?.loadNumber?.let { loadNumber ->
            state.stopName?.let { "$loadNumber - $it" } ?: loadNumber
        }
        SubtitleUpdater(fragment)(load?.let { "Load# $it" })
    }
}
