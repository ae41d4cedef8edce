/*
 * Standalone Kotlin extensions: coroutine launch helpers on the IO dispatcher, LiveData mapping
 * and switch-mapping, path separator helpers, bold text styling, and classification of
 * SibErrorInfo by error type or message text. The helpers share no state.
 */
@file:JvmName("LifecycleUtilsKt")
@file:JvmMultifileClass

package com.evvitia.filesystems.util.lifecycle

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.liveData
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.evvitia.lib_util.SibErrorInfo
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.liveevent.EventLiveData

fun CoroutineScope.launchOnIo(block: suspend CoroutineScope.() -> Unit) {
    launch(AppDispatchers.IO, block = block)
}

/**
 * Launched in GlobalScope, the job has no parent, so it is not cancelled with any caller's scope;
 * ScopedTask.performStart cancels it explicitly from invokeOnCancellation.
 */
fun launchIoJob(block: suspend CoroutineScope.() -> Unit): Job {
    return GlobalScope.launch(AppDispatchers.IO, block = block)
}

/**
 * The empty observer keeps the mediator active, since a MediatorLiveData only observes its sources
 * while it has an active observer.
 */
fun MediatorLiveData<*>.observeUnit(owner: LifecycleOwner) {
    observe(owner) { }
}

fun <T : ViewBinding> Fragment.bindFragment(binder: (View) -> T): FragmentViewBinding<T> {
    return FragmentViewBinding(this, binder)
}

fun String.containsAnyIgnoreCase(parts: Array<String>): Boolean {
    return parts.any { contains(it, true) }
}

/**
 * Uses the platform separator: "/data/logs" becomes "/data/logs/", while "/data/logs/" is returned
 * unchanged.
 */
fun String.ensureTrailingSeparator(): String {
    val sep = File.separator
    return if (endsWith(sep)) {
        this
    } else {
        this + sep
    }
}

fun String.ensureLeadingSeparator(): String {
    val sep = File.separator
    return if (startsWith(sep)) {
        this
    } else {
        sep + this
    }
}

fun <T : Any> Fragment.fragmentBinder(): AutoClearableDelegate<T> {
    return AutoClearableDelegate(this)
}

fun <T> LiveData<T>.toEventLiveData(): EventLiveData {
    return EventLiveData().also {
        it.addSource<T>(this) { value -> it.value = value }
    }
}

/**
 * Only the first occurrence is bolded: for "Delete file.txt?" and "file.txt" the span covers 7 to
 * 15. If the part is absent, the text is left as is.
 */
fun SpannableString.boldSubstring(part: String) {
    val start = indexOf(part)
    if (start != -1) {
        setSpan(StyleSpan(Typeface.BOLD), start, start + part.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}

/**
 * Each value passes through unchanged; it is only re-emitted from a new liveData block by
 * switchMapCoroutine.
 */
fun <T> LiveData<T>.delayedByMs(): LiveData<T> {
    return switchMapCoroutine { it }
}

fun <X, Y> MediatorLiveData<X>.mapLiveData(transform: (X) -> Y): MediatorLiveData<Y> = MediatorLiveData<Y>().apply {
    addSource(this@mapLiveData) { value = transform(it) }
}

fun <X, Y> LiveData<X>.switchMapLiveData(transform: (X) -> LiveData<Y>): LiveData<Y> {
    return switchMap { transform(it) }
}

fun <X, Y> LiveData<X>.switchMapCoroutine(block: suspend (X) -> Y): LiveData<Y> {
    return switchMap {
        liveData { emit(block(it)) }
    }
}

/**
 * Sets value directly rather than posting it, so it must be called on the main thread.
 */
fun MutableLiveData<Unit>.postUnit() {
    value = Unit
}

fun Any?.isAnyOf(vararg values: Any?): Boolean {
    return values.any { it == this }
}

fun SibErrorInfo.isAccessDenied(): Boolean {
    return errorType == SibErrorInfo.SibErrorType.ACCESS_DENIED || message.contains("permission", true)
}

fun SibErrorInfo.isOneTimePasswordRequired(): Boolean {
    return errorType == SibErrorInfo.SibErrorType.AUTH_NEED_OTP || message.contains("one time password", true)
}

/**
 * && binds tighter than ||, so AUTH_REJECT alone is enough. Otherwise the message must mention
 * "password" and fail the one-time-password check, so "one time password required" gives false.
 */
fun SibErrorInfo.isPasswordRejected(): Boolean {
    return errorType == SibErrorInfo.SibErrorType.AUTH_REJECT || message.contains("password", true) && !isOneTimePasswordRequired()
}
