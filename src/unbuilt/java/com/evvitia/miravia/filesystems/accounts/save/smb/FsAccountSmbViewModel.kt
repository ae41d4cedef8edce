/*
 * Backs a form that saves or tests an SMB account. The screen first calls setAccount to fix the
 * account id, then calls onSaveClick or onTestClick with the form fields. Each of these builds an
 * FsAccountSmb and runs the matching ServerAccountsApi call as a task in the view model's task
 * scope. Loading state comes out through progress and result text through message, while a
 * finished save fires saved.
 */
package com.evvitia.miravia.filesystems.accounts.save.smb

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvitia.filesystems.util.async.TaskScope
import com.evvitia.filesystems.util.lifecycle.AppViewModel
import com.evvitia.filesystems.util.lifecycle.asLiveData
import com.evvitia.filesystems.util.lifecycle.trigger
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.filesystems.util.ui.TextItem
import com.evvitia.filesystems.util.ui.TextRes
import com.evvitia.filesystems.util.ui.TextString
import com.evvitia.miravia.R
import com.evvitia.miravia.api.dagger.Dependencies
import com.evvitia.miravia.app.preferences.GsAppPreferences
import com.evvitia.miravia.ui.fragment.accounts.ServerAccountsApi
import javax.inject.Inject

class FsAccountSmbViewModel(app: Application) : AppViewModel(app) {
    data class MessageViewState(val text: TextItem, val isError: Boolean)

    @Inject
    lateinit var api: ServerAccountsApi

    @Inject
    lateinit var logger: AppLogger

    @Inject
    lateinit var preferences: GsAppPreferences

    init {
        // Injection has to happen before the remaining properties are set up
        Dependencies.component().inject(this)
    }

    private val mutableMessage = MutableLiveData<MessageViewState>()
    val message: LiveData<MessageViewState> = mutableMessage
    private val mutableProgress = MutableLiveData<Boolean>()
    override val progress: LiveData<Boolean> = mutableProgress
    private val mutableSaved = MutableLiveData<Unit>()
    val saved: LiveData<Unit> = mutableSaved.asLiveData()

    /**
     * Stays empty until setAccount is called, and a null account resets it to empty through
     * orEmpty.
     */
    private var accountId = ""

    private val taskScope: TaskScope = createTaskScope()

    private fun onError(e: Throwable) {
        // A throwable with no message still produces an error state, using a fixed fallback text.
        mutableMessage.value = MessageViewState(TextString(e.message ?: "Unknown error"), true)
        logger.error("FSAVM", "Error", e)
    }

    private fun onProgress(loading: Boolean) {
        if (loading) {
            // Clears the previous result or error when a new task begins, so old text is not shown
            // during loading; the message is left alone when loading ends.
            mutableMessage.value = null
        }
        mutableProgress.value = loading
    }

    fun setAccount(accountSmb: FsAccountSmb?) {
        accountId = accountSmb?.accountId.orEmpty()
    }

    fun onSaveClick(
        serverAddress: String,
        shareName: String,
        userId: String,
        password: String
    ) {
        // The account is captured at click time, so a later setAccount does not change a task that
        // is already running.
        val account = FsAccountSmb(accountId, serverAddress, shareName, userId, password)
        taskScope.task {
            logger.info("FSAVM", "Save $account")
            api.saveAccount(account, it)
            logger.info("FSAVM", "Successful save of $account")
            // Fires only if saveAccount returns without throwing; a failure goes to onError
            // instead.
            mutableSaved.trigger()
        }
            .onProgress(::onProgress)
            .onError(::onError)
            .start()
    }

    fun onTestClick(
        serverAddress: String,
        shareName: String,
        userId: String,
        password: String
    ) {
        val account = FsAccountSmb(accountId, serverAddress, shareName, userId, password)
        taskScope.task {
            logger.info("FSAVM", "Test $account")
            api.testAccount(account, it)
            // The success text is set only after testAccount returns, and it is marked as not an
            // error.
            mutableMessage.value = MessageViewState(TextRes(R.string.test_connection_successful), false)
            logger.info("FSAVM", "Successful test of $account")
        }
            .onProgress(::onProgress)
            .onError(::onError)
            .start()
    }

    companion object
}
