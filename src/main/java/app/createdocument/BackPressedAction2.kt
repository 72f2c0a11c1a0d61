/*
 * Adapts the activity's back-press handling into a no-argument function that can be passed as a
 * callback.
 */
package app.createdocument

import io.valretec.testapp.ui.create_document.CreateDocumentActivity

class BackPressedAction2(
    private val activity: CreateDocumentActivity
) : () -> Unit {
    override fun invoke() = activity.onBackPressed()
}
