package permissions

import android.app.AlertDialog
import android.content.Context

/**
 * Explains why a permission is asked for before the system asks. It cannot be cancelled: OK
 * closes it and reports to the listener, which then asks.
 */
class ExplainPermissionDialog(context: Context) : AlertDialog(context) {

    /**
     * Told when the driver has read the explanation.
     */
    fun interface ExplainBackgroundLocationListener {
        fun onExplained()
    }

    /**
     * What to explain.
     */
    sealed interface Param {
        /**
         * Location: explanationText, followed by backgroundPermissionText when
         * shouldExplainBackgroundPermission is set (where background location is a permission of
         * its own).
         */
        data class LocationPermission(
            val explanationText: String,
            val shouldExplainBackgroundPermission: Boolean,
            val backgroundPermissionText: String
        ) : Param
    }

    var listener: ExplainBackgroundLocationListener? = null

    init {
        setCancelable(false)
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok)) { _, _ ->
            listener?.onExplained()
        }
    }

    /**
     * Shows the explanation for [param].
     */
    fun startCheck(param: Param) {
        when (param) {
            is Param.LocationPermission -> setMessage(
                if (param.shouldExplainBackgroundPermission) {
                    param.explanationText + "\n\n" + param.backgroundPermissionText
                } else {
                    param.explanationText
                }
            )
        }
        show()
    }
}
