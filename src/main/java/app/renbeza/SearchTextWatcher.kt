/*
 * Reacts only after each edit. It shows the clear button when the query has non-whitespace text,
 * and it pushes the full current text into the view model's search subject, with null sent as an
 * empty string, so each edit yields one emission.
 */
package app.renbeza

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.databinding.DocumentListBinding
import io.valretec.testapp.ui.main.search_document.SearchDocumentFragment

/**
 * Watches search text changes and updates list filter
 */
class SearchTextWatcher(
    private val binding: DocumentListBinding,
    private val fragment: SearchDocumentFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        binding.btnClear.visibility =
            if (s.isNullOrBlank())
                View.GONE
            else
                View.VISIBLE

        fragment.viewModel.searchSubject.onNext(s?.toString() ?: "")
    }
}
