/*
 * Drives Play in-app updates for one activity. When it is created, it passes itself to the
 * manager's c() and runs updateIfRequired. That either starts an immediate flow, or stores the
 * info and shows a flexible-update banner. Install statuses, arriving through onStateUpdate or a
 * checkUpdating query, go through onInstallStateChanged. That method records updateState and
 * switches the banner's button text and enabled state. onUpdateClicked reads updateState to pick
 * the next step. Views arrive later through bindUpdateViews, and every view access is null-safe,
 * so status changes before binding touch no UI.
 */
package com.evvitia.miravia.update

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.evvitia.miravia.api.util.hide
import com.evvitia.miravia.api.util.show
import com.evvitia.lib_util.Tracer

class AppUpdater(private val activity: Activity) : InstallStateUpdatedListener {
    /**
     * Holds the last InstallStatus value seen, starting at 0. onUpdateClicked compares it with
     * DOWNLOADED.
     */
    private var updateState = 0
    /**
     * Assigned only in the flexible branch of handleUpdateIfRequired. startFlexibleUpdate
     * dereferences it with !!, and an exception there is caught and logged.
     */
    private var appUpdateInfo: AppUpdateInfo? = null

    private var updateLayout: View? = null
    private var btnUpdate: Button? = null
    private var imgVCloseUpdate: ImageView? = null
    private var anchorView: View? = null

    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity).apply {
        c(this@AppUpdater)
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so appUpdateManager
     * already exists here.
     */
    init {
        updateIfRequired()
    }

    /**
     * Resumes a developer-triggered update only when the version code passes isValidUpdateCode.
     * The status from b() is forwarded to onInstallStateChanged in every case.
     */
    private fun handleCheckUpdating(appUpdateInfo: AppUpdateInfo) {
        Tracer.debug(TAG, "checkUpdating: UpdateAvailable = ${appUpdateInfo.e()} available code = ${appUpdateInfo.a()}")

        if (appUpdateInfo.e() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
            && isValidUpdateCode(appUpdateInfo.a())
        ) {
            startImmediateUpdate(appUpdateInfo)
        }

        onInstallStateChanged(appUpdateInfo.b())
    }

    /**
     * Three banner states: ready (enabled), downloading (disabled), downloaded (enabled). Each one
     * sets text from a string resource and shows the layout.
     */
    private fun showFlexibleUpdateReady() {
        btnUpdate?.isEnabled = true
        btnUpdate?.text = activity.getString(2131886960)

        updateLayout?.show()
    }

    private fun showDownloading() {
        btnUpdate?.isEnabled = false
        btnUpdate?.text = activity.getString(2131886965)

        updateLayout?.show()
    }


    private fun showDownloadedUpdate() {
        updateLayout?.show()
        btnUpdate?.text = activity.getString(2131886963)
        btnUpdate?.isEnabled = true
    }

    /**
     * Request code 1002 separates this flow's result from the immediate flow's 1001 in the
     * activity's result callback.
     */
    private fun startFlexibleUpdate() {
        try {
            Tracer.debug(TAG, "startFlexibleUpdate")
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo!!,
                AppUpdateType.FLEXIBLE,
                activity,
                APP_UPDATE_FLEXIBLE
            )
        } catch (e: Exception) {
            Tracer.error(TAG, "UpdateFlexible", e)
        }
    }

    /**
     * A failure is only logged; nothing retries or changes updateState.
     */
    private fun startImmediateUpdate(appUpdateInfo: AppUpdateInfo) {
        try {
            Tracer.debug(TAG, "startImmediateUpdate")
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.IMMEDIATE,
                activity,
                APP_IMMEDIATE_UPDATE
            )
        } catch (e: Exception) {
            Tracer.error(TAG, "immediateUpdate", e)
        }
    }

    /**
     * The status is stored before the when block, so a later click sees it even for branches that
     * only log. Only DOWNLOADED and DOWNLOADING change the views, and CANCELED leaves the banner
     * as it was.
     */
    private fun onInstallStateChanged(installStatus: Int) {
        updateState = installStatus

        when (installStatus) {
            InstallStatus.PENDING -> {
                Tracer.debug(TAG, "stateUpdate: Pending")
            }
            InstallStatus.REQUIRES_UI_INTENT -> {
                Tracer.debug(TAG, "stateUpdate: Requires ui intent")
            }
            InstallStatus.INSTALLING -> {
                Tracer.debug(TAG, "stateUpdate: Installing")
            }
            InstallStatus.INSTALLED -> {
                Tracer.debug(TAG, "stateUpdate: Installed")
            }
            InstallStatus.UNKNOWN -> {
                Tracer.debug(TAG, "stateUpdate: Unknown")
            }
            InstallStatus.CANCELED -> {
                Tracer.debug(TAG, "stateUpdate: Cancelled")
            }
            InstallStatus.DOWNLOADED -> {
                Tracer.debug(TAG, "stateUpdate: Downloaded")
                onUpdateDownloaded()
            }
            InstallStatus.DOWNLOADING -> {
                Tracer.debug(TAG, "stateUpdate: Downloading")
                showDownloading()
            }
            InstallStatus.FAILED -> {
                Tracer.debug(TAG, "stateUpdate: Installed")
            }
        }
    }


    private fun updateIfRequired() {
        Tracer.debug(TAG, "updateIfRequired")
        // The query is asynchronous; the result is handled in the callback, not on return.
        appUpdateManager.b().c { appUpdateInfo ->
            handleUpdateIfRequired(appUpdateInfo)
        }

    }

    /**
     * Example: UPDATE_AVAILABLE with immediate allowed and code 120 starts the immediate flow.
     * With code 125 it falls through to the flexible check. Any other availability value does
     * nothing.
     */
    private fun handleUpdateIfRequired(appUpdateInfo: AppUpdateInfo) {
        Tracer.debug(
            TAG,
            "updateIfRequired: updateAvailable = ${appUpdateInfo.e()} available code = ${appUpdateInfo.a()}"
        )

        if (appUpdateInfo.e() == UpdateAvailability.UPDATE_AVAILABLE) {
            if (
                appUpdateInfo.c(AppUpdateType.IMMEDIATE)
                && isValidUpdateCode(appUpdateInfo.a())
            ) {
                startImmediateUpdate(appUpdateInfo)
            } else if (appUpdateInfo.c(AppUpdateType.FLEXIBLE)) {
                Tracer.debug(TAG, "updateIfRequired: Flexible update available")
                this.appUpdateInfo = appUpdateInfo
                showFlexibleUpdateReady()
            }
        }
    }

    /**
     * 120 passes; 125, 0 and -10 fail.
     */
    private fun isValidUpdateCode(versionCode: Int) = (versionCode > 0) && versionCode % 10 == 0

    /**
     * Same query as updateIfRequired, but the result goes to handleCheckUpdating, which looks for
     * an update already in progress.
     */
    fun checkUpdating() {
        Tracer.debug(TAG, "checkUpdating")

        appUpdateManager.b().c { appUpdateInfo ->
            handleCheckUpdating(appUpdateInfo)
        }
    }

    override fun onStateUpdate(state: InstallState) {
        Tracer.debug(TAG, "onStateUpdate")
        onInstallStateChanged(state.c())
    }

    /**
     * Copies visibility, text and enabled state from the previously bound views onto the new ones
     * before replacing them, so rebinding keeps the banner's state. On the first bind the fields
     * are null and the new views keep their own state.
     */
    fun bindUpdateViews(updateLayout: View, btnUpdate: Button, imgVCloseUpdate: ImageView) {
        this.updateLayout?.let { updateLayout.visibility = it.visibility }
        this.updateLayout = updateLayout

        this.btnUpdate?.apply {
            btnUpdate.text = text
            btnUpdate.isEnabled = this.isEnabled
        }
        this.btnUpdate = btnUpdate

        this.imgVCloseUpdate = imgVCloseUpdate
    }

    /**
     * Disabling and hiding first stops a second tap from triggering again. Any state other than
     * DOWNLOADED, including the initial 0, starts the flexible flow.
     */
    fun onUpdateClicked() {
        btnUpdate?.isEnabled = false
        updateLayout?.hide()

        if (updateState == InstallStatus.DOWNLOADED)
            completeUpdate()
        else
            startFlexibleUpdate()
    }

    private fun completeUpdate() {
        appUpdateManager.a()
    }

    private fun onUpdateDownloaded() {
        showDownloadedUpdate()
    }

    /**
     * Only hides the banner; updateState is unchanged, so a later status can show it again.
     */
    fun hideUpdateLayout() {
        updateLayout?.hide()
    }

    fun setAnchorView(anchorView: View?) {
        this.anchorView = anchorView
    }

    fun unregisterListener() {
        appUpdateManager.e(this)
    }

    /**
     * Request codes passed with startUpdateFlowForResult: 1001 for immediate, 1002 for flexible.
     */
    companion object {
        private const val TAG = "AppUpdater"
        private const val APP_IMMEDIATE_UPDATE = 1001
        private const val APP_UPDATE_FLEXIBLE = 1002
    }

}
