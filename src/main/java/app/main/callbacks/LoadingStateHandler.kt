package app.main.callbacks

import io.valretec.testapp.ui.main.MainActivity

/**
 * Shows the loading dialog while the main view model reports work in progress; null counts as
 * idle.
 */
class LoadingStateHandler(private val activity: MainActivity) : (Boolean?) -> Unit {
    override fun invoke(isLoading: Boolean?) {
        if (isLoading == true) {
            activity.loadingDialog.show()
        } else {
            activity.loadingDialog.dismiss()
        }
    }
}
