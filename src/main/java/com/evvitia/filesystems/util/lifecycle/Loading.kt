/*
 * In-progress result whose data defaults to null and progress to zero.
 */
package com.evvitia.filesystems.util.lifecycle

data class Loading<out T>(
    val data: T? = null,
    private val progressPercent: Int = 0
) : Resource<T>(data)
