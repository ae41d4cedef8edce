package com.evvitia.miravia.api.locker.password

import android.app.Application
import androidx.lifecycle.G_2
import androidx.lifecycle.H_2
import androidx.lifecycle.f_2
import androidx.lifecycle.k_2
import app.AppContext
import app.base.BaseViewModel
import app.di.AppComponent
import app.lock.LockStateManager
import app.observers.ChangeObserver
import app.resources4.StringIds
import com.bumptech.glide.c_2
import com.evvitia.filesystems.user.account.UserAccountManager
import com.evvitia.filesystems.user.auth.AuthRequest
import com.evvitia.filesystems.user.auth.UnlockRequest
import com.evvitia.filesystems.util.lifecycle.toEventLiveData
import com.evvitia.miravia.api.GoodSyncLib
import d8.D_2
import v2.BiometricHelper

/**
 * Turns the unlock request into UI state. Its dependencies come from the app injector at
 * construction.
 */
class PasswordUnlockerViewModel(application: Application) : BaseViewModel(application) {
    val application: Application = application
    lateinit var userAccountStorage: UserAccountManager
    lateinit var appLocker: LockStateManager
    lateinit var biometricAuthenticator: BiometricHelper

    init {
        val component = AppContext.injector as AppComponent
        userAccountStorage = component.userAccountStorageProvider.get()
        appLocker = component.appLockerProvider.get()
        biometricAuthenticator = BiometricHelper(18)
    }

    // Receives biometric prompt results
    val lifecycleObserver = ChangeObserver<Any?> { authenticated ->
        if (authenticated == true) {
            appLocker.onPasswordUnlocked(unlockRequestData.d()!!)
            unlockSuccess.k(null)
        }
    }
    val lifecycleSource = G_2<Any?>().also {
        it.f(lifecycleObserver)
    }
    val userEmail: f_2<String> = k_2.i(D_2.a, {
        // With no current account, an empty email is emitted.
        val currentUserEmail = userAccountStorage.currentUserAccount2?.email ?: ""
        emit(currentUserEmail)
    }, 2)
    val unlockRequestData = H_2<UnlockRequest>()
    val loading = k_2.j(unlockRequestData) { request: UnlockRequest ->
        request.hasPasswordUnlockWay()
    }
    val dropdownVisible = k_2.j(unlockRequestData) { request: UnlockRequest ->
        request.useByCmds()
    }
    /**
     * Example: a password way with useByCmds true gives false, which hides the login button.
     */
    val ready = k_2.j(unlockRequestData) { request: UnlockRequest ->
        val hasUnlockWay = request.hasPasswordUnlockWay()
        val useByCmds = request.useByCmds()
        val enabled = hasUnlockWay && !useByCmds
        enabled
    }
    val emailText = c_2.p(unlockRequestData) { request: UnlockRequest ->
        request.titleId
    }.toEventLiveData()
    val hintText = c_2.p(unlockRequestData) { request: UnlockRequest ->
        request.settingsLabelId
    }.toEventLiveData()
    val unlockSuccess = H_2<AuthRequest?>()
    val authRequests = unlockSuccess.toEventLiveData()
    val passwordHintData = H_2<String>()
    val passwordHint = passwordHintData.toEventLiveData()
    val closeRequest = H_2<Boolean>()
    val closeRequests = closeRequest.toEventLiveData()

    /**
     * The typed password is compared to the current user's password. On a match the unlock is
     * reported with a null request, which dismisses the dialog at once. On a mismatch a localized
     * error is posted under the field.
     */
    fun onLoginClick(password: String) {
        val autoLockEnabled = appLocker.isAutoLockEnabled.preferences
        val targetPassword: String = GoodSyncLib.GetCurrentUserPassword()
        val unlocked = password == targetPassword
        c_2.g("APP:", "unlocked with password? $unlocked")
        if (unlocked) {
            val unlockRequest = unlockRequestData.d()
            appLocker.onPasswordUnlocked(unlockRequest!!)
            unlockSuccess.k(null)
        } else {
            val message = application.getString(StringIds.IDS_Android_incorrect_password)
            passwordHintData.k(message)
        }
    }

    override fun onCleared() {
        super.onCleared()
        lifecycleSource.i(lifecycleObserver)
    }
}
