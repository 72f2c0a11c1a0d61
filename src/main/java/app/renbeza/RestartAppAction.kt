/*
 * Relaunches the splash screen in a new task and clears the existing task, so no earlier screens
 * stay on the back stack, then sets FCMService.canPushNotifications to true.
 */
package app.renbeza

import android.content.Intent
import io.valretec.testapp.data.service.FCMService
import io.valretec.testapp.ui.main.search_document.SearchDocumentFragment
import io.valretec.testapp.ui.splash.SplashActivity

/**
 * Restarts the application back to the starting screen
 */
class RestartAppAction(
    private val fragment: SearchDocumentFragment
) : () -> Unit {

    override fun invoke() {
        val intent = Intent(fragment.requireActivity(), SplashActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        fragment.startActivity(intent)
        FCMService.canPushNotifications = true
    }
}
