/*
 * Reports which storage access is still missing and builds an effect that opens this package's
 * system settings page. The legacy write check applies only from API 23 to 29 and the all-files
 * check only from API 30, so no device gets true from both.
 */
package app.permission

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.PowerManager
import android.provider.Settings
import app.effects.IntentEffect
import app.preferences.AppPreferences
import G.h_2

class StoragePermissions(val app: Application, val preferences: AppPreferences) {
    val powerManager = app.getSystemService(Context.POWER_SERVICE) as PowerManager

    val packageName: String = app.packageName

    fun getAppSettingsIntent(): IntentEffect? {
        if (Build.VERSION.SDK_INT >= 23) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = Uri.fromParts("package", packageName, null)
            // Returns the effect only when some activity can handle the intent; otherwise, and
            // below API 23, the result is null.
            if (intent.resolveActivity(app.packageManager) != null) {
                // 124 is the request code for the app settings screen
                return IntentEffect(intent, 124)
            }
        }
        return null
    }

    fun needsLegacyStoragePermission(): Boolean {
        return Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 30
                && h_2.a(app, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
    }

    companion object {
        @JvmStatic
        fun needsAllFilesAccess(): Boolean {
            val sdkInt = Build.VERSION.SDK_INT
            // The SDK test runs first, so isExternalStorageManager, added in API 30, is never
            // called on older levels.
            return sdkInt >= 30 && !Environment.isExternalStorageManager()
        }
    }

}
