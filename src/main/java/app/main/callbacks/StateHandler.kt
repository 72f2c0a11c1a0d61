package app.main.callbacks

import android.content.Intent
import io.valretec.testapp.data.model.State
import io.valretec.testapp.ui.main.MainActivity
import io.valretec.testapp.ui.splash.SplashActivity

/**
 * Follows the main view model's sign-out: the loading dialog while it runs; once it has cleared
 * the session the splash screen starts in a new task, so back cannot return here; a failure
 * shows its message.
 */
class StateHandler(private val activity: MainActivity) : (State<*>?) -> Unit {
    override fun invoke(state: State<*>?) {
        when (state) {
            is State.Loading -> activity.loadingDialog.show()
            is State.Succeeded<*> -> {
                activity.loadingDialog.dismiss()
                activity.navigateTo(
                    SplashActivity::class,
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
            }
            is State.Failure -> {
                activity.loadingDialog.dismiss()
                MainActivity.showMessageDialog(activity, state.error.errorMessage)
            }
            null -> Unit
        }
    }
}
