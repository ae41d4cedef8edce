/*
 * Base class for a worker that runs the native file server. It ties the StatefulWorker start/stop
 * cycle to Android wake and Wi-Fi locks, to network and storage observers, and to two alarm-driven
 * stops. startWorker calls enableWorkerFeatures, then initialize, then scheduleAllowingAutostart,
 * which arms one alarm for the time after the last file operation and one for the whole server
 * lifetime. disableWorkerFeatures undoes all of this and clears workerEnabled, which isRunning
 * compares with the native server state.
 */
package com.evvitia.filesystems.util.worker

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.PowerManager
import com.evvitia.filesystems.util.android.AppAlarmManager
import com.evvitia.filesystems.util.android.StorageStateReceiver
import com.evvitia.filesystems.util.android.network.AppNetworkManager
import com.evvitia.filesystems.util.android.network.NetworkState
import com.evvitia.filesystems.util.android.permissions.AppPermissionsManager
import com.evvitia.filesystems.util.android.permissions.ExactAlarmPermissionException
import com.evvitia.filesystems.util.async.DistinctObserver
import com.evvitia.filesystems.util.lifecycle.launchIoJob
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.miravia.api.GoodSyncLib

private const val appName = "GS Server"

abstract class AndroidWorker(
    protected val networkManager: AppNetworkManager,
    protected val alarmManager: AppAlarmManager,
    protected val permissionsManager: AppPermissionsManager,
    protected val storageStateReceiver: StorageStateReceiver,
    protected val logger: AppLogger,
    application: Application
) : StatefulWorker(logger) {
    companion object {
        var defaultTimeoutMinutes = 30L
    }

    private val logTag = appName

    val networkObserver = DistinctObserver<NetworkState>(::onNetworkStateChanged)

    val storageObserver = DistinctObserver<Boolean>(::onStorageStateChanged)

    /**
     * Run by the stop alarm. checkState(false) sets checkScheduled to false, so a running worker
     * is stopped and not started again.
     */
    val stopHandler = { checkState(false) }

    /**
     * The server lifetime's stop. A stored 30 logs "stopped by timeout: 30 minutes", while zero or
     * less never stops the worker.
     */
    val lifetimeStopHandler = {
        val serverLiveTime = getServerLifetimeMinutes()
        if (serverLiveTime > 0) {
            logger.logInfoTagged(logTag, "stopped by timeout: $serverLiveTime minutes")
            checkState(false)
        }
    }
    protected open val requiresNetwork: Boolean = true
    protected open val requiresWifi: Boolean = true
    protected open val keepAlive: Boolean = true
    protected open val timeoutMinutes: Long = defaultTimeoutMinutes
    protected open val wakeLockTimeout = 3L
    @Volatile
    private var restartPending = false
    @Volatile
    private var autostartPending = false
    @Volatile
    private var stopScheduled = false
    /**
     * True from the end of enableWorkerFeatures until disableWorkerFeatures. isRunning treats any
     * difference from the native server flag as an inconsistency.
     */
    @Volatile
    private var workerEnabled = false
    /**
     * These actions identify the two alarms. The same strings register the handlers in init, arm
     * the alarms in scheduleStop and cancel them in disableWorkerFeatures.
     */
    private val stopAction = "stop_after_timeout_action$appName"
    private val lifetimeStopAction = "stop_after_lifetime_action$appName"
    private val wifiLock: WifiManager.WifiLock
    private val wakeLock: PowerManager.WakeLock

    init {
        val wifiManager = application.getSystemService(Context.WIFI_SERVICE) as WifiManager

        @Suppress("DEPRECATION")
        wifiLock = wifiManager
            .createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, logTag)
        val powerManager = application.getSystemService(Context.POWER_SERVICE) as PowerManager
        wakeLock = powerManager.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            ":$logTag"
        )
        alarmManager.registerObserver(stopAction) { stopHandler() }
        alarmManager.registerObserver(lifetimeStopAction) { lifetimeStopHandler() }
    }

    protected abstract val isAutostartEnabled: Boolean

    abstract fun isRunServerOnlyOnWifi(): Boolean

    abstract fun getServerLifetimeAfterLastFopMinutes(): Long

    abstract fun getServerLifetimeMinutes(): Long

    abstract fun initialize()

    protected abstract fun prepareFeatures()

    // Releases what the concrete worker set up in prepareFeatures().
    protected abstract fun releaseFeatures()

    protected abstract fun onStorageStateChanged(isAvailable: Boolean)

    // Brings the worker features in line with the native server state.
    final override val isRunning: Boolean
        get() {
            val running = GoodSyncLib.IsFileServerRunning()
            // If the native server has stopped by itself, the features are torn down so no locks
            // or alarms outlive it. If it runs without features, they are enabled again, and any
            // failure stops the worker with that error.
            if (running != workerEnabled) {
                logger.logExceptionWithTag(
                    logTag,
                    IllegalStateException("Inconsistency between high and low level workers: ($running / $workerEnabled)")
                )
                if (!running) {
                    disableWorkerFeatures()
                    return running
                }
                runCatching {
                    enableWorkerFeatures()
                }.exceptionOrNull()?.also { stopWithError(it) }
            }
            return running
        }

    fun checkNetworkState(state: NetworkState) {
        if (requiresNetwork && !state.isNetworkAvailable) {
            throw NetworkUnavailableException()
        }
        // Wi-Fi is checked apart from requiresNetwork, so a worker set to run only on Wi-Fi fails
        // on mobile data even when the network is up.
        if (isRunServerOnlyOnWifi() && !state.isNetworkOnWiFi) {
            throw WiFiRequiredException()
        }
    }

    fun enableWorkerFeatures() {
        logger.debug(logTag, "enableWorkerFeatures")
        // prepareFeatures runs before workerEnabled is set. If it throws, the flag stays false and
        // the catch in startWorker calls disableWorkerFeatures.
        prepareFeatures()
        workerEnabled = true
        networkManager.stateObservable.attachObserver(networkObserver)
        storageStateReceiver.storageStateObservable.attachObserver(storageObserver)
        // The isHeld checks stop a repeated call from acquiring a lock twice. Wake locks are
        // reference counted by default, so a second acquire would need a second release.
        if (!wakeLock.isHeld) {
            wakeLock.acquire()
        }
        if (!wifiLock.isHeld) {
            wifiLock.acquire()
        }
    }

    protected fun onNetworkStateChanged(state: NetworkState) {
        logger.debug(logTag, "onNetworkStateChanged($state)")
        // Any change while the worker is Started or Starting requests a restart, so checkState
        // stops the worker and starts it again.
        restartIfStarted(reason = "Network state changed: $state")
    }

    open fun scheduleAllowingAutostart() {
        // Clears the pending flags and re-arms both alarms from the current settings. Autostart
        // then runs checkState(true), which starts the worker only if it is not already running.
        autostartPending = false
        restartPending = false
        stopScheduled = false
        scheduleStop()
        scheduleStop(lifetimeStopAction, getServerLifetimeMinutes())
        if (isAutostartEnabled) {
            launchIoJob {
                checkState(true)
            }
        }
    }

    protected fun scheduleStop() = scheduleStop(stopAction, getServerLifetimeAfterLastFopMinutes())

    // Arms the stop alarm of the action: the lifetime after the last file operation, or the server lifetime.
    private fun scheduleStop(action: String, minutes: Long) {
        // A setting of 15 minutes gives a delay of 900000 ms. A setting of 0 or less gives a delay
        // of 0 or less, and the alarm is cancelled instead.
        val delay = minutes * 60_000L
        logger.debug(
            logTag,
            "schedule stop after $minutes minutes"
        )
        if (delay <= 0) {
            // Cancel possibly scheduled alarm
            alarmManager.cancelAlarm(Intent(action))
        } else if (!restartRequested && !isStopped()) {
            if (alarmManager.canScheduleExact()) {
                alarmManager.scheduleAlarmAfter(Intent(action), delay)
            } else {
                // A missing exact-alarm permission stops the worker with
                // ExactAlarmPermissionException as lastError, so it ends in the Error state.
                stopWithError(ExactAlarmPermissionException())
            }
        }
    }

    fun disableWorkerFeatures() {
        logger.debug(logTag, "disableWorkerFeatures")
        networkManager.stateObservable.detachObserver(networkObserver)
        storageStateReceiver.storageStateObservable.detachObserver(storageObserver)
        alarmManager.cancelAlarm(Intent(stopAction))
        alarmManager.cancelAlarm(Intent(lifetimeStopAction))
        releaseFeatures()

        // Failures to release a lock are swallowed, so workerEnabled is still cleared below.
        runCatching {
            if (wakeLock.isHeld) {
                wakeLock.release()
            }
            if (wifiLock.isHeld) {
                wifiLock.release()
            }
        }

        workerEnabled = false
    }
}
