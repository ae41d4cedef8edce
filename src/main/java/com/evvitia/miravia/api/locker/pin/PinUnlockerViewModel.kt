/*
 * Backs a four-digit PIN screen that either unlocks with an existing PIN or sets a new one by
 * asking for it twice, with biometric unlock as a second route. updatePinMode picks the mode, and
 * onPinChanged receives each edit. On the fourth digit, onPinChanged checks the PIN on a
 * background coroutine against lockState. A result either moves to a new mode, which clears the
 * entry and posts a fresh hint, or goes through applyUnlockResult to the locker and out as a
 * one-shot event on unlockResults. Biometric results flow into resultMediator, whose permanent
 * observer treats a Success like a correct PIN.
 */
package com.evvitia.miravia.api.locker.pin

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.evvitia.filesystems.user.account.UserAccountStorage
import com.evvitia.filesystems.user.auth.UnlockRequest
import com.evvitia.filesystems.util.lifecycle.Success
import com.evvitia.filesystems.util.lifecycle.toEventLiveData
import com.evvitia.miravia.api.dagger.Dependencies
import com.evvitia.miravia.api.locker.AppLocker
import com.evvitia.miravia.api.locker.BiometricAuthenticator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pinmode.ColoredText
import pinmode.Lock
import pinmode.PinMode
import pinmode.Unlock
import pinmode.ValueProvider
import app.resources4.StringIds

internal class PinUnlockerViewModel(private val app: Application) : AndroidViewModel(app) {

    lateinit var userAccountStorage: UserAccountStorage
    lateinit var appLocker: AppLocker
    lateinit var biometricAuthenticator: BiometricAuthenticator

    /**
     * Dependencies are pulled from the global component at construction, so that component must be
     * ready before this ViewModel is created.
     */
    init {
        val appComponent = Dependencies.components
        userAccountStorage = appComponent.userAccountStorageProvider.get()
        appLocker = appComponent.appLockerProvider.get()
        biometricAuthenticator = BiometricAuthenticator()
    }

    /**
     * Loads the current account's email off the main thread; with no account it emits an empty
     * string rather than null.
     */
    val userEmail = liveData(Dispatchers.Default) {
        emit(userAccountStorage.currentAccount()?.email.orEmpty())
    }

    /**
     * Read and written from coroutines on Dispatchers.Default, hence volatile; while it is null, a
     * complete PIN is ignored.
     */
    @Volatile
    var lockState: PinMode? = null

    val unlockRequest = MutableLiveData<UnlockRequest>()

    val lockMethodLive = unlockRequest.map { it.allowFallback }
    /**
     * A request with no fallback method turns passwordLockLive on; one with a fallback method
     * turns pinLockLive on.
     */
    val passwordLockLive = unlockRequest.map { it.fallbackMethod == null }
    val pinLockLive = unlockRequest.map { it.fallbackMethod != null }
    // Fires once per request that allows biometrics; other requests pass nothing on.
    val unlockRequestFlow = MediatorLiveData<Unit>().apply {
        addSource(unlockRequest) { if (it.allowFallback) value = Unit }
    }.toEventLiveData()

    var currentPin: String = ""
    private val pinEntry = MutableLiveData<String>()

    /**
     * A null result from the authenticator leaves nothing wired; otherwise its results are
     * forwarded into resultMediator, where unlockObserver reacts to Success.
     */
    fun authenticateBiometric(fragment: Fragment) {
        val string = app.getString(StringIds.IDS_Android_unlock_goodsync)
        val string2 = app.getString(StringIds.IDS_Btn_Cancel)
        val authResult = biometricAuthenticator.authenticate(fragment.requireActivity(), string, string2)
        if (authResult != null) {
            resultMediator.addSource(authResult) { resultMediator.value = it }
        }
    }

    val placeholderText = lazy(ValueProvider<String>(0))
    private val filledDotColor = lazy(ValueProvider<Int>(1))
    val emptyDotColor = lazy(ValueProvider<Int>(2))

    val pinDotsState = pinEntry.map { it.length < 4 }

    /**
     * switchMap drops the previous row producer whenever the PIN changes, so only the latest
     * entry's row reaches observers.
     */
    val pinRow =
            pinEntry.switchMap { pin ->
                liveData<List<ColoredText>>(Dispatchers.Default) {
                    emitPinRow(this@PinUnlockerViewModel, pin)
                }
            }

