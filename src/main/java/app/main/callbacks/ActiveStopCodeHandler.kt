package app.main.callbacks

import android.content.Intent
import androidx.fragment.app.Fragment
import io.valretec.prodapp.R
import io.valretec.testapp.MVVMApplication
import io.valretec.testapp.ui.main.MainActivity

/**
 * Code 113, posted when the driver taps the active stop in a load's next stops
 * (LordaViaClickHandler, which records ActiveStopFragment as the current screen and lets back
 * through): the next stops this activity shows close and the Active stop tab opens. Other codes,
 * and activities not showing the next stops, are left alone. The code is reset once handled.
 * Code 92, posted when a stop's screen shows an active stop (its header and its details tab, which
 * set MainActivity.isStarted): that stop's screen closes and the active stop opens on its own
 * screen (a MainActivity opened with ACTIVE_STOP), whose back button isStarted shows and which
 * finishes that activity, back to the load.
 */
class ActiveStopCodeHandler(private val activity: MainActivity) : (Int?) -> Unit {
    /** The stop screen last handed over: its header and its details tab each post 92. */
    private var handedOver: Fragment? = null

    override fun invoke(code: Int?) {
        val stop = activity.supportFragmentManager.findFragmentByTag("StopFragment")
        if (code == 92 && stop != null && stop !== handedOver) {
            handedOver = stop
            activity.supportFragmentManager.beginTransaction().remove(stop).commit()
            activity.startActivity(Intent(activity, MainActivity::class.java).putExtra("ACTIVE_STOP", true))
        }
        if (code != 113 || activity.supportFragmentManager.findFragmentByTag("LordaViaFragment") == null) return
        activity.onBackPressed()
        NavigationHandler(activity)(R.id.fragment_active_stop)
        MVVMApplication.intLiveData.value = -1
    }
}
