package errors

import android.app.Activity

/**
 * An activity that shows the errors of the screens it hosts. Fragments hand their failures to it
 * through [handleError].
 */
interface ErrorHandler {
    val activity: Activity

    /**
     * Shows [e] on this screen; what is shown depends on the kind of error.
     */
    fun showError(e: Throwable?)

    /**
     * Shows [e] on the activity's main thread, so a failure reported from a worker thread can
     * open a dialog.
     */
    fun handleError(e: Throwable?) {
        activity.runOnUiThread { showError(e) }
    }
}