    private val hintState = MutableLiveData<ColoredText>()
    val hintStateView: LiveData<ColoredText> = hintState

    private val unlockResult = MutableLiveData<UnlockRequest?>()
    val unlockResults = unlockResult.toEventLiveData()

    private val lockModeInput = MutableLiveData<PinMode>()
    val lockMode = lockModeInput.toEventLiveData()

    // A successful biometric prompt unlocks as a matching PIN does.
    private val unlockObserver = Observer<Any?> { if (it is Success<*>) applyUnlockResult(true) }

    /**
     * Declared after unlockObserver so the observer is already initialised when apply runs;
     * observeForever keeps it active without a lifecycle until onCleared removes it.
     */
    private val resultMediator = MediatorLiveData<Any?>().apply { observeForever(unlockObserver) }

    override fun onCleared() {
        resultMediator.removeObserver(unlockObserver)
    }

    fun getFilledDotColor(): Int = filledDotColor.value

    // Lets the locker record the PIN outcome and publishes the follow-up request, if any.
    private fun applyUnlockResult(unlocked: Boolean) {
        // The !! means unlockRequest must hold a value before any outcome is applied, or this
        // throws.
        val request = appLocker.onPinUnlocked(unlocked, unlockRequest.value!!)
        unlockResult.postValue(request)
    }

    fun onPinChanged(pin: String) {
        currentPin = pin
        pinEntry.postValue(pin)
        // Only a complete four-digit entry is evaluated; shorter values just refresh the dots.
        if (pin.length == 4) {
            viewModelScope.launch(Dispatchers.Default) {
                val lockMode = lockState
                // Example: in Unlock(3) a wrong PIN moves to Unlock(2), while in Unlock(1) a wrong
                // PIN reports failure instead of reaching zero.
                if (lockMode is Unlock) {
                    if (appLocker.checkPin(pin)) {
                        applyUnlockResult(true)
                    } else if (lockMode.attemptsLeft == 1) {
                        // Out of attempts
                        applyUnlockResult(false)
                    } else {
                        updatePinMode(Unlock(lockMode.attemptsLeft - 1))
                    }
                } else if (lockMode is Lock) {
                    // Setting a PIN takes two rounds: the first entry is stored in Lock(pin), the
                    // second must match it, and a mismatch restarts with Lock(null).
                    if (lockMode.firstPin == null) {
                        updatePinMode(Lock(pin))
                    } else if (pin == lockMode.firstPin) {
                        appLocker.lockWithPin(pin)
                        applyUnlockResult(true)
                    } else {
                        updatePinMode(Lock(null))
                    }
                }
            }
        }
    }

    fun updatePinMode(mode: PinMode) =
            viewModelScope.launch(Dispatchers.Default) {
                // The previous mode is kept to tell a fresh Lock(null) from one reached after a
                // mismatched repeat.
                val previous = lockState
                lockState = mode
                // Clearing the entry empties the dots for the new mode; an empty PIN never
                // triggers a check.
                onPinChanged("")
                val hint =
                        when (mode) {
                            is Unlock ->
                                    if (mode.attemptsLeft == 3) {
                                        ColoredText(
                                                app.getString(StringIds.IDS_Android_pin_lock_unlock_hint),
                                                getFilledDotColor(),
                                        )
                                    } else {
                                        ColoredText(
                                                app.getString(
                                                        StringIds.IDS_Android_pin_lock_incorrect_unlock_hint,
                                                        mode.attemptsLeft.toString()
                                                ),
                                                getFilledDotColor(),
                                        )
                                    }
                            is Lock -> {
                                val hintRes =
                                        when {
                                            mode.firstPin != null ->
                                                    StringIds.IDS_Android_pin_lock_repeat_hint
                                            // Reached after a failed repeat, because onPinChanged
                                            // resets Lock(pin) to Lock(null).
                                            previous is Lock && previous.firstPin != null ->
                                                    StringIds.IDS_Android_pin_lock_incorrect_repeat_hint
                                            else ->
                                                    StringIds.IDS_Android_pin_lock_select_hint
                                        }
                                ColoredText(
                                        app.getString(
                                                hintRes
                                        ),
                                        getFilledDotColor()
                                )
                            }
                        }

                hintState.postValue(hint)
            }

}
