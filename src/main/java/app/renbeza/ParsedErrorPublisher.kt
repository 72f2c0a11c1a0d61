/*
 * Converts a Throwable into an Error through the view model's errorParser and publishes the result
 * as the current error.
 */
package app.renbeza

import io.valretec.testapp.ui.main.search_document.SearchDocumentViewModel

internal class ParsedErrorPublisher(
    private val model: SearchDocumentViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        model.error.value = model.errorParser.parseError(e)
    }
}
