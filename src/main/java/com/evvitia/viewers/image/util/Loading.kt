/*
 * In-progress state with a progress count that defaults to zero and optional data.
 */
package com.evvitia.viewers.image.util

@Deprecated("")
data class Loading<T>(val progress: Int = 0, val data: T? = null) : AsyncResource<T>(data)
