/*
 * Holds the state of the security preferences screen and hands each switch change to a helper
 * function run in viewModelScope. Each helper writes to updates, either directly or through
 * refreshState. Through switchMap, that write starts a fresh liveData block, which calls
 * emitViewState and publishes a new SecurityPreferencesViewState. Requests for the user to unlock
 * go out through unlockRequests, which consumers read through unlockRequestFlow.
 */
package com.evvitia.miravia.app.preferences.security

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.di.AppContext
import com.evvitia.miravia.ui.fragment.securityPreferences.SecurityPreferencesViewState
import com.evvitia.filesystems.util.lifecycle.toEventLiveData
import com.evvitia.miravia.api.locker.AppLocker
import com.evvitia.miravia.api.locker.BiometricAuthenticator
import com.evvitia.filesystems.user.auth.UnlockRequest
import javax.inject.Inject
import kotlinx.coroutines.launch

class SecurityPreferencesViewModel(val app: Application) : AndroidViewModel(app) {
    @Inject
    lateinit var appLocker: AppLocker

    /**
     * Initializers and init blocks run in declaration order, so appLocker is filled before the
     * fields below are created.
     */
    init {
        // Fills appLocker from the application injector
        appLocker = AppContext.injector.appLockerProvider.get()
    }

    val biometrics = BiometricAuthenticator()
    val unlockRequests = MutableLiveData<UnlockRequest>()
    val unlockRequestFlow = unlockRequests.toEventLiveData()
    val updates = MutableLiveData<Unit>()
    /**
     * Each value on updates replaces the previous liveData block, which then reads the locker
     * state again.
     */
    val viewState = updates.switchMap {
        liveData<SecurityPreferencesViewState> { emitViewState(this@SecurityPreferencesViewModel) }
    }
    // A biometric prompt's error message, shown once.
    val pendingState = MutableLiveData<String>()
    val pendingStateFlow = pendingState.toEventLiveData()
    val lockStateObserver = BiometricResultObserver(this)
    /**
     * Registered with observeForever, so it is tied to no lifecycle and onCleared must remove it.
     */
    val mediator = MediatorLiveData<Any?>().apply { observeForever(lockStateObserver) }

    fun updateBiometrics(enabled: Boolean) {
        // viewModelScope runs on the main dispatcher, which the helpers need because they set
        // LiveData values directly.
        viewModelScope.launch {
            applyBiometricsUpdate(this@SecurityPreferencesViewModel, enabled)
        }
    }

    fun onPinLockChecked(enabled: Boolean) {
        viewModelScope.launch {
            applyPinLockChecked(this@SecurityPreferencesViewModel, enabled)
        }
    }

    fun onPasswordLockChecked(enabled: Boolean) {
        viewModelScope.launch {
            applyPasswordLockChecked(this@SecurityPreferencesViewModel, enabled)
        }
    }

    override fun onCleared() {
        mediator.removeObserver(lockStateObserver)
    }

    /**
     * Emitting Unit is enough, because switchMap reacts only to a value arriving.
     */
    fun refreshState() {
        updates.value = Unit
    }
}
