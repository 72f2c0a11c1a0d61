package td

import android.app.Activity

/**
 * Whatever hosts a screen that may have to leave it for sign-in or an app update: gives the
 * activity to start from.
 */
interface HostProvider {
    val host: Activity
}
