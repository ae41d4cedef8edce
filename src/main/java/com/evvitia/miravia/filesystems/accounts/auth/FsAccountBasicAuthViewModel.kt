/*
 * Drives a basic-auth screen for one stored server account. On creation it loads the account named
 * by the saved-state "accountId" and exposes that account's user id and description as text.
 * Clicking the auth button saves the typed credentials. Both tasks share one progress LiveData and
 * one error-message LiveData. A successful save fires a one-shot authEvents event and posts Unit
 * to the hub's message bus.
 */
package com.evvitia.miravia.filesystems.accounts.auth

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import com.evvitia.filesystems.util.lifecycle.AppViewModel as BaseViewModel
import com.evvitia.filesystems.util.lifecycle.toEventLiveData
import com.evvitia.filesystems.util.lifecycle.triggerUpdate
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.miravia.core.filesystem.MiraViaAccount
import com.evvitia.miravia.filesystems.accounts.source.ServerAccountsStorage

class FsAccountBasicAuthViewModel(
    app: Application,
    ssh: SavedStateHandle,
    private val serverAccountsStorage: ServerAccountsStorage,
    private val logger: AppLogger,
    private val accountAuthEventBus: AccountAuthEventHub
) : BaseViewModel(app) {
    private val userIdInput = MutableLiveData<MiraViaAccount>()
    /**
     * Both texts derive from userIdInput, so a single post of the account updates user id and
     * description together.
     */
    val userIdText: LiveData<String?> = userIdInput.map { it.userId }
    val accountDescriptionText: LiveData<String?> = userIdInput.map { it.description }

    private val loginScope = newTaskScope()
    private val authButtonScope = newTaskScope()

    private val progressLiveData = MutableLiveData<Boolean>()
    val progressVisible: LiveData<Boolean> = progressLiveData
    private val errorMessageInput = MutableLiveData<String>()
    val errorMessage: LiveData<String> = errorMessageInput
    private val authEventInput = MutableLiveData<Unit>()
    val authEvents = authEventInput.toEventLiveData()

    // The names the prompt's view reads (FsAccountBasicAuthView).
    val isAuthState get() = userIdText
    /**
     * These getters hand back the same LiveData objects under other names; isAuthState yields the
     * user id text and isEnabledState yields the description text, not booleans.
     */
    val isEnabledState get() = accountDescriptionText
    val authenticatingView get() = progressVisible
    val errorMessageLive get() = errorMessage

    /**
     * Falls back to an empty string when no message was passed in.
     */
    val errorMessageArg: String = ssh["errorMessage"] ?: ""
    /**
     * The key must be present, or the non-null assertion throws during construction, before init
     * starts the load.
     */
    private val accountId: String = ssh["accountId"]!!

    init {
        loginScope.newTask {
            val account = serverAccountsStorage.findServerAccount(accountId)
            userIdInput.postValue(account)
        }.onProgressChanged {
            progressLiveData.postValue(it)
        }.onError {
            // An exception with a null message is shown as "Error".
            val message = it.message ?: "Error"
            errorMessageInput.postValue(message)
            logger.logException(it)
        }.start()
    }

    fun onAuthButtonClick(typedUserId: String, typedPassword: String) {
        authButtonScope.newCancellableTask {
            serverAccountsStorage.updateCredentials(accountId, typedUserId, typedPassword, it)
            // Both notifications happen only after updateCredentials returns without throwing.
            authEventInput.triggerUpdate()
            accountAuthEventBus.messageBus.postValue(Unit)
        }.onProgressChanged {
            progressLiveData.postValue(it)
        }.onError {
            val message = it.message ?: "Error"
            errorMessageInput.postValue(message)
            logger.logError("Basic Account Auth", message, it)
        }.startSequentially()
    }
}

/** The base view model's task helpers, as this screen names them (AppViewModel's task scopes and ScopedTask). */
private fun BaseViewModel.newTaskScope() = createTaskScope()
/**
 * Maps this screen's progress-callback name onto withOnBusy.
 */
private fun com.evvitia.filesystems.util.async.ScopedTask.onProgressChanged(onBusy: (Boolean) -> Unit) = withOnBusy(onBusy)
