/*
 * Watches the note field and updates the binding's note-valid flag as the user types.
 */
package app.createdocument

import android.text.Editable
import android.text.TextWatcher
import io.valretec.testapp.ui.create_document.CreateDocumentActivity

class InputTextWatcher(
    private val activity: CreateDocumentActivity
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        s?.trim()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        /*NOP*/
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The note counts as valid only when the new text is not blank; a null sequence leaves the
        // flag unchanged.
        s?.let { activity.binding.setNoteValid(!it.isNullOrBlank()) }
    }
}
