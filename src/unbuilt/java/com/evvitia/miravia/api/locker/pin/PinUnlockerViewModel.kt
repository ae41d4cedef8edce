package com.evvitia.miravia.api.locker.pin

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.AppContext
import app.observers.ArgMapper
import app.observers.ChangeObserver
import com.evvitia.filesystems.user.account.UserAccountManager
import com.evvitia.filesystems.user.auth.UnlockRequest
import app.di.AppComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.lock.LockStateManager
import pinmode.ColoredText
import pinmode.Lock
import pinmode.Unlock
import pinmode.ValueProvider
import app.resources4.StringIds
import v2.BiometricHelper

internal class PinUnlockerViewModel(private val app: Application) : ViewModel() {

    lateinit var userAccountStorage: UserAccountManager
    lateinit var appLocker: LockStateManager
    lateinit var biometricAuthenticator: BiometricHelper

    init {
        val appComponent = AppContext.injector as AppComponent
        userAccountStorage = appComponent.userAccountStorageProvider.get()
        appLocker = appComponent.appLockerProvider.get()
        biometricAuthenticator = BiometricHelper(18)
    }

    /**
     * Emits an empty string when there is no current account.
     */
    val userEmail = liveData(Dispatchers.Default) {
        emit(userAccountStorage.getCurrentUserAccount()?.email.orEmpty())
    }

    @Volatile
    var lockState: AppContext? = null

    private val unlockRequest = MutableLiveData<UnlockRequest>()

    val lockMethodLive = unlockRequest.map(ArgMapper(5))
    val passwordLockLive = unlockRequest.map(ArgMapper(6))
    val pinLockLive = unlockRequest.map(ArgMapper(7))
    val unlockRequestFlow = com.bumptech.glide.c_2.d(com.bumptech.glide.c_2.p(unlockRequest, ArgMapper(8)))

    private var currentPin: String = ""
    private val pinEntry = MutableLiveData<String>()

    fun authenticateBiometric(fragment: androidx.fragment.app.G_2) {
        val string = app.getString(StringIds.IDS_Android_unlock_goodsync)
        val string2 = app.getString(StringIds.IDS_Btn_Cancel)
        val authResult = biometricAuthenticator.authenticate(fragment, string, string2)
        if (authResult != null) {
            com.bumptech.glide.c_2.c(resultMediator, authResult)
        }
    }

    val placeholderText = lazy(ValueProvider(0))
    private val filledDotColor = lazy(ValueProvider(1))
    val emptyDotColor = lazy(ValueProvider(2))

    val pinDotsState = pinEntry.map(ArgMapper(9))

    val pinRow =
            pinEntry.switchMap { pin ->
                liveData<List<ColoredText>>(Dispatchers.Default) {
                    emitPinRow(this@PinUnlockerViewModel, pin)
                }
            }

    private val hintState = MutableLiveData<ColoredText>()
    val hintStateView: LiveData<ColoredText> = hintState

    private val unlockResult = MutableLiveData<UnlockRequest?>()
    val unlockResults = com.bumptech.glide.c_2.d(unlockResult)

    private val lockModeInput = MutableLiveData<AppContext>()
    val lockMode = com.bumptech.glide.c_2.d(lockModeInput)

    private val unlockObserver = ChangeObserver(1, this)

    /**
     * A ViewModel has no lifecycle owner, so the observer is attached forever here and must be
     * detached in onCleared.
     */
    private val resultMediator = MediatorLiveData<Boolean>().apply { observeForever(unlockObserver) }

    override fun onCleared() {
        // Without this the mediator keeps holding the observer, which references this ViewModel,
        // after it is cleared.
        resultMediator.removeObserver(unlockObserver)
    }

    fun getFilledDotColor(): Int = filledDotColor.value

    // Lets the locker record the PIN outcome and publishes the follow-up request, if any.
    private fun applyUnlockResult(unlocked: Boolean) {
        // Expects an unlock request to be set before any PIN outcome is applied; the non-null
        // assertion throws otherwise.
        val request = appLocker.afterPinUnlocked(unlocked, unlockRequest.value!!)
        unlockResult.postValue(request)
    }

    fun onPinChanged(pin: String) {
        currentPin = pin
        pinEntry.postValue(pin)
        // Only a complete four-digit entry is checked; shorter entries just refresh the dots.
        if (pin.length == 4) {
            viewModelScope.launch(Dispatchers.Default) {
                // Read the volatile state once so every branch below works on the same snapshot.
                val lockMode = lockState
                if (lockMode is Unlock) {
                    if (appLocker.unlockWithPin(pin)) {
                        applyUnlockResult(true)
                    } else if (lockMode.attemptsLeft == 1) {
                        // Out of attempts
                        applyUnlockResult(false)
                    } else {
                        // A wrong PIN with attempts remaining counts down, e.g. 3 to 2, and the
                        // new mode clears the entry.
                        updatePinMode(Unlock(lockMode.attemptsLeft - 1))
                    }
                } else if (lockMode is Lock) {
                    // Setting a PIN takes two entries: the first is kept, the second must match
                    // it.
                    if (lockMode.firstPin == null) {
                        updatePinMode(Lock(pin))
                    } else if (pin == lockMode.firstPin) {
                        // The PIN is stored before success is published.
                        appLocker.lockAppWithPin(pin)
                        applyUnlockResult(true)
                    } else {
                        // A mismatch starts over; because the previous Lock held a first PIN, the
                        // incorrect-repeat hint is chosen.
                        updatePinMode(Lock(null))
                    }
                }
            }
        }
    }

    fun updatePinMode(mode: AppContext) =
            viewModelScope.launch(Dispatchers.Default) {
                // The outgoing mode is kept so the Lock hint can tell a failed repeat from a fresh
                // start.
                val previous = lockState
                lockState = mode
                // Clearing the entry resets the dots for the new mode; an empty PIN never triggers
                // a check.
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
