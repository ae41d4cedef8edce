/*
 * Base for presenters that forward coroutine launches, LiveData builders and task scopes to a
 * LifecycleHolder passed in by their creator, so all this work runs on that holder's scope.
 */
package com.evvitia.filesystems.util.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import com.evvitia.filesystems.util.async.TaskScope
import kotlinx.coroutines.CoroutineScope

abstract class AppPresenter(lifecycle: LifecycleHolder) : LifecycleActor {
    protected val lifecycleHolder = lifecycle

    open fun launch(block: suspend CoroutineScope.() -> Unit) = lifecycleHolder.launch(block)

    open fun <T> liveData(block: suspend LiveDataScope<T>.() -> Unit): LiveData<T> = lifecycleHolder.liveData(block)

    open fun createTaskScope(): TaskScope = lifecycleHolder.createTaskScope()
}
