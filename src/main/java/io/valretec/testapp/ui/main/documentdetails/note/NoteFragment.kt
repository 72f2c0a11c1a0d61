/*
 * Shows the document's note in a scroll view, or a cover image and title when there is no note.
 * The view is bound by hand after creation and fails fast if a required child is absent. The note
 * from the ViewModel shared with the parent fragment then decides which children are visible. The
 * binding lives only between view creation and destruction.
 */
package io.valretec.testapp.ui.main.documentdetails.note

import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentNoteBinding
import io.valretec.prodapp.R
import io.valretec.testapp.ui.main.documentdetails.DocumentDetailsViewModel

@AndroidEntryPoint
class NoteFragment : Hilt_NoteFragment() {
    private var _binding: FragmentNoteBinding? = null

    private val binding get() = requireNotNull(_binding)

    private val viewModel: DocumentDetailsViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bind the required child views; the id of the first missing one is reported
        var id = R.id.iv_cover
        val ivCover = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_cover)
        if (ivCover != null) {
            id = R.id.tv_note
            val tvNote = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_note)
            if (tvNote != null) {
                id = R.id.tv_title
                val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_title)
                if (tvTitle != null) {
                    // The root must be a ScrollView or this cast throws.
                    _binding = FragmentNoteBinding(view as ScrollView, ivCover, tvNote, tvTitle)
                    viewModel.note.observe(viewLifecycleOwner) { updateNote(it) }
                    return
                }
            }
        }
        // id still holds the last lookup tried, so the message names the first missing view. For
        // example, it names tv_note when iv_cover is found but tv_note is not.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    private fun updateNote(note: String?) {
        // Null and "" both count as empty; then the cover and title show and the note text is
        // hidden, while any other text reverses all three.
        val isEmpty = note.isNullOrEmpty()
        with(binding) {
            tvNote.text = note
            ivCover.isVisible = isEmpty
            tvTitle.isVisible = isEmpty
            tvNote.isVisible = !isEmpty
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
