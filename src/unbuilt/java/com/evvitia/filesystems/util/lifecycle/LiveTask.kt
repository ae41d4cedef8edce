package com.evvitia.filesystems.util.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * switchMap stops observing an earlier input's LiveData once a newer input arrives.
 */
class LiveTask<T> {
    private val scope: CoroutineScope = MainScope()

    // Runs function in the task's scope for every new value of source.
    fun <I> execute(source: LiveData<I>, function: suspend (I) -> T): LiveData<Resource<T>> =
        source.switchMap { input ->
            scope.resourceLiveData { runInScope { function(input) } }
        }
}
