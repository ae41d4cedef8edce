/*
 * Wraps a permission-request callback's arrays and answers per-permission questions, using the
 * activity for the rationale check.
 */
package com.evvitia.filesystems.util.android.permissions

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat

class PermissionResult(
    private val requestCode: Int,
    private val permissions: Array<String>,
    private val grantResults: IntArray,
    private val activity: Activity,
) {
    /**
     * Uses the first index naming the permission and relies on grantResults being parallel to
     * permissions. A permission absent from the request gives false.
     */
    fun isPermissionGranted(requiredPermission: String): Boolean {
        permissions.forEachIndexed { index, permission ->
            if (permission == requiredPermission) {
                return grantResults[index] == PackageManager.PERMISSION_GRANTED
            }
        }

        return false
    }

    /**
     * False rationale reads as permanently denied. The platform also returns false before any
     * request, so this is meaningful only after a denial.
     */
    fun isPermissionPermanentlyDenied(permission: String): Boolean {
        return !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
    }

    fun isPermissionRequested(permission: String): Boolean {
        return permissions.contains(permission)
    }
}
