/*
 * Parses a Throwable with the view model's errorParser and stores the resulting Error in the view
 * model's error holder.
 */
package app.renbeza

import io.valretec.testapp.ui.main.search_document.SearchDocumentViewModel

internal class ParsedErrorPublisherCopy(
    private val model: SearchDocumentViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        model.error.value = model.errorParser.parseError(e)
    }
}
