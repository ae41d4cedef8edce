/*
 * Base view model for editing a file system account. It loads an existing account by id into
 * observable state, and runs save and connection-test submissions as tasks whose progress and
 * errors feed the shared message and progress streams. Save and test both go through submitAccount
 * and differ only in the cache flag and in what they publish on success. Subclasses can override
 * loadAccount and submitAccount.
 */
package com.evvitia.miravia.filesystems.accounts.edit

import accountapi.FsAccountApi
import viewmodel.BaseViewModel
import jobs.JobQueue
import uitext.UiText
import uitext.UiTextRes
import uitext.UiTextString
import strings.StringRes
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvitia.filesystems.user.auth.AuthProgress
import com.evvitia.filesystems.util.async.TaskScope
import com.evvitia.filesystems.util.lifecycle.toMutableCopy
import com.evvitia.filesystems.util.lifecycle.triggerUpdate
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.miravia.filesystems.accounts.FsAccountType

abstract class FsAccountEditViewModel(
    app: Application,
    private val logger: AppLogger,
    private val fsAccountType: FsAccountType,
    private val api: FsAccountApi
) : BaseViewModel(app) {
    private val mutableMessage: MutableLiveData<MessageViewState?> = MutableLiveData()
    val message: LiveData<MessageViewState?> = mutableMessage

    private val mutableProgress: MutableLiveData<Boolean> = MutableLiveData()
    val progress: LiveData<Boolean> = mutableProgress

    /**
     * Save success is signalled only by calling triggerUpdate on this; no account or result value
     * is posted.
     */
    private val mutableSaveResult: MutableLiveData<Any?> = MutableLiveData()
    val saveResult = mutableSaveResult.toMutableCopy()

    private val mutableAccount: MutableLiveData<Any?> = MutableLiveData()
    val account: LiveData<Any?> = mutableAccount.toMutableCopy()
    private val taskScope: TaskScope = createTaskScope()
    private val jobQueue = JobQueue()

    protected fun fetchAccountAsync(accountId: String) {
        launchAsync {
            // An empty id returns before any lookup, so account keeps its current value and
            // nothing is logged.
            if (accountId.isEmpty()) {
                return@launchAsync
            }
            val savedAccount = loadAccount(accountId)
            if (savedAccount != null) {
                // postValue is used because this runs inside launchAsync rather than directly in
                // the caller.
                mutableAccount.postValue(savedAccount)
            } else {
                // A missing account is only reported as an assertion, and account keeps its
                // previous value.
                logger.reportAssertion("Could not get fs account by id", TAG)
            }
        }
    }

    open fun loadAccount(accountId: String): Any? = api.findAccount(accountId, fsAccountType)

    /**
     * Every error becomes an error message, using "Unknown error" when the throwable has no
     * message, and is also logged.
     */
    protected fun onError(error: Throwable) {
        val errorString = error.message
        if (errorString != null) {
            mutableMessage.postValue(MessageViewState(UiTextString(errorString), true))
        } else {
            mutableMessage.postValue(MessageViewState(UiTextString("Unknown error"), true))
        }
        logger.logError(TAG, "Error", error)
    }

    protected fun onProgress(show: Boolean) {
        if (show) {
            // Showing progress clears any earlier message so it is not shown while a new task
            // runs. Hiding progress leaves the message as it is, so a result posted by the task
            // stays visible.
            mutableMessage.postValue(null)
        }
        mutableProgress.postValue(show)
    }

    fun onSaveClick(account: Any) {
        // A new AuthProgress is made for each click, so cancelling the task cancels only this
        // submission.
        val progress = AuthProgress()
        taskScope.newTask {
            logger.logInfoTagged(TAG, "Save $account")
            // The cache is updated only on save. If this throws, the success log and triggerUpdate
            // are skipped.
            submitAccount(account, true, progress)
            logger.logInfoTagged(TAG, "Successful save of $account")
            mutableSaveResult.triggerUpdate()
        }.onCancel {
            progress.cancel()
        }.onProgress {
            onProgress(it)
        }.onError {
            onError(it)
        }.start()
    }

    fun onTestClick(account: Any) {
        val progress = AuthProgress()
        taskScope.newTask {
            logger.logInfoTagged(TAG, "Test $account")
            // A test passes false, so the cache is left alone. On success it posts a non-error
            // message instead of a save result.
            submitAccount(account, false, progress)
            mutableMessage.postValue(MessageViewState(UiTextRes(StringRes.IDS_Iphone_ConnectionTestSuccessful), false))
            logger.logInfoTagged(TAG, "Successful test of $account")
        }.onCancel {
            progress.cancel()
        }.onProgress {
            onProgress(it)
        }.onError {
            onError(it)
        }.start()
    }

    open fun submitAccount(account: Any, updateCache: Boolean, progress: AuthProgress) {
        api.submit(account, fsAccountType, updateCache, progress)
    }

    fun getJobQueue() = jobQueue

    data class MessageViewState(val text: UiText, val isError: Boolean)

    companion object {
        private const val TAG = "FSAVM"
    }
}
