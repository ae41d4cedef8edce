/*
 * Starts the given service class whenever the observed worker enters Starting or Started. It hooks
 * into the worker's state holder as soon as it is constructed.
 */
package com.evvitia.filesystems.util.worker

import android.app.Application
import android.content.Intent
import android.os.Build

import androidx.lifecycle.Observer

import com.evvitia.filesystems.util.log.AppLogger

abstract class WorkerServiceController(
    private val workerServiceClass: Class<*>,
    worker: AndroidWorker,
    private val app: Application,
    private val logger: AppLogger
) {
    private val stateObserver = Observer<StatefulWorker.State> { onWorkerStateChanged(it) }

    init {
        worker.stateHolder.attachObserver(stateObserver)
    }

    private fun onWorkerStateChanged(state: StatefulWorker.State) {
        if (state == StatefulWorker.State.Starting || state == StatefulWorker.State.Started) {
            startWorkerService()
        }
    }

    fun startWorkerService() {
        runCatching {
            val intent = Intent(app, workerServiceClass)

            // From Android O on, the foreground variant is used; earlier releases only offer
            // startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                app.startForegroundService(intent)
            } else {
                app.startService(intent)
            }
        }.onFailure {
            logger.logError("WSC", "Cannot start Worker Service", it)
        }
    }
}
