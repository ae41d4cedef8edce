package com.evvitia.filesystems.util.app.update

import android.app.Application
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.evvitia.filesystems.util.async.MutableObservable
import com.evvitia.miravia.main.MainActivity
import logging.Logger
import updater.AppUpdater
import com.evvitia.filesystems.util.app.update.AppUpdateManager as PlayAppUpdateManager

/**
 * Registered as an install-state listener on the Play update manager as soon as it is constructed.
 */
abstract class AppUpdateManager(application: Application, private val logger: Logger) : InstallStateUpdatedListener {

    private val appUpdateManager: PlayAppUpdateManager = AppUpdateManagerFactory.create(application)
    val appUpdateStateObservable = MutableObservable<AppUpdateState>(AppUpdated)
    var appUpdateState: AppUpdateState by appUpdateStateObservable

    @Volatile
    private var pendingBytes: Long = 0

    init {
        appUpdateManager.registerListener(this)
    }

    fun fetchUpdateInfo() {
        // The success result is delivered on the main thread.
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener(TaskExecutors.MAIN_THREAD, this::onAppUpdateInfoChanged)
    }

    abstract fun onAppUpdateInfoChanged(appUpdateInfo: AppUpdateInfo)

    fun startUpdate(mainActivity: MainActivity) {
        when (val state = appUpdateState) {
            is FlexibleUpdateRequired -> {
                logger.info("AppUpdater", "download flexible")

                // Holds the available version code so cancelUpdate can record which version was
                // declined.
                pendingBytes = state.appUpdateInfo.availableVersionCode().toLong()
                try {
                    // Type 0 is a flexible update and 1002 is the request code.
                    appUpdateManager.startUpdateFlowForResult(state.appUpdateInfo, 0, mainActivity, 1002)
                } catch (e: Exception) {
                    reportError("Cannot start flexible update download", e)
                }
            }

            is ImmediateUpdateRequired -> {
                logger.info("AppUpdater", "install immediate")

                // The state is reset before the immediate flow starts, so the update is not
                // offered again while Play handles it.
                appUpdateState = AppUpdated
                try {
                    appUpdateManager.startUpdateFlowForResult(state.appUpdateInfo, 1, mainActivity, 1001)
                } catch (e: Exception) {
                    reportError("Cannot start immediate update install", e)
                }
            }

            is FlexibleUpdateDownloaded -> {
                logger.info("AppUpdater", "install flexible")

                // Update info is fetched again whether completeUpdate succeeds or fails, which
                // refreshes the state.
                appUpdateManager.completeUpdate().addOnCompleteListener { fetchUpdateInfo() }
            }
        }
    }

    fun cancelUpdate() {
        val state = appUpdateState
        // The version is recorded only when cancelling a flexible update with a known version
        // code. The state becomes cancelled in every case.
        if ((state is FlexibleUpdateRequired || state is FlexibleUpdateDownloading) && pendingBytes > 0) {
            (this as AppUpdater).preferences.cancelledUpdateAppVersion = pendingBytes
        }
        appUpdateState = FlexibleUpdateCancelled
    }

    fun reportError(message: String, cause: Exception) {
        logger.error(AppUpdateException(message, cause))
        // Fetches the update info again so the state follows Play's current info after the
        // failure.
        fetchUpdateInfo()
    }

    class AppUpdateException(message: String, cause: Exception) : Exception(message, cause)

    companion object
}
