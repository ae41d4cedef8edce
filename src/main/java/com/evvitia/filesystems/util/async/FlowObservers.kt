package com.evvitia.filesystems.util.async

import com.evvitia.filesystems.util.lifecycle.launchIoJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/** Hands every value of the flow to [observer] on the IO dispatcher for as long as the app runs (callers: FsAudioPlayer). */
fun <T> Flow<T>.registerObserver(observer: (T) -> Unit): Job = launchIoJob { collect { observer(it) } }
