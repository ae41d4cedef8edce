/*
 * Tracks Google Play in-app updates through a single state held in appUpdateStateObservable.
 * fetchUpdateInfo asks Play for update info and hands it, on the main thread, to
 * onAppUpdateInfoChanged, which subclasses implement. startUpdate acts on the current state, and
 * handleActivityResult reacts to the flow's outcome using request code 1001 for immediate updates
 * and 1002 for flexible ones. reportError logs failures and refetches the info, and the instance
 * registers itself as an install state listener when it is constructed.
 */
package com.evvitia.filesystems.util.app.update

import android.app.Activity
import android.app.Application
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.evvitia.filesystems.util.async.MutableObservable
import com.evvitia.miravia.main.MainActivity
import com.evvitia.filesystems.util.log.AppLogger
import app.update.AppUpdaterWithPrefs
import com.google.android.play.core.appupdate.AppUpdateManager as PlayAppUpdateManager

abstract class AppUpdateManager(application: Application, @JvmField val logger: AppLogger) : InstallStateUpdatedListener {

    private val appUpdateManager: PlayAppUpdateManager = AppUpdateManagerFactory.create(application)
    /**
     * Starts as AppUpdated until update info arrives.
     */
    val appUpdateStateObservable = MutableObservable<AppUpdateState>(AppUpdated.INSTANCE)
    /**
     * Delegated to the observable, so every read and write of appUpdateState goes through
     * appUpdateStateObservable.
     */
    var appUpdateState: AppUpdateState by appUpdateStateObservable

    @Volatile
    private var pendingBytes: Long = 0

    init {
        appUpdateManager.registerListener(this)
    }

    fun fetchUpdateInfo() {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener(TaskExecutors.MAIN_THREAD, this::onAppUpdateInfoChanged)
    }

    abstract fun onAppUpdateInfoChanged(appUpdateInfo: AppUpdateInfo)

    fun startUpdate(mainActivity: MainActivity) {
        when (val state = appUpdateState) {
            is FlexibleUpdateRequired -> {
                logger.logInfoTagged("AppUpdater", "download flexible")

                // Stored before the flow starts so that a later cancel can record which version
                // was declined; for example, version code 42 is stored as 42L.
                pendingBytes = state.appUpdateInfo.availableVersionCode().toLong()
                try {
                    // Update type 0 is the flexible flow. Request code 1002 routes the result to
                    // the cancel branch in handleActivityResult.
                    appUpdateManager.startUpdateFlowForResult(state.appUpdateInfo, 0, mainActivity, 1002)
                } catch (e: Exception) {
                    reportError("Cannot start flexible update download", e)
                }
            }

            is ImmediateUpdateRequired -> {
                logger.logInfoTagged("AppUpdater", "install immediate")

                // The state is reset before the immediate flow starts, because cancelling that
                // flow closes the app instead of returning to an update state.
                appUpdateState = AppUpdated.INSTANCE
                try {
                    // Update type 1 is the immediate flow.
                    appUpdateManager.startUpdateFlowForResult(state.appUpdateInfo, 1, mainActivity, 1001)
                } catch (e: Exception) {
                    reportError("Cannot start immediate update install", e)
                }
            }

            is FlexibleUpdateDownloaded -> {
                logger.logInfoTagged("AppUpdater", "install flexible")

                // Installs the downloaded update, then refetches the info whether completion
                // succeeds or fails.
                appUpdateManager.completeUpdate().addOnCompleteListener { fetchUpdateInfo() }
            }
        }
    }

    fun cancelUpdate() {
        val state = appUpdateState
        // A version is recorded only for a flexible update with a positive stored version. The
        // cast requires the concrete class to implement AppUpdaterWithPrefs.
        if ((state is FlexibleUpdateRequired || state is FlexibleUpdateDownloading) && pendingBytes > 0) {
            (this as AppUpdaterWithPrefs).preferences.cancelledUpdateAppVersion = pendingBytes
        }
        // Set in every case, so the state leaves the flexible update states even when nothing was
        // saved.
        appUpdateState = FlexibleUpdateCancelled.INSTANCE
    }

    fun reportError(message: String, cause: Exception?) {
        logger.logException(AppUpdateException(message, cause))
        // Refetching lets onAppUpdateInfoChanged set a fresh state after the failure.
        fetchUpdateInfo()
    }

    class AppUpdateException(message: String, cause: Exception?) : Exception(message, cause)

    /**
     * Result of an update flow: 1 (failed) on either request is reported, a cancelled immediate
     * update closes the app and a cancelled flexible one is recorded as declined.
     */
    fun handleActivityResult(result: AppUpdateResult, activity: Activity) {
        logger.logInfoTagged("AppUpdater", "handle result $result")
        /**
         * Results for any other request code are ignored.
         */
        if (!isSuccessfulResult(result)) return
        /**
         * Result code 1 is tested before the request-specific branches. A result of -1, meaning
         * success, matches no branch and does nothing.
         */
        when {
            result.resultCode == 1 -> reportError("Returned from update request: failed", null)
            result.requestCode == 1001 && result.resultCode == 0 -> activity.finishAffinity()
            result.requestCode == 1002 && result.resultCode == 0 -> cancelUpdate()
        }
    }

    companion object {
        /** True for the two update request codes (1001 immediate, 1002 flexible). */
        fun isSuccessfulResult(result: AppUpdateResult) = result.requestCode == 1002 || result.requestCode == 1001
    }
}
