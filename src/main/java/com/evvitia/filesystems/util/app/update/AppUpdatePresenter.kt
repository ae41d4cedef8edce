/*
 * Turns an update manager's state stream into LiveData the UI can watch. Each distinct state
 * becomes a progress flag, a one-shot restart signal or a resource-based message, and successful
 * activity results are published through a separate update-state LiveData. The other public
 * methods pass straight through to the manager. startUpdateFlow and retryUpdate cast their
 * activity to MainActivity, so callers must pass that type.
 */
package com.evvitia.filesystems.util.app.update

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import com.evvitia.filesystems.util.lifecycle.launchInBackground
import com.evvitia.filesystems.util.lifecycle.toMutableCopy
import com.evvitia.filesystems.util.lifecycle.triggerUpdate
import com.evvitia.filesystems.util.log.AppLogger
import app.resources4.StringIds as StringResources
import app.ui.menu.ResourceText
import app.ui.menu.UiText as UiMessage
import com.evvitia.filesystems.util.lifecycle.AppPresenter as BasePresenter
import com.evvitia.filesystems.util.lifecycle.LifecycleHolder
import com.evvitia.miravia.main.MainActivity

class AppUpdatePresenter(lifecycleHolder: LifecycleHolder, @JvmField val appUpdater: AppUpdateManager, private val logger: AppLogger) :
    BasePresenter(lifecycleHolder) {

    private val mutableUpdateState = MutableLiveData<AppUpdateResult>()
    private val updateState = mutableUpdateState.toMutableCopy()

    /**
     * distinctUntilChanged drops repeats of the same state, so onUpdateStateChanged runs only when
     * the state actually changes. The observer is registered here, during construction, and is
     * bound to the holder owner's lifecycle.
     */
    private val appUpdateState: LiveData<AppUpdateState> = (appUpdater.appUpdateStateObservable
        .observeAsLiveData(this.lifecycleHolder.owner) as LiveData<AppUpdateState>).distinctUntilChanged()
        .apply { observe(lifecycleHolder.owner, ::onUpdateStateChanged) }

    private val mutableMessage = MutableLiveData<UiMessage>()
    private val message: LiveData<UiMessage> = mutableMessage

    private val mutableProgressVisible = MutableLiveData<Boolean>()
    private val progressVisible: LiveData<Boolean> = mutableProgressVisible

    private val mutableRestartRequired = MutableLiveData<Unit>()
    private val restartRequired: LiveData<Unit> = mutableRestartRequired

    @Volatile
    private var pendingResult: AppUpdateResult? = null

    init {
        applyPendingResult(pendingResult, appUpdater)
    }

    /**
     * Publishes only when both arguments are non-null, then clears pendingResult so the same
     * result is not delivered again.
     */
    private fun applyPendingResult(result: AppUpdateResult?, manager: AppUpdateManager?) {
        if (result != null && manager != null) {
            mutableUpdateState.value = result
            pendingResult = null
        }
    }

    private fun onUpdateStateChanged(state: AppUpdateState) {
        launchInBackground { logger.logInfo("onUpdateStateChanged:$state") }
        // Finished and cancelled states hide progress, and an immediate update fires the restart
        // signal without touching progress. Every other state shows progress along with a message.
        when (state) {
            is AppUpdated, is FlexibleUpdateCancelled -> {
                mutableProgressVisible.value = false
            }
            is ImmediateUpdateRequired -> {
                mutableRestartRequired.triggerUpdate()
            }
            else -> {
                mutableProgressVisible.value = true
                val resId = when (state) {
                    is FlexibleUpdateRequired -> StringResources.IDS_Android_update_available
                    // The downloading and downloaded states are compared with the INSTANCE
                    // singletons by equality, while the available state is matched by type.
                    FlexibleUpdateDownloading.INSTANCE -> StringResources.IDS_Android_update_downloading
                    FlexibleUpdateDownloaded.INSTANCE -> StringResources.IDS_Android_update_ready_to_install
                    else -> 0
                }
                mutableMessage.value = ResourceText(resId)
            }
        }
    }

    fun getUpdateState(): LiveData<AppUpdateResult> {
        return updateState
    }

    fun getRestartRequired(): LiveData<Unit> {
        return restartRequired
    }

    fun getMessage(): LiveData<UiMessage> {
        return message
    }

    fun startUpdateFlow(activity: AppCompatActivity) {
        appUpdater.startUpdate(activity as MainActivity)
    }

    fun handleUpdateResult(result: AppUpdateResult, activity: AppCompatActivity) {
        appUpdater.handleActivityResult(result, activity)
    }

    /**
     * The request and result codes are wrapped in an AppUpdateResult first. If isSuccessfulResult
     * accepts it, the result is published at once and true is returned. Otherwise nothing is
     * stored and false is returned.
     */
    fun storeUpdateResult(requestCode: Int, resultCode: Int): Boolean {
        val result = AppUpdateResult(requestCode, resultCode)
        val success = AppUpdateManager.isSuccessfulResult(result)
        if (success) {
            pendingResult = result
            applyPendingResult(result, appUpdater)
            return true
        }
        return false
    }

    fun getProgressVisible(): LiveData<Boolean> {
        return progressVisible
    }

    fun checkForUpdates() {
        appUpdater.fetchUpdateInfo()
    }

    fun cancelUpdate() {
        appUpdater.cancelUpdate()
    }

    /**
     * Does the same call as startUpdateFlow: it simply asks the manager to start the update again.
     */
    fun retryUpdate(activity: AppCompatActivity) {
        appUpdater.startUpdate(activity as MainActivity)
    }
}
