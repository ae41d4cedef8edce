/*
 * Pairs a coroutine scope with a LifecycleOwner that callers can read; launches, LiveData builders
 * and TaskScopes are all created on that one scope.
 */
package com.evvitia.filesystems.util.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import com.evvitia.filesystems.util.async.TaskScope
import kotlinx.coroutines.CoroutineScope

class LifecycleHolder(
    private val scope: CoroutineScope,
    val owner: LifecycleOwner
) : LifecycleActor {

    fun launch(block: suspend CoroutineScope.() -> Unit) {
        launchBlock(scope, block)
    }

    /**
     * This uses the scope's coroutine context rather than a fresh one.
     */
    fun <T> liveData(block: suspend LiveDataScope<T>.() -> Unit): LiveData<T> =
        androidx.lifecycle.liveData(scope.coroutineContext, block = block)

    fun createTaskScope() = TaskScope(scope)
}
