package documentlist

import io.valretec.core.data.model.document.Document

/**
 * What a tap on a current document's card asks its screen for: the re-upload or delete sheet of a
 * document that failed, or the submit sheet of one the office requested.
 */
interface DocumentActions {

    fun showConfirmSheet(document: Document)

    fun showSubmitSheet(document: Document)
}
