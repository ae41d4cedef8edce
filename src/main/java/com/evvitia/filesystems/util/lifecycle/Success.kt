/*
 * Completed result; data has type T rather than Resource's nullable T?.
 */
package com.evvitia.filesystems.util.lifecycle

data class Success<out T>(val data: T) : Resource<T>(data)
