/*
 * Sets a DocumentDetailsFragment receiver's title text from each emitted value.
 */
package app.ui.documentdetails

import io.valretec.testapp.ui.main.documentdetails.DocumentDetailsFragment

class TitleUpdater(private val receiver: Any?) : (String?) -> Unit {
    override fun invoke(title: String?) {
        (receiver as DocumentDetailsFragment).updateTitle(title)
    }
}

private fun DocumentDetailsFragment.updateTitle(title: String?) {
    // Null becomes an empty title and surrounding whitespace is removed, so " Load 5 " shows "Load
    // 5".
    binding.title.text = title?.trim().orEmpty()
}
