package com.evvitia.filesystems.util.app.update

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import com.evvitia.filesystems.util.lifecycle.onEach
import com.evvitia.filesystems.util.lifecycle.subscribe
import com.evvitia.filesystems.util.lifecycle.toMutableCopy
import com.evvitia.filesystems.util.lifecycle.triggerUpdate
import com.evvitia.filesystems.util.log.AppLogger
import presenter.BasePresenter
import presenter.LifecycleHolder
import message.UiMessage
import resources.StringResources

class AppUpdatePresenter(lifecycleHolder: LifecycleHolder, private val appUpdater: AppUpdateManager, private val logger: AppLogger) :
    BasePresenter(lifecycleHolder) {

    private val mutableUpdateState = MutableLiveData<UpdateResult>()
    private val updateState = mutableUpdateState.toMutableCopy()

    /**
     * distinctUntilChanged keeps an equal state from being reported twice, so the restart signal
     * and message are not repeated.
     */
    private val appUpdateState: LiveData<AppUpdateState> = appUpdater.getUpdateStateObservable()
        .observeAsLiveData(this.lifecycleHolder.lifecycleOwner).distinctUntilChanged()
        .onEach(::onUpdateStateChanged).subscribe(this.lifecycleHolder.lifecycleOwner)

    private val mutableMessage = MutableLiveData<UiMessage>()
    private val message: LiveData<UiMessage> = mutableMessage

    private val mutableProgressVisible = MutableLiveData<Boolean>()
    private val progressVisible: LiveData<Boolean> = mutableProgressVisible

    private val mutableRestartRequired = MutableLiveData<Unit>()
    private val restartRequired: LiveData<Unit> = mutableRestartRequired

    @Volatile
    private var pendingResult: UpdateResult? = null

    init {
        applyPendingResult(pendingResult, appUpdater)
    }

    private fun applyPendingResult(result: UpdateResult?, manager: AppUpdateManager?) {
        if (result != null && manager != null) {
            mutableUpdateState.value = result
            pendingResult = null
        }
    }

    private fun onUpdateStateChanged(state: AppUpdateState) {
        // Only the log call goes to the background; the LiveData values below are set on the
        // calling thread.
        launchInBackground { logger.logInfo("onUpdateStateChanged:$state") }
        when (state) {
            is AppUpdated, is FlexibleUpdateCancelled -> {
                mutableProgressVisible.value = false
            }
            is ImmediateUpdateRequired -> {
                mutableRestartRequired.triggerUpdate()
            }
            else -> {
                // Any flexible update still pending keeps progress visible, with a message for its
                // stage.
                mutableProgressVisible.value = true
                val resId = when (state) {
                    is FlexibleUpdateRequired -> StringResources.IDS_Android_update_available
                    FlexibleUpdateDownloading -> StringResources.IDS_Android_update_downloading
                    FlexibleUpdateDownloaded -> StringResources.IDS_Android_update_ready_to_install
                    else -> 0
                }
                mutableMessage.value = UiMessage(resId)
            }
        }
    }

    fun getUpdateState(): LiveData<UpdateResult> {
        return updateState
    }

    fun getRestartRequired(): LiveData<Unit> {
        return restartRequired
    }

    fun getMessage(): LiveData<UiMessage> {
        return message
    }

    fun startUpdateFlow(activity: AppCompatActivity) {
        appUpdater.startUpdateFlow(activity)
    }

    fun handleUpdateResult(result: UpdateResult, activity: AppCompatActivity) {
        appUpdater.handleActivityResult(result, activity)
    }

    /**
     * Returns false for request codes that are not update requests, so the caller can pass those
     * results elsewhere.
     */
    fun storeUpdateResult(requestCode: Int, resultCode: Int): Boolean {
        val result = UpdateResult(requestCode, resultCode)
        val success = AppUpdateManager.isSuccessfulResult(result)
        if (success) {
            pendingResult = result
            // With the updater present, the result is published at once and pendingResult is
            // cleared again.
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
        appUpdater.cancelFlexibleUpdate()
    }

    fun retryUpdate(activity: AppCompatActivity) {
        appUpdater.startUpdateFlow(activity)
    }
}
