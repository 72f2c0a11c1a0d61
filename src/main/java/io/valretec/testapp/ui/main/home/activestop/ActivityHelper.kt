package io.valretec.testapp.ui.main.home.activestop

import android.app.Activity

object ActivityHelper {
    /**
     * Finishes [activity] with [resultCode]; does nothing when the fragment is detached (null).
     */
    fun setResultAndFinish(activity: Activity?, resultCode: Int) {
        activity?.setResult(resultCode)
        activity?.finish()
    }
}
