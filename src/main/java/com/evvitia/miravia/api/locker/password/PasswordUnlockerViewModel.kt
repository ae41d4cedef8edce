/*
 * Holds the state and checks behind the password unlock dialog. The fragment writes
 * unlockRequestData, and loading, dropdownVisible, ready, emailText and hintText are all mapped
 * from it, so they emit nothing until it is set. A correct password or a biometric Success calls
 * appLocker.onPasswordUnlocked with the current request and sets unlockSuccess to null. A wrong
 * password puts a message on passwordHintData instead. lifecycleSource is observed forever from
 * construction until onCleared, so biometric results are handled whether or not a view is
 * attached.
 */
package com.evvitia.miravia.api.locker.password

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import app.resources4.StringIds
import com.evvitia.filesystems.user.account.UserAccountStorage
import com.evvitia.filesystems.util.lifecycle.AppViewModel
import com.evvitia.filesystems.util.lifecycle.Success
import com.evvitia.filesystems.user.auth.AuthRequest
import com.evvitia.filesystems.user.auth.UnlockRequest
import com.evvitia.filesystems.util.lifecycle.toEventLiveData
import com.evvitia.miravia.api.GoodSyncLib
import com.evvitia.miravia.api.dagger.Dependencies
import com.evvitia.miravia.api.locker.AppLocker
import com.evvitia.miravia.api.locker.BiometricAuthenticator
import com.evvitia.miravia.api.logs.Logger
import kotlinx.coroutines.Dispatchers

class PasswordUnlockerViewModel(application: Application) : AppViewModel(application) {
    // Under another JVM name: AndroidViewModel already declares getApplication().
    @get:JvmName("getApp")
    val application: Application = application
    lateinit var userAccountStorage: UserAccountStorage
    lateinit var appLocker: AppLocker
    lateinit var biometricAuthenticator: BiometricAuthenticator

    /**
     * Pulls the storage and locker from the Dependencies component providers when the view model
     * is created, before any observer below can use them.
     */
    init {
        val component = Dependencies.components
        userAccountStorage = component.userAccountStorageProvider.get()
        appLocker = component.appLockerProvider.get()
        biometricAuthenticator = BiometricAuthenticator()
    }

    // Receives biometric prompt results (Success or LoadError from BiometricAuthenticator)
    val lifecycleObserver = Observer<Any?> { authenticated ->
        if (authenticated is Success<*>) {
            // If no request was set, appLocker is not told, but unlockSuccess still emits and the
            // fragment dismisses.
            unlockRequestData.value?.let { appLocker.onPasswordUnlocked(it) }
            unlockSuccess.value = null
        }
    }
    val lifecycleSource = MediatorLiveData<Any?>().also {
        it.observeForever(lifecycleObserver)
    }
    val userEmail: LiveData<String> = liveData(Dispatchers.Default) {
        // Emits an empty string when there is no current account or its email is null.
        val currentUserEmail = userAccountStorage.currentAccount()?.email ?: ""
        emit(currentUserEmail)
    }
    val unlockRequestData = MutableLiveData<UnlockRequest>()
    val loading = unlockRequestData.map { request: UnlockRequest ->
        request.hasPasswordUnlockWay()
    }
    val dropdownVisible = unlockRequestData.map { request: UnlockRequest ->
        request.useByCmds()
    }
    /**
     * For example, hasPasswordUnlockWay true and useByCmds false gives true, showing the login
     * button; useByCmds true gives false and hides it.
     */
    val ready = unlockRequestData.map { request: UnlockRequest ->
        val hasUnlockWay = request.hasPasswordUnlockWay()
        val useByCmds = request.useByCmds()
        val enabled = hasUnlockWay && !useByCmds
        enabled
    }
    val emailText = unlockRequestData.map { request: UnlockRequest ->
        request.titleId
    }.toEventLiveData()
    val hintText = unlockRequestData.map { request: UnlockRequest ->
        request.settingsLabelId
    }.toEventLiveData()
    val unlockSuccess = MutableLiveData<AuthRequest?>()
    val authRequests = unlockSuccess.toEventLiveData()
    val passwordHintData = MutableLiveData<String>()
    val passwordHint = passwordHintData.toEventLiveData()
    val closeRequest = MutableLiveData<Boolean>()
    val closeRequests = closeRequest.toEventLiveData()

    fun onLoginClick(password: String) {
        val targetPassword: String = GoodSyncLib.GetCurrentUserPassword()
        val unlocked = password == targetPassword
        Logger.debug("APP:", "unlocked with password? $unlocked")
        if (unlocked) {
            val unlockRequest = unlockRequestData.value
            unlockRequest?.let { appLocker.onPasswordUnlocked(it) }
            // postValue may be called from any thread; null tells the fragment to dismiss with no
            // follow-up request.
            unlockSuccess.postValue(null)
        } else {
            val message = application.getString(StringIds.IDS_Android_incorrect_password)
            // The localized message becomes the password field's error through passwordHint.
            passwordHintData.postValue(message)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The observer was added with observeForever, so it must be removed here or it would stay
        // attached after the view model is cleared.
        lifecycleSource.removeObserver(lifecycleObserver)
    }
}
