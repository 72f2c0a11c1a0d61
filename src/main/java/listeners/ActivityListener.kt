package listeners

import android.app.Activity

/**
 * A listener that belongs to an activity and gives it out.
 */
interface ActivityListener {
    val activity: Activity
}
