package app.documents.ui

import android.content.Intent
import io.valretec.testapp.data.service.FCMService
import io.valretec.testapp.ui.main.home.documents.DocumentsFragment
import io.valretec.testapp.ui.splash.SplashActivity

/**
 * Restarts the app from the splash screen in a fresh task and enables push notifications again
 */
internal class RestartSplashAction(
    private val fragment: DocumentsFragment
): () -> Unit {
    override fun invoke() {
        // CLEAR_TASK together with NEW_TASK removes every existing activity, so the splash screen
        // becomes the task's only activity.
        fragment.startActivity(Intent(fragment.requireActivity(), SplashActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK })
        // Pushes are re-enabled only after the restart has been requested.
        FCMService.canPushNotifications = true
    }
}
