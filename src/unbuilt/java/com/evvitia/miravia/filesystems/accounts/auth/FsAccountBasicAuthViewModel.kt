package com.evvitia.miravia.filesystems.accounts.auth

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import base.BaseViewModel
import com.evvitia.filesystems.util.lifecycle.triggerUpdate
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.miravia.core.filesystem.MiraViaAccount
import com.evvitia.miravia.filesystems.accounts.source.ServerAccountsStorage
import com.evvitia.miravia.utils.toMediatorLiveData

/**
 * Collects a user ID and password for the account named in the saved-state arguments, then stores
 * them and signals success.
 */
class FsAccountBasicAuthViewModel(
    app: Application,
    ssh: SavedStateHandle,
    private val serverAccountsStorage: ServerAccountsStorage,
    private val logger: AppLogger,
    private val accountAuthEventBus: AccountAuthEventBus
) : BaseViewModel(app) {
    private val sshAuthParams = SshAuthParams.create(ssh)

    private val userIdInput = MutableLiveData<MiraViaAccount>()
    val userIdText: LiveData<String?> = userIdInput.map { it.userId }
    val accountDescriptionText: LiveData<String?> = userIdInput.map { it.description }

    /**
     * Loading and authentication use separate scopes, so the two tasks run independently of each
     * other.
     */
    private val loginScope = newTaskScope()
    private val authButtonScope = newTaskScope()

    private val progressLiveData = MutableLiveData<Boolean>()
    val progressVisible: LiveData<Boolean> = progressLiveData
    private val errorMessageInput = MutableLiveData<String>()
    val errorMessage: LiveData<String> = errorMessageInput
    private val authEventInput = MutableLiveData<Unit>()
    val authEvents: LiveData<Unit> = authEventInput.toMediatorLiveData()

    val sshUserId = sshAuthParams.sshUserId
    private val accountId = sshAuthParams.accountId

    init {
        // Loads the account once so the user ID and description fields start with its stored
        // values.
        loginScope.newTask {
            val account = serverAccountsStorage.findServerAccount(accountId)
            userIdInput.value = account
        }.onProgressChanged {
            progressLiveData.value = it
        }.onError {
            // Falls back to a fixed text so errorMessage gets a value even when the exception has
            // none.
            val message = it.message ?: "Error"
            errorMessageInput.value = message
            logger.logException(it)
        }.start()
    }

    fun onAuthButtonClick(typedUserId: String, typedPassword: String) {
        authButtonScope.newCancellableTask {
            serverAccountsStorage.updateCredentials(accountId, typedUserId, typedPassword, it)
            // Both signals fire only after updateCredentials returns without throwing, and the
            // screen's event comes before the bus notification.
            authEventInput.triggerUpdate()
            accountAuthEventBus.notifyAuthCompleted()
        }.onProgressChanged {
            progressLiveData.value = it
        }.onError {
            val message = it.message ?: "Error"
            errorMessageInput.value = message
            logger.logError("Basic Account Auth", message, it)
        }.startSequentially()
    }
}
