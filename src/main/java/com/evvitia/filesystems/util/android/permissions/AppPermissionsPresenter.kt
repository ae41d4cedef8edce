/*
 * Drives the app's permission prompts. It reacts to activity results, runtime permission results
 * and thrown errors by posting dialogs, toasts or intents through the Holder, or by ending the
 * flow with finishPermissionFlow. Each handle method returns true when it consumed its input and
 * false otherwise, so the caller can pass the input elsewhere. Dialog buttons call back into the
 * request and fallback methods, so a refusal leads to a follow-up dialog or to the app settings
 * screen instead of a dead end. A notification permission check starts as soon as the presenter is
 * constructed.
 */
package com.evvitia.filesystems.util.android.permissions

import android.Manifest
import android.os.Build
import app.resources4.StringIds as StringResources
import com.evvitia.filesystems.util.app.AppEvent
import com.evvitia.filesystems.util.app.ShowAlertDialog as ShowDialogEvent
import com.evvitia.filesystems.util.app.ShowToast
import com.evvitia.filesystems.util.ui.TextRes
import com.evvitia.filesystems.partitions.LinuxPartitionAccessDeniedException
import com.evvitia.filesystems.util.lifecycle.launchInBackground
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.filesystems.util.worker.BatteryOptimizationsNotIgnoredException

