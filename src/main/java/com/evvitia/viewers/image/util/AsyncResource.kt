/*
 * Sealed base for load states, each holding an optional value of T.
 */
package com.evvitia.viewers.image.util

@Deprecated("")
sealed class AsyncResource<T>(private val value: T?)
