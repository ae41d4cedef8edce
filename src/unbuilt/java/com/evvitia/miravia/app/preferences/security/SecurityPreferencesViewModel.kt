package com.evvitia.miravia.app.preferences.security

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.AppContext
import app.lock.LockStateManager
import app.security.SecurityPreferencesViewState
import com.evvitia.filesystems.user.auth.UnlockRequest
import javax.inject.Inject
import kotlinx.coroutines.launch
import v2.BiometricHelper

class SecurityPreferencesViewModel(val app: Application) : ViewModel() {
    @Inject
    lateinit var appLocker: LockStateManager

    /**
     * Runs before the property initializers below, and before any handler reads appLocker, which
     * throws if read before injection.
     */
    init {
        // Fills appLocker from the application injector
        AppContext.injector.inject(this)
    }

    val biometrics = BiometricHelper(18)
    val unlockRequests = MutableLiveData<UnlockRequest>()
    val unlockRequestFlow = com.bumptech.glide.c_2.d(unlockRequests)
    val updates = MutableLiveData<Unit>()
    /**
     * Each value set on updates restarts the liveData block, so the view state is rebuilt from the
     * current locker settings.
     */
    val viewState = updates.switchMap {
        liveData<SecurityPreferencesViewState> { emitViewState(this@SecurityPreferencesViewModel) }
    }
    val pendingState = MutableLiveData<Unit>()
    val pendingStateFlow = com.bumptech.glide.c_2.d(pendingState)
    val lockStateObserver = BiometricResultObserver(this)
    /**
     * With no lifecycle owner, observeForever keeps lockStateObserver attached until onCleared
     * removes it.
     */
    val mediator = MediatorLiveData<SecurityPreferencesViewState>().apply { observeForever(lockStateObserver) }

    fun updateBiometrics(enabled: Boolean) {
        // The viewModelScope main dispatcher lets the handlers set LiveData values directly.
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

    fun refreshState() {
        updates.value = Unit
    }
}