class AppPermissionsPresenter(
    val holder: Holder,
    val permissionsManager: AppPermissionsManager,
    val logger: AppLogger
) {

    /**
     * Everything shown to the user goes through this interface: dialog texts come from the message
     * getters, and intents, dialogs and toasts are all sent as events through postEvent.
     */
    interface Holder {
        fun finishPermissionFlow()
        fun postEvent(event: AppEvent)
        fun allFilesAccessMessage(): String
        fun storagePermissionMessage(): String
        fun notificationsMessage(): String
        fun batteryOptimizationsMessage(): String
        fun storageFallbackMessage(): String
        fun openSettingsScreen()
    }

    init {
        // Each new presenter starts a notification request unless the user chose never to be asked
        // again.
        checkNotificationPermission()
    }

    /**
     * The order of the branches matters: the first one takes only a granted all-files result, so
     * the second one sees an all-files result only when access was refused, or a return from the
     * app details screen.
     */
    fun handlePermissionResult(result: IntentResult): Boolean {
        when {
            permissionsManager.isAllFilesAccessResult(result) && permissionsManager.isAllFilesAccessGranted(result) -> {
                holder.finishPermissionFlow()
                return true
            }
            permissionsManager.isAllFilesAccessResult(result) || permissionsManager.isAppDetailsResult(result) -> {
                // A denial ends the flow quietly: the screen reloads and shows the access error again.
                holder.finishPermissionFlow()
                return true
            }
            // A result with request code 126 takes this branch as well; if the exemption is still
            // needed afterwards, the user is sent to app settings instead of being asked again.
            permissionsManager.isBatteryOptimizationResult(result) || result.matchesRequestCode(126) -> {
                if (!permissionsManager.needsBatteryOptimizationExemption()) {
                    holder.finishPermissionFlow()
                } else {
                    openAppSettings()
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * Returns false when the result concerns neither notifications nor storage.
     */
    fun handleRequestResult(result: PermissionResult): Boolean {
        when {
            result.isPermissionRequested(Manifest.permission.POST_NOTIFICATIONS) -> {
                // A granted notification permission needs no follow-up, but the result is still
                // consumed.
                if (!result.isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS)) {
                    // canAsk is passed as showGrant. The positive button then
                    // either re-runs the notification check or opens the storage intent.
                    val canAsk = !result.isPermissionPermanentlyDenied(Manifest.permission.POST_NOTIFICATIONS)
                    showNotificationsPermissionFallback(canAsk)
                }
                return true
            }
            permissionsManager.isStoragePermissionRequested(result) -> {
                if (permissionsManager.isStoragePermissionGranted(result)) {
                    holder.finishPermissionFlow()
                } else {
                    // A permanent denial shows an explanatory dialog first, while an ordinary
                    // denial goes straight to app settings.
                    if (permissionsManager.isStoragePermissionPermanentlyDenied(result)) {
                        showStoragePermissionFallback()
                    } else {
                        openAppSettings()
                    }
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * Unknown error types return false so that other handlers can deal with them. An exact-alarm
     * error below API 31 is consumed without any UI.
     */
    fun handleError(error: Throwable): Boolean {
        when (error) {
            is BatteryOptimizationsNotIgnoredException -> showBatteryOptimizationsReason()
            is LinuxPartitionAccessDeniedException -> {
                // The device's support for all-files access decides which explanation is shown,
                // the all-files dialog or the runtime storage permission dialog.
                if (AppPermissionsManager.isAllFilesAccessSupported()) {
                    showAllFilesAccessReason()
                } else {
                    showStoragePermissionReason()
                }
            }
            is ExactAlarmPermissionException -> {
                if (Build.VERSION.SDK_INT >= 31) {
                    askExactAlarmsPermission()
                }
            }
            else -> {
                return false
            }
        }
        return true
    }

    fun checkNotificationPermission() {
        launchInBackground {
            // neverAskNotifications is set by the Never ask again button in the notification
            // fallback dialog, and it stops every later check.
            if (!permissionsManager.neverAskNotifications) {
                // A null request means there is nothing to ask, so no event is posted.
                val event = permissionsManager.getNotificationPermissionRequest() ?: return@launchInBackground
                holder.postEvent(event)
            }
        }
    }

    fun askExactAlarmsPermission() {
        holder.postEvent(ShowDialogEvent { builder ->
            builder.setTitle(StringResources.IDS_Android_ask_alarms_permission)
                .setPositiveButton(StringResources.IDS_Android_allow) { _, _ ->
                    requestExactAlarms()
                }
                .setNegativeButton(StringResources.IDS_Btn_Cancel) { dialog, _ ->
                    dialog.cancel()
                }
        })
    }

    /**
     * Reached only through the Never ask again button in the battery dialog; it sets the enabled
     * flag before ending the flow.
     */
    private fun grantPermission() {
        permissionsManager.enabled = true
        holder.finishPermissionFlow()
    }

    private fun showAllFilesAccessReason() {
        // Pressing Cancel and dismissing the dialog without a button both lead to app settings.
        holder.postEvent(ShowDialogEvent { builder ->
            builder.setMessage(holder.allFilesAccessMessage())
                .setPositiveButton(StringResources.IDS_Android_grant_access) { _, _ ->
                    requestAllFilesAccess()
                }.setNegativeButton(StringResources.IDS_Btn_Cancel) { _, _ ->
                    openAppSettings()
                }.setOnCancelListener {
                    openAppSettings()
                }
        })
    }

    fun requestAllFilesAccess() {
        val intent = permissionsManager.getAllFilesAccessIntent()
        // When no intent is available the flow is not ended; the error is logged under the APP tag
        // and a toast points the user to settings.
        if (intent != null) {
            holder.postEvent(intent)
        } else {
            logger.logError("APP", "All files access requested while not allowed", null)
            holder.postEvent(ShowToast(TextRes(StringResources.IDS_Android_grant_access_to_storage_in_settings)))
        }
    }

    private fun showStoragePermissionReason() {
        holder.postEvent(ShowDialogEvent { builder ->
            builder.setMessage(holder.storagePermissionMessage())
                .setPositiveButton(StringResources.IDS_Android_grant_permission) { _, _ ->
                    requestStorageWrite()
                }.setNegativeButton(StringResources.IDS_Btn_Cancel) { _, _ ->
                    openAppSettings()
                }.setOnCancelListener {
                    openAppSettings()
                }
        })
    }

    fun requestStorageWrite() {
        val event = permissionsManager.getStoragePermissionRequest()
        // A null request is only logged at debug level, so the user gets no feedback.
        if (event != null) {
            holder.postEvent(event)
        } else {
            logger.debug(TAG, "Write to storage requested while not allowed")
        }
    }

    private fun requestExactAlarms() {
        // Below API 31 the manager is never queried, which forces the toast path.
        val intent = if (Build.VERSION.SDK_INT >= 31) permissionsManager.getExactAlarmIntent() else null
        if (intent != null) {
            holder.postEvent(intent)
        } else {
            // The toast and the error log are both sent from a background launch.
            launchInBackground {
                holder.postEvent(ShowToast(TextRes(StringResources.IDS_Android_grant_permission_in_settings)))
                logger.logError(TAG, "No handler for alarm permissions intent", null)
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must pick a button. When showGrant is true,
     * Grant runs the notification check again; when it is false, Grant opens the app details
     * screen.
     */
    private fun showNotificationsPermissionFallback(showGrant: Boolean) {
        holder.postEvent(ShowDialogEvent { builder ->
            builder.setMessage(holder.notificationsMessage())
                .setPositiveButton(StringResources.IDS_Android_grant_permission) { _, _ ->
                    if (showGrant) {
                        checkNotificationPermission()
                    } else {
                        startStorageIntent()
                    }
                }.setNegativeButton(StringResources.IDS_Android_never_ask_again) { _, _ ->
                    permissionsManager.neverAskNotifications = true
                }.setCancelable(false)
        })
    }

    private fun showBatteryOptimizationsReason() {
        // Ok opens the battery optimization intent, while Never ask again goes through
        // grantPermission and ends the flow.
        holder.postEvent(ShowDialogEvent { builder ->
            builder.setMessage(holder.batteryOptimizationsMessage())
                .setPositiveButton(StringResources.IDS_Btn_Ok) { _, _ ->
                    startBatteryOptimizationsIntent()
                }.setNegativeButton(StringResources.IDS_Android_never_ask_again) { _, _ ->
                    grantPermission()
                }.setCancelable(false)
        })
    }

    private fun startBatteryOptimizationsIntent() {
        val intent = permissionsManager.getBatteryOptimizationIntent()
        // A null intent posts nothing and leaves the flow open.
        if (intent != null) holder.postEvent(intent)
    }

    private fun showStoragePermissionFallback() {
        // Offers a single Ok button and cannot be cancelled, so the user always ends up on app
        // details or in settings.
        holder.postEvent(ShowDialogEvent { builder ->
            builder.setMessage(holder.storageFallbackMessage())
                .setPositiveButton(StringResources.IDS_Btn_Ok) { _, _ ->
                    startStorageIntentOrSettings()
                }.setCancelable(false)
        })
    }

    private fun startStorageIntent() {
        // Unlike startStorageIntentOrSettings, a null intent here is silently dropped.
        val intent = permissionsManager.getAppDetailsIntent()
        if (intent != null) holder.postEvent(intent)
    }

    private fun startStorageIntentOrSettings() {
        // Falls back to the settings screen when no app details intent is available.
        val intent = permissionsManager.getAppDetailsIntent()
        if (intent != null) holder.postEvent(intent)
        else openAppSettings()
    }

    private fun openAppSettings() {
        holder.openSettingsScreen()
    }

    companion object {
        /**
         * Used by the debug log in requestStorageWrite and the error log in requestExactAlarms;
         * requestAllFilesAccess logs under its own tag.
         */
        private const val TAG = "APeP"
    }
}
