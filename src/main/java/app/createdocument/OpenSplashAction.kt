/*
 * Restarts the app at the splash screen and re-enables push notifications.
 */
package app.createdocument

import android.content.Intent
import io.valretec.testapp.data.service.FCMService
import io.valretec.testapp.ui.create_document.CreateDocumentActivity
import io.valretec.testapp.ui.splash.SplashActivity

class OpenSplashAction(
    private val activity: CreateDocumentActivity
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, SplashActivity::class.java)
        // NEW_TASK together with CLEAR_TASK removes the existing task's activities, so the splash
        // screen becomes the root and Back cannot return here.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        FCMService.canPushNotifications = true
    }
}
