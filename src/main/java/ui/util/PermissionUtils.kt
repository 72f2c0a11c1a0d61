/*
 * Permission check extensions for activities and fragments, all of which reduce to
 * ContextCompat.checkSelfPermission compared with PERMISSION_GRANTED.
 */
package ui.util

import android.app.Activity
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment

/**
 * On Q and later, either fine or background location is enough; before Q, both fine and coarse
 * must be granted.
 */
fun Activity.hasLocationPermissions() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
    isPermissionGranted(android.Manifest.permission.ACCESS_FINE_LOCATION) ||
        isPermissionGranted(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)
} else {
    isPermissionGranted(android.Manifest.permission.ACCESS_FINE_LOCATION) &&
        isPermissionGranted(android.Manifest.permission.ACCESS_COARSE_LOCATION)
}

fun Activity.isPermissionGranted(permission: String) =
    ContextCompat.checkSelfPermission(this, permission) == PermissionChecker.PERMISSION_GRANTED

/**
 * requireActivity throws if the fragment is not attached, so call this only while attached.
 */
fun Fragment.isFragmentPermissionGranted(permission: String) =
    requireActivity().isPermissionGranted(permission)
