/*
 * Decides which storage, notification, battery and alarm permissions the app still needs on the
 * running Android version, and builds the requests or settings-screen intents to obtain them. Each
 * intent getter returns null when the version is too old or no activity can handle the intent;
 * otherwise it tags the intent with a fixed request code. The matching is...Result methods compare
 * a returned IntentResult against the same codes, so a code changed in one place must change in
 * the other. Storage needs split at Android R: all-files access applies from R up, and the legacy
 * write permission from M to below R.
 */
package com.evvitia.filesystems.util.android.permissions

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.PowerManager
import android.provider.Settings
import androidx.annotation.ChecksSdkIntAtLeast
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.evvitia.filesystems.util.app.AppUtils
import com.evvitia.filesystems.util.app.RequestPermissions
import com.evvitia.filesystems.util.app.StartIntent

open class AppPermissionsManager(private val app: Application) {

    private val powerManager =
        app.getSystemService(Context.POWER_SERVICE) as PowerManager
    private val packageName = app.packageName

    /**
     * Opens the all-files access screen for this package only, via a package: URI.
     */
    @RequiresApi
    private fun allFilesAccessIntent(): Intent {
        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
        intent.data = Uri.parse("package:$packageName")
        return intent
    }

    private fun appDetailsIntent(): Intent {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.data = Uri.fromParts("package", packageName, null)
        return intent
    }

    /**
     * Null below R or when no settings activity resolves; code 125 is what isAllFilesAccessResult
     * checks.
     */
    fun getAllFilesAccessIntent(): StartIntent? {
        if (!isAllFilesAccessSupported()) return null
        val intent = allFilesAccessIntent()
        if (!AppUtils.canResolveActivity(intent, app)) return null
        return StartIntent(intent, 125)
    }

    /**
     * Null below M or when the intent cannot be resolved; code 124 pairs with isAppDetailsResult.
     */
    fun getAppDetailsIntent(): StartIntent? {
        if (!isAtLeastAndroidM()) return null
        val intent = appDetailsIntent()
        if (!AppUtils.canResolveActivity(intent, app)) return null
        return StartIntent(intent, 124)
    }

    /**
     * Code 126 tags the exact-alarm settings request; only resolvability is checked here.
     */
    @RequiresApi
    fun getExactAlarmIntent(): StartIntent? {
        val intent = exactAlarmIntent()
        if (!AppUtils.canResolveActivity(intent, app)) return null
        return StartIntent(intent, 126)
    }

    /**
     * Null below M or when the intent cannot be resolved; code 123 pairs with
     * isBatteryOptimizationResult.
     */
    fun getBatteryOptimizationIntent(): StartIntent? {
        if (!isAtLeastAndroidM()) return null
        val intent = batteryOptimizationIntent()
        if (!AppUtils.canResolveActivity(intent, app)) return null
        return StartIntent(intent, 123)
    }

    /**
     * True only from M up, with enabled false and the package not yet exempt from battery
     * optimization.
     */
    fun needsBatteryOptimizationExemption(): Boolean {
        return isAtLeastAndroidM()
                && !enabled
                && !powerManager.isIgnoringBatteryOptimizations(packageName)
    }

    @RequiresApi
    private fun exactAlarmIntent(): Intent =
        Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)

    /**
     * Opens the general exemption list rather than a per-app prompt, so no package URI is set.
     */
    @SuppressLint("BatteryLife")
    @RequiresApi
    private fun batteryOptimizationIntent(): Intent =
        Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)

    private fun isPermissionGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(app, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Null below M, where storage permission is granted at install time.
     */
    fun getStoragePermissionRequest(): RequestPermissions? {
        if (!isAtLeastAndroidM()) return null
        return RequestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
    }

    open var enabled = true

    private val settings = app.getSharedPreferences("permissions", Context.MODE_PRIVATE)

    /** Set by the "never ask again" button of the notifications dialog; kept across starts. */
    var neverAskNotifications: Boolean
        get() = settings.getBoolean("never_request_notification_permission", false)
        set(value) = settings.edit().putBoolean("never_request_notification_permission", value).apply()

    /**
     * Null below Android 13, where notifications need no runtime permission, and once it is granted.
     */
    fun getNotificationPermissionRequest(): RequestPermissions? {
        if (Build.VERSION.SDK_INT < 33 || isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS)) return null
        return RequestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
    }

    /**
     * Only one branch can be true on a given version. On SDK 30 the all-files check applies, on
     * SDK 29 only the legacy write check, and below M neither.
     */
    fun needsStoragePermission(): Boolean {
        return needsAllFilesAccess() || needsLegacyStoragePermission()
    }

    fun needsAllFilesAccess(): Boolean {
        // The support check short-circuits first, so isExternalStorageManager is only called from
        // R up, where it exists.
        return isAllFilesAccessSupported() && !Environment.isExternalStorageManager()
    }

    fun needsLegacyStoragePermission(): Boolean {
        return isAtLeastAndroidM()
                && !isAllFilesAccessSupported()
                && !isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Answers from the current all-files access state, so the answer holds however the settings
     * screen was closed.
     */
    fun isAllFilesAccessGranted(result: IntentResult): Boolean {
        return !needsAllFilesAccess()
    }

    fun isAllFilesAccessResult(result: IntentResult): Boolean {
        return result.matchesRequestCode(125)
    }

    fun isStoragePermissionPermanentlyDenied(result: PermissionResult): Boolean {
        return result.isPermissionPermanentlyDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    fun isStoragePermissionGranted(result: PermissionResult): Boolean {
        return result.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    fun isStoragePermissionRequested(result: PermissionResult): Boolean {
        return result.isPermissionRequested(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    fun isAppDetailsResult(result: IntentResult): Boolean {
        return result.matchesRequestCode(124)
    }

    fun isBatteryOptimizationResult(result: IntentResult): Boolean {
        return result.matchesRequestCode(123)
    }

    companion object {
        @ChecksSdkIntAtLeast
        fun isAtLeastAndroidM(): Boolean =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

        @ChecksSdkIntAtLeast
        fun isAtLeastAndroidR(): Boolean =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

        /**
         * All-files access exists from R up, so this matches isAtLeastAndroidR.
         */
        fun isAllFilesAccessSupported(): Boolean {
            return isAtLeastAndroidR()
        }
    }
}
