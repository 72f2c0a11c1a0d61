/*
 * Callback that forwards a no-argument invocation to the activity's back-press handling.
 */
package app.createdocument

import io.valretec.testapp.ui.create_document.CreateDocumentActivity

class BackPressedAction3(
    private val activity: CreateDocumentActivity) : () -> Unit {

    override fun invoke() {
        activity.onBackPressed()
    }
}
