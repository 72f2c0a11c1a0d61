package io.valretec.testapp.ui.main.home.activestop

import androidx.fragment.app.DialogFragment

/**
 * The dialog about cancelling a document of the active stop. It lives in the active stop screen's
 * child fragment manager under [TAG], where the screen looks it up to close it before leaving.
 */
class CancelDocumentDialog : DialogFragment() {

    companion object {
        const val TAG = "CancelDocumentDialog"
    }
}
