/*
 * Opens SpeedWarningActivity when told the speed is unsafe; false does nothing.
 */
package app.main.callbacks

import android.content.Intent
import io.valretec.testapp.ui.main.MainActivity
import io.valretec.testapp.ui.speedwarning.SpeedWarningActivity

class UnsafeStatusHandler(private val context: MainActivity) : (Boolean) -> Unit {
    override fun invoke(isUnsafe: Boolean) {
        if (isUnsafe) {
            // An explicit intent started from the activity, so no new-task flag is needed.
            val intent = Intent(context, SpeedWarningActivity::class.java)
            context.startActivity(intent)
        }
    }

}
