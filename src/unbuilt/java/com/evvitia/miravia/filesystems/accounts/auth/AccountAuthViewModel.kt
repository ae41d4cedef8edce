/*
 * Loads one server account from ServerAccountsStorage and saves new credentials for it, exposing
 * its state through LiveData. loadAccount must run first, because it records the account id that
 * authenticate later sends along with the typed user id and password. Loading and authentication
 * each use their own task scope. Both write to the same loading flag and error message streams.
 */
package com.evvitia.miravia.filesystems.accounts.auth

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.evvitia.filesystems.util.lifecycle.AppViewModel
import com.evvitia.filesystems.util.lifecycle.triggerEvent
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.miravia.api.dagger.Dependencies
import com.evvitia.miravia.app.preferences.GsAppPreferences
import com.evvitia.miravia.core.filesystem.MiraViaAccount
import com.evvitia.miravia.ui.fragment.accounts.ServerAccountsStorage
import com.evvitia.miravia.utils.asLiveData
import javax.inject.Inject

class AccountAuthViewModel(app: Application) : AppViewModel(app) {

    @Inject
    lateinit var serverAccountsStorage: ServerAccountsStorage
    @Inject
    lateinit var logger: AppLogger
    @Inject
    lateinit var preferences: GsAppPreferences

    /**
     * This runs before the property initializers below, so the lateinit fields are filled before
     * any method can touch them.
     */
    init {
        Dependencies.instance.components.inject(this)
    }

    private val accountLive = MutableLiveData<MiraViaAccount>()
    /**
     * Both derived streams stay empty until an account is loaded, and they emit again each time
     * accountLive changes.
     */
    val userIds = accountLive.map { account -> account.userId }
    val descriptions = accountLive.map { account -> account.description }

    private val loadScope = createTaskScope()
    private val authScope = createTaskScope()

    private val _loadingState = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = _loadingState
    private val _errorMessages = MutableLiveData<String>()
    val errorMessages: LiveData<String> = _errorMessages

    private val authCompleted = MutableLiveData<Unit>()
    val authCompletedEvent = authCompleted.asLiveData()

    /**
     * This stays empty until loadAccount sets it, and authenticate relies on it.
     */
    private var accountId = ""

    fun loadAccount(accountId: String) {
        this.accountId = accountId

        loadScope
                .e {
                    val account = serverAccountsStorage.getServerAccount(accountId)
                    accountLive.value = account
                }
                .e { loading -> _loadingState.value = loading }
                .d { error ->
                    _errorMessages.value = error.message ?: "Error"
                    logger.logException(error)
                }
                .g()
    }

    fun authenticate(typedUserId: String, typedPassword: String) {
        authScope
                .f { progress ->
                    serverAccountsStorage.updateCredentials(accountId, typedUserId, typedPassword, progress)

                    // This is reached only when updateCredentials returns without throwing, so the
                    // completion event never fires for a failed update.
                    authCompleted.triggerEvent()
                }
                .e { loading -> _loadingState.value = loading }
                .d { error ->
                    val message = error.message ?: "Error"
                    _errorMessages.value = message

                    logger.error("Basic Account Auth", message, error)

                }
                .h()
    }

}
