package app.main.callbacks

import io.valretec.prodapp.R
import io.valretec.testapp.MVVMApplication
import io.valretec.testapp.ui.main.MainActivity

/**
 * Code 113, posted when the driver taps the active stop in a load's next stops
 * (LordaViaClickHandler, which records ActiveStopFragment as the current screen and lets back
 * through): the next stops this activity shows close and the Active stop tab opens. Other codes,
 * and activities not showing the next stops, are left alone. The code is reset once handled.
 */
class ActiveStopCodeHandler(private val activity: MainActivity) : (Int?) -> Unit {
    override fun invoke(code: Int?) {
        if (code != 113 || activity.supportFragmentManager.findFragmentByTag("LordaViaFragment") == null) return
        activity.onBackPressed()
        NavigationHandler(activity)(R.id.fragment_active_stop)
        MVVMApplication.intLiveData.value = -1
    }
}
