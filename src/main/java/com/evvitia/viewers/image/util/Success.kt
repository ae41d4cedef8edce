/*
 * Completed state; its data of type T becomes the base class value.
 */
package com.evvitia.viewers.image.util

@Deprecated("")
data class Success<T>(val data: T) : AsyncResource<T>(data)
