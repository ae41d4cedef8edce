@file:JvmName("LifecycleUtilsKt")
@file:JvmMultifileClass

package com.evvitia.filesystems.util.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.evvitia.lib_util.SibErrorInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun launchBlock(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
    scope.launch(block = block)

/** Runs on the io dispatcher outside any caller's scope. */
fun launchInBackground(block: suspend CoroutineScope.() -> Unit): Job =
    GlobalScope.launch(AppDispatchers.IO, block = block)

/** Runs block once the app's process is started (a screen of it is visible). */
fun launchWhenAppStarted(block: suspend CoroutineScope.() -> Unit): Job {
    val owner = ProcessLifecycleOwner.get()
    return owner.lifecycleScope.launch {
        owner.lifecycle.withStarted { }
        block()
    }
}

fun <T> T.containsEqual(vararg values: T): Boolean = values.any { it == this }

/** A live copy of the source: it takes each value the source takes. */
fun <T> LiveData<T>.toMutableCopy(): MutableLiveData<T> = MediatorLiveData<T>().also { copy ->
    copy.addSource(this) { copy.value = it }
}

/** Posts the current value again, so observers run again; callable from any thread. */
@JvmName("triggerValueUpdate")
fun <T> MutableLiveData<T>.triggerUpdate() {
    postValue(value)
}

/** Posts a trigger (Unit) to a signal's observers; callable from any thread. */
fun MutableLiveData<Unit>.triggerUpdate() {
    postValue(Unit)
}

/** A read-only view of the source. */
fun <T> MutableLiveData<T>.asReadOnly(): LiveData<T> = this

fun SibErrorInfo.isAuthError(): Boolean = isPasswordRejected() || isOneTimePasswordRequired()

fun SibErrorInfo.isOtpError(): Boolean = isOneTimePasswordRequired()

fun SibErrorInfo.isBasicAuthError(): Boolean = isPasswordRejected() || isAccessDenied()

/** Like launchInBackground; the returned Job cancels it. */
fun launchAsync(block: suspend CoroutineScope.() -> Unit): Job = launchInBackground(block)

/** Runs block in the given scope (default: outside any caller's scope) on the io dispatcher. */
fun launchInScope(scope: CoroutineScope = GlobalScope, block: suspend CoroutineScope.() -> Unit): Job =
    scope.launch(AppDispatchers.IO, block = block)

/** The account must be authorised again through its provider's own sign-in page (OAuth). */
fun SibErrorInfo.isCustomAuthError(): Boolean =
    errorType == SibErrorInfo.SibErrorType.AUTH_REJECT && (message.contains("oauth", true) || message.contains("authoriz", true))
