/*
 * Failure state holding an exception and optional data, which is passed to the base.
 */
package com.evvitia.viewers.image.util

@Deprecated("")
data class LoadError<T>(val error: Exception, val data: T? = null) : AsyncResource<T>(data)
