package ui.util

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * The permission checks of PermissionUtils.kt under the class name its callers import; each hands
 * on to the extension function of the same name.
 */
object PermissionUtils {
    @JvmStatic
    fun hasLocationPermissions(activity: Activity) = activity.hasLocationPermissions()

    @JvmStatic
    fun isPermissionGranted(activity: Activity, permission: String) =
        activity.isPermissionGranted(permission)

    @JvmStatic
    fun isFragmentPermissionGranted(fragment: Fragment, permission: String) =
        fragment.isFragmentPermissionGranted(permission)
}
