package com.evvitia.filesystems.util.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import kotlinx.coroutines.CoroutineScope

/**
 * switchMap stops observing an earlier input's LiveData once a newer input arrives.
 */
class LiveTask<T> {
    private lateinit var scope: CoroutineScope

    // Runs function in the task's scope for every new value of source.
    fun <I> execute(source: LiveData<I>, function: suspend (I) -> T): LiveData<Resource<T>> =
        source.switchMap { input ->
            scope.resourceLiveData { runInScope { function(input) } }
        }
}
