/*
 * Watches the load number input and, only in load-documents-only mode, sets loadNumberValid to
 * whether the text has any non-whitespace character.
 */
package app.createdocument

import android.text.Editable
import android.text.TextWatcher
import io.valretec.testapp.ui.create_document.CreateDocumentActivity

class InputTextWatcher2(
    private val activity: CreateDocumentActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (activity.viewModel.loadDocumentsOnly) {
            // Null text leaves the validity flag unchanged.
            if (s != null) {
                // For example, "   " is blank and marks the field invalid, while " 12" is valid.
                val loadNumberValid = !s.isBlank()
                activity.binding.setLoadNumberValid(loadNumberValid)
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        s?.apply { trim() }
    }
}
