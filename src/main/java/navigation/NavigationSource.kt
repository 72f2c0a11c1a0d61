package navigation

import android.app.Activity

/** The screen an API error navigates from (ApiErrorNavigator): [host] is its activity. */
interface NavigationSource {
    val host: Activity
}
