/*
 * Holds one shared function reference that dismisses whatever Dialog it is given.
 */
package app.ui.documentdetails

import android.app.Dialog

object DismissDialog {
    val DISMISS: (Dialog) -> Unit = Dialog::dismiss
}
