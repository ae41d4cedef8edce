/*
 * A state machine for a background worker: State moves through Starting and Started to Stopping,
 * then to Stopped or Error. Callers don't switch state directly. They set flags such as
 * restartRequested or lastError and call checkState. checkState runs on an IO job under a mutex,
 * compares isRunning with those flags and calls stopWorker, startWorker or both. stateHolder lets
 * observers follow each transition.
 */
package com.evvitia.filesystems.util.worker

import com.evvitia.filesystems.util.async.MutableObservable
import com.evvitia.filesystems.util.lifecycle.launchIoJob
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.miravia.api.GoodSyncLib
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.yield
import kotlin.coroutines.coroutineContext

private const val logTag = "GS Server"

abstract class StatefulWorker(
    private val logger: AppLogger
) {
    enum class State {
        Stopped, Starting, Started, Stopping, Error
    }

    companion object {
        fun startWorker(worker: StatefulWorker) {
            try {
                worker.logger.logInfoTagged(logTag, "Try start")
                worker.state = State.Starting
                (worker as AndroidWorker).apply {
                    try {
                        enableWorkerFeatures()
                        initialize()
                        scheduleAllowingAutostart()
                    } catch (e: Throwable) {
                        // Features are torn down before the rethrow, so a failed start leaves no
                        // locks or observers behind. The outer catch then records lastError.
                        disableWorkerFeatures()
                        throw e
                    }
                }
            } catch (e: Throwable) {
                worker.lastError = e
                worker.logger.logError(logTag, "Cannot start", e)
                worker.state = State.Error
                return
            }
            worker.lastError = null
            worker.logger.logInfoTagged(logTag, "Started")
            worker.state = State.Started
        }

        fun stopWorker(worker: StatefulWorker) {
            try {
                worker.logger.logInfoTagged(logTag, "Try stop")
                worker.state = State.Stopping
                (worker as AndroidWorker).disableWorkerFeatures()
                GoodSyncLib.StopFileServer()
            } catch (e: Throwable) {
                worker.logger.logError(logTag, "Failed to stop", e)
            }
            // A stop keeps a recorded error visible: with lastError set, the worker ends in Error,
            // not Stopped.
            if (worker.lastError == null) {
                worker.logger.logInfoTagged(logTag, "Stopped")
                worker.state = State.Stopped
            } else {
                worker.logger.logInfoTagged(logTag, "Stopped with error")
                worker.state = State.Error
            }
        }
    }

    @Volatile
    var restartRequested = false

    @Volatile
    var checkScheduled = false

    @Volatile
    var lastError: Throwable? = null

    private val stateMutex = Mutex()
    val stateHolder = MutableObservable(State.Stopped)
    var state by stateHolder

    private val restartReasonHolder = MutableObservable("")
    var restartReason by restartReasonHolder

    abstract val isRunning: Boolean

    fun isStopped() = state.let { it == State.Stopped || it == State.Error }

    suspend fun awaitStopped(timeoutSeconds: Int): Boolean {
        if (isStopped()) {
            return true
        }
        // For timeoutSeconds = 5 the loop yields for up to 5000 ms. withTimeoutOrNull returns null
        // only when that time runs out.
        val timedOut = withTimeoutOrNull(timeoutSeconds * 1000L) {
            while (!isStopped()) {
                yield()
            }
        } == null && coroutineContext.isActive
        return !timedOut
    }

    fun checkState(inLoop: Boolean) {
        // checkScheduled is set before the job launches, so when several jobs queue behind the
        // mutex, each reads the value from the last call.
        checkScheduled = inLoop
        launchIoJob {
            stateMutex.withLock {
                // Examples: a running worker with restartRequested set is stopped and then
                // started. A running worker with checkScheduled true and no error or restart is
                // left alone. A stopped worker with checkScheduled true is started.
                // checkState(false) on a running worker only stops it.
                val running = isRunning
                val restart = restartRequested
                if (running && (restart || lastError != null || !checkScheduled)) {
                    stopWorker(this@StatefulWorker)
                }
                if (restart || (!running && checkScheduled)) {
                    // The flags are cleared before startWorker, so a start that fails records only
                    // its own error.
                    lastError = null
                    restartRequested = false
                    restartReason = ""
                    startWorker(this@StatefulWorker)
                }
            }
        }
    }

    fun requestRestart(reason: String) {
        restartRequested = true
        restartReason = reason
        checkState(false)
    }

    fun stopWithError(throwable: Throwable) {
        lastError = throwable
        logger.logError(logTag, "Requested stop with error", throwable)
        checkState(false)
    }

    fun restartIfStarted(reason: String) {
        val currentState = state
        // Workers that are Stopped, Stopping or in Error are left alone, so a network change
        // doesn't start a worker that is off.
        if (currentState == State.Started || currentState == State.Starting) {
            requestRestart(reason)
        }
    }
}
