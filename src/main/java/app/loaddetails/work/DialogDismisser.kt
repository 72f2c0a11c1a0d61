/*
 * Dismisses whichever dialog it is given, as a reusable function value.
 */
package app.loaddetails.work

import android.app.Dialog

val DialogDismisser: (Dialog) -> Unit = {
    it.dismiss()
}
