/*
 * LiveData helpers: bindSource copies each source value into a mediator, toMediatorLiveData
 * mirrors a source this way, and mapNotNull forwards only non-null results.
 */
package com.evvitia.miravia.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import livedata.MirrorLiveData

fun <T> MediatorLiveData<T>.bindSource(source: LiveData<T>) = apply {
    addSource(source) { value = it }
}

fun <T> LiveData<T>.toMediatorLiveData(): LiveData<T> = MirrorLiveData<T>().bindSource(this)

fun <T, R : Any> LiveData<T>.mapNotNull(mapper: (T) -> R?): LiveData<R> = MediatorLiveData<R>().apply {
    addSource(this@mapNotNull) { value ->
        mapper(value)?.let(::setValue)
    }
}
