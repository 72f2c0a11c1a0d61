/*
 * Implements three navigation callbacks: the camera screen moves to document creation, a failed
 * token check goes back to splash with the message, and ignoreMessages does nothing. Each of the
 * first two finishes the calling activity after starting the next one.
 */
package app.navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.listener.ActivityCreatedListener
import io.valretec.scan_document.ui.camera.CameraActivity
import io.valretec.testapp.ui.create_document.CreateDocumentActivity
import io.valretec.testapp.ui.splash.SplashActivity

class NavigationHandler() : ActivityCreatedListener {

    override fun navigateToCreateDocument(activity: CameraActivity, data: Bundle?) {
        val createActivityIntent = Intent(activity, CreateDocumentActivity::class.java).apply {
            // FLAG_ACTIVITY_FORWARD_RESULT passes the camera activity's result target to the new
            // activity, so the creation screen's result goes to the camera's caller even though
            // the camera activity finishes.
            flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
            putExtras(data)
        }
        activity.startActivity(createActivityIntent)
        activity.finish()
    }

    override fun navigateToSplashWithError(providerHostActivity: Activity, messages: String) {
        val intent = Intent(providerHostActivity, SplashActivity::class.java).apply {
            putExtra("VERIFY_TOKEN_FAIL", messages)
        }
        providerHostActivity.startActivity(intent)
        providerHostActivity.finish()
    }

    override fun ignoreMessages(providerHostActivity: Activity, messages: String) {
    }
}
