package com.evvitia.filesystems.util.async

import kotlin.properties.ReadWriteProperty

/**
 * The delegate behind a published observable: reads give its value, writes publish to its
 * observers. The observable must be a MutableObservable.
 */
@Suppress("UNCHECKED_CAST")
fun <T> observableProperty(observable: PublicObservable<T>): ReadWriteProperty<Any, T> =
    observable as MutableObservable<T>

fun <T> PublicObservable<T>.asProperty(): ReadWriteProperty<Any, T> = observableProperty(this)
