package td

import android.app.Activity

/**
 * Whatever can hand over the activity it runs in (a screen, a fragment's host), so that an API
 * error can navigate from there.
 */
interface HostProvider {
    val host: Activity
}
