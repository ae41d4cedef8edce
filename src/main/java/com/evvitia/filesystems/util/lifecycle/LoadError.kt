/*
 * Failed result that holds the Throwable plus any data still available, or null.
 */
package com.evvitia.filesystems.util.lifecycle

data class LoadError<out T>(val error: Throwable, val data: T?) :
    Resource<T>(data)
