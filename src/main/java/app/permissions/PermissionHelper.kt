package app.permissions

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat

/**
 * Sorts the answer to a runtime permission request into the granted and the denied permissions
 * and hands each list to the screen's callbacks.
 */
object PermissionHelper {

    /**
     * Receives the sorted answer of one request. Either list may be reported alone; a request
     * with both kinds reports both, granted first.
     */
    interface PermissionCallbacks : ActivityCompat.OnRequestPermissionsResultCallback {
        fun onPermissionsGranted(requestCode: Int, perms: ArrayList<String>)

        fun onPermissionsDenied(requestCode: Int, perms: ArrayList<String>)
    }

    /**
     * Passes the result of requestPermissions on to every receiver that is a
     * [PermissionCallbacks]; other receivers are skipped.
     */
    @JvmStatic
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
        vararg receivers: Any
    ) {
        val granted = ArrayList<String>()
        val denied = ArrayList<String>()
        permissions.forEachIndexed { index, permission ->
            if (grantResults.getOrNull(index) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission)
            } else {
                denied.add(permission)
            }
        }
        for (receiver in receivers) {
            if (receiver !is PermissionCallbacks) continue
            if (granted.isNotEmpty()) receiver.onPermissionsGranted(requestCode, granted)
            if (denied.isNotEmpty()) receiver.onPermissionsDenied(requestCode, denied)
        }
    }

    /**
     * True when at least one of the denied permissions may no longer be asked for: the system
     * shows no rationale for it any more ("don't ask again", or a policy), so only the app
     * settings can grant it.
     */
    @JvmStatic
    fun isPermanentlyDenied(activity: Activity, perms: List<String>): Boolean =
        perms.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
}
