/*
 * Runs a file server as a background worker. Before each start, checkRunConditions checks
 * permissions, storage, network, sign-in and servable partitions, then installs certificates, and
 * runWorker passes partition names and URLs to the native api. The native side reports back
 * through the FileServerCallback methods, which publish the connection state and connected users
 * through observable holders and queue changed paths for media scanning. While features are
 * prepared, a disconnect observer on the connection state can restart a started server. Subclasses
 * supply every setting through the abstract getters and setters.
 */
package com.evvitia.filesystems.file.server

import android.app.Application
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import com.evvitia.miravia.R
import com.evvitia.filesystems.partitions.LinuxPartitionAccessDeniedException
import com.evvitia.filesystems.partitions.PartitionReadOnlyException
import com.evvitia.filesystems.partitions.PartitionsManager
import com.evvitia.filesystems.user.account.UserAccountStorage
import com.evvitia.filesystems.util.android.AppAlarmManager
import com.evvitia.filesystems.util.android.MediaScanner
import com.evvitia.filesystems.util.android.StorageStateReceiver
import com.evvitia.filesystems.util.android.network.AppNetworkManager
import com.evvitia.filesystems.util.android.permissions.AppPermissionsManager
import com.evvitia.filesystems.util.android.permissions.ExactAlarmPermissionException
import com.evvitia.filesystems.util.async.MutableObservable
import com.evvitia.filesystems.util.lifecycle.AppDispatchers
import com.evvitia.filesystems.util.lifecycle.launchIoJob
import com.evvitia.filesystems.util.log.AppLogger
import app.server.state.ConnectedUserInfo
import com.evvitia.filesystems.util.worker.AndroidWorker
import com.evvitia.filesystems.util.worker.BatteryOptimizationsNotIgnoredException
import com.evvitia.filesystems.util.worker.StorageIsBrokenException
import com.evvitia.lib_util.SibErrorInfo
import com.evvitia.miravia.api.GoodSyncLib
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * Manages the file server: its start conditions, certificates, connected
 * users and the changed-files queue
 */
abstract class FileServerManager(
    logTag: String,
    private val api: FileServerApi,
    networkManager: AppNetworkManager,
    alarmManager: AppAlarmManager,
    storageStateReceiver: StorageStateReceiver,
    permissionsManager: AppPermissionsManager,
    logger: AppLogger,
    private val mediaScanner: MediaScanner,
    val userAccountStorage: UserAccountStorage,
    private val partitionsManager: PartitionsManager,
    private val application: Application
) : AndroidWorker(networkManager, alarmManager, permissionsManager, storageStateReceiver, logger, application),
    FileServerCallback {

    class NoServablePartitionsFound : Exception("No servable partitions found")

    class CannotConnectException(message: String) : Exception(message)

    class CertificateException(message: String, cause: Throwable?) : Exception(message, cause)

    protected val logTag = logTag

    /**
     * Status Init with an empty message; releaseFeatures restores it so the next run starts from
     * the same state.
     */
    private val initialConnectionState = FileServerConnectionState(FileServerStatus.Init, "")
    val connectionStateHolder = MutableObservable(initialConnectionState)
    /**
     * Assigning this delegated property writes through to connectionStateHolder, where observers
     * such as disconnectObserver read it.
     */
    private var connectionState by connectionStateHolder

    /**
     * Holds paths from onFilesChanged; the concurrent queue lets callbacks add while a coroutine
     * drains it.
     */
    private val changedFilesQueue = ConcurrentLinkedQueue<String>()
    /**
     * At most one handleChangedFiles run holds this at a time; the others return at once and leave
     * the draining to the holder.
     */
    private val changedFilesMutex = Mutex()

    val connectedUsersHolder = MutableObservable<List<ConnectedUserInfo>>(emptyList())
    private var connectedUsersPublisher by connectedUsersHolder

    val connectionEstablishingHolder = MutableObservable(false)
    private var connectionIsEstablishing by connectionEstablishingHolder

    /**
     * True from prepareFeatures until a status with ordinal 4 or higher arrives or releaseFeatures
     * runs; while it is true, checkIfServerDisconnected never restarts the server.
     */
    @Volatile
    private var connectionRequested = false

    @Volatile
    var pendingStart = false

    /**
     * Snapshot of the partitions handed to the native server by the latest runWorker call.
     */
    private var servablePartitions: List<ServablePartition>? = null

    private val disconnectObserver = ServerDisconnectObserver(this)

    val port: Int
        get() = api.port

    abstract fun getAllowedPartitions(): List<ServablePartition>
    abstract fun isIgnoreStorageReadOnlyWarning(): Boolean
    abstract fun isStartServerAfterAppKill(): Boolean
    abstract fun isStartServerOnAppStart(): Boolean
    abstract fun isServeOnlyWritableFolders(): Boolean
    abstract fun setServerLifetimeAfterLastFopMinutes(serverLifetimeAfterLastFopMinutes: Long)
    abstract fun setStartServerAfterAppKill(startServerAfterAppKill: Boolean)
    abstract fun setServerLifetimeMinutes(serverLifetimeMinutes: Long)

    override val isAutostartEnabled: Boolean
        get() = isStartServerAfterAppKill()

    /**
     * A loop check starts the worker when it is not running.
     */
    fun startServer() = checkState(true)

    /**
     * A one-shot check stops the worker when it is running.
     */
    fun stopServer() = checkState(false)

    /**
     * Each failed run condition throws before runWorker is reached, so the native server is never
     * started after a failed check.
     */
    override fun initialize() {
        checkRunConditions()
        runWorker()
    }

    override fun prepareFeatures() {
        // Set before the observer is attached, so a Disconnected status seen during start-up does
        // not count as a lost connection.
        connectionRequested = true
        connectionStateHolder.attachObserver(disconnectObserver)
    }

    override fun releaseFeatures() {
        connectionStateHolder.detachObserver(disconnectObserver)
        connectionRequested = false
        // Clearing the users and the state lets observers see an idle server once the features are
        // released.
        connectedUsersPublisher = emptyList()
        connectionState = initialConnectionState
    }

    override fun onStorageStateChanged(isAvailable: Boolean) {
        restartIfStarted("Storage state changed: $isAvailable")
    }

    override fun onFilesChanged(paths: Array<out String>) {
        // Queue first, then launch: a job that finds the mutex held leaves its paths to the
        // running drain.
        changedFilesQueue.addAll(paths)
        launchIoJob {
            handleChangedFiles()
        }
    }

    private suspend fun handleChangedFiles() {
        // another run is already draining the queue
        if (!changedFilesMutex.tryLock()) {
            return
        }
        try {
            var path = changedFilesQueue.poll()
            while (path != null) {
                if (!path.startsWith("android://") && partitionsManager.findPartition(path) != null) {
                    withContext(AppDispatchers.IO) {
                        path?.let { mediaScanner.scanPath(it, false) }
                    }
                }
                path = changedFilesQueue.poll()
            }
        } finally {
            changedFilesMutex.unlock()
        }
        // A path added after the last poll but before the unlock would otherwise stay queued,
        // because its own job failed tryLock; this check drains it.
        if (changedFilesQueue.isNotEmpty()) {
            handleChangedFiles()
        }
    }

    override fun onServerStatusChanged(i: Int, message: String) {
        // The native side sends the status as an index into FileServerStatus.entries.
        val status = FileServerStatus.entries[i]
        val connState = FileServerConnectionState(status, message)
        connectionState = connState
        // Any status from ordinal 4 upward ends the connection attempt: the establishing flag
        // drops and disconnect-driven restarts become possible again.
        if (status.ordinal >= 4) {
            connectionRequested = false
            connectionIsEstablishing = false
        }
        if (status == FileServerStatus.Disconnected) {
            // The message picks the error: a One Time Password message stops with type 3 and
            // returns; a wrong-password message stops with type 2; other Disconnected messages do
            // not stop the worker here.
            if (message.contains("One Time Password", true)) {
                stopWithError(SibErrorInfo(3, message))
                return
            }
            if (message.contains("wrong password", true)) {
                stopWithError(SibErrorInfo(2, message))
            }
        }
    }

    /**
     * A disconnection after the connection was made restarts a started server; a rejected sign-in
     * has already stopped it with its error.
     */
    fun checkIfServerDisconnected(state: FileServerConnectionState) {
        if (state.status == FileServerStatus.Disconnected && !connectionRequested && lastError == null) {
            restartIfStarted("Server disconnected: ${state.message}")
        }
    }

    override fun onUsersConnected(usersInfo: Map<String, String>) {
        val connectedUsersList = connectedUsersPublisher
        val users = usersInfo.map {
            val username = it.key
            var description = it.value
            // A blank description keeps the one already shown for the same id, e.g. previous
            // [("u1", "Laptop")] and a new map {"u1" to ""} give ("u1", "Laptop"); a user not
            // shown before gets an empty description.
            if (description.isBlank()) {
                description = connectedUsersList.firstOrNull { user -> user.id == username }?.description.orEmpty()
            }
            ConnectedUserInfo(username, description)
        }
        connectedUsersPublisher = users
        // The lifetime after the last file operation restarts with each activity of the users,
        // only when this lifetime setting is positive.
        if (getServerLifetimeAfterLastFopMinutes() > 0) {
            scheduleStop()
        }
    }

    fun runWorker() {
        // Cleared again by onServerStatusChanged once a status with ordinal 4 or higher arrives.
        connectionIsEstablishing = true
        val partitions = getAllowedPartitions().also {
            servablePartitions = it
        }
        // Names and URLs are parallel arrays: index i of each comes from the same partition.
        val names = partitions.map { it.servableName }.toTypedArray()
        val urls = partitions.map { it.servableUrl }.toTypedArray()
        // On failure the native call fills an error, which is then thrown.
        api.start(this, names, urls)
    }

    fun checkRunConditions() {
        // Below API 23 the battery check is skipped; on a television UI mode a needed exemption
        // does not block the start.
        if (Build.VERSION.SDK_INT >= 23) {
            if (permissionsManager.needsBatteryOptimizationExemption() &&
                (application.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager)?.currentModeType != Configuration.UI_MODE_TYPE_TELEVISION
            ) {
                throw BatteryOptimizationsNotIgnoredException()
            }
        }
        // A lifetime after the last file operation needs exact alarms, so a positive setting
        // without that permission stops the start.
        if (getServerLifetimeAfterLastFopMinutes() > 0 && !alarmManager.canScheduleExact()) {
            throw ExactAlarmPermissionException()
        }
        if (storageStateReceiver.isStorageBroken) {
            throw StorageIsBrokenException()
        }
        // The state is refreshed first so the network check reads the current state.
        networkManager.refreshState()
        // Expected to throw when the network state does not allow a start.
        checkNetworkState(networkManager.currentNetworkState)
        if (!userAccountStorage.isSignedIn()) {
            // Not being signed in raises an error of type 2.
            throw SibErrorInfo().apply { sibErrorType = 2 }
        }
        //check servable partitions
        checkServablePartitions(isServeOnlyWritableFolders(), isIgnoreStorageReadOnlyWarning())

        val root = application.filesDir
        // Server-downloaded certificates come first; embedded ones are used only when those fail,
        // and when both fail the start is aborted.
        val certs = loadCertificatesFromServerIfNeeded(root)
            ?: loadEmbeddedCertificatesIfNeeded(root)
            ?: throw CertificateException("Could not load certificates", null)
        setCertificatePathsInternal(certs)
    }

    /**
     * The second argument receives isIgnoreStorageReadOnlyWarning(); when it is false, any
     * displayable read-only partition blocks the start.
     */
    private fun checkServablePartitions(serveOnlyWritableFolders: Boolean, writableFolders: Boolean) {
        if (serveOnlyWritableFolders) {
            // With writable-only serving, at least one allowed partition must be writable; the
            // permission and read-only checks below are skipped.
            if (getAllowedPartitions().none { it.writable }) {
                throw NoServablePartitionsFound()
            }
        } else {
            if (permissionsManager.needsLegacyStoragePermission() || permissionsManager.needsAllFilesAccess()) {
                throw LinuxPartitionAccessDeniedException()
            }
            if (!writableFolders) {
                partitionsManager.partitions.firstOrNull { it.displayable && !it.writable }?.also {
                    throw PartitionReadOnlyException(it)
                }
            }
        }
    }

    private fun loadCertificatesFromServerIfNeeded(root: File): Triple<File, File, File>? {
        val loadedDir = File(File(root, "certs"), "loaded")
        val crt = File(loadedDir, "server_3.crt")
        val key = File(loadedDir, "server_3.key")
        val chain = File(loadedDir, "server_3.chain")
        // All three files must exist; if any is missing, all three are downloaded again.
        var found = crt.exists() && key.exists() && chain.exists()
        logger.debug(logTag, "Certificates found = $found")
        if (!found) {
            runCatching {
                loadedDir.mkdirs()
                api.downloadCertificates(loadedDir, crt, key, chain)
                found = crt.exists() && key.exists() && chain.exists()
                require(found) { "Certs have been loaded from the server but are absent" }
            }.exceptionOrNull()?.let {
                logger.logException(CertificateException("Could not load certificates from the server", it))
            }
        }
        return if (found) Triple(crt, key, chain) else null
    }

    private fun loadEmbeddedCertificatesIfNeeded(root: File): Triple<File, File, File>? {
        val embeddedDir = File(File(root, "certs"), "embedded")
        val crt = File(embeddedDir, "server_3.crt")
        val key = File(embeddedDir, "server_3.key")
        val chain = File(embeddedDir, "server_3.chain")
        // Found depends only on the certificate and key, the two files copied from raw resources.
        var found = crt.exists() && key.exists()
        logger.debug(logTag, "Embedded certificates found = $found")
        if (!found) {
            runCatching {
                logger.debug(logTag, "Loading embedded certificates to " + embeddedDir.absolutePath)
                // Clearing the folder first removes any partial copy left by an earlier failed
                // attempt.
                embeddedDir.deleteRecursively()
                embeddedDir.mkdirs()
                copyCert(R.raw.gs_server_crt, crt)
                copyCert(R.raw.gs_server_key, key)
                found = crt.exists() && key.exists()
                require(found) { "Certs have been copied from resources but are absent" }
            }.exceptionOrNull()?.let {
                logger.logException(CertificateException("Could not copy certificates from resources", it))
            }
        }
        return if (found) Triple(crt, key, chain) else null
    }

    @Throws(IOException::class)
    private fun copyCert(id: Int, targetFile: File) {
        // Recreating the target means a shorter resource never leaves old bytes at the end;
        // IOExceptions propagate to the caller's runCatching.
        if (targetFile.exists()) {
            targetFile.delete()
        }
        targetFile.createNewFile()
        application.resources.openRawResource(id).use { inputStream ->
            FileOutputStream(targetFile).use { outputStream ->
                inputStream.copyTo(outputStream)
            }
        }
    }

    private fun setCertificatePathsInternal(certs: Triple<File, File, File>) {
        val certPath = certs.first.absolutePath
        val keyPath = certs.second.absolutePath
        val chainPath = certs.third.absolutePath
        // The native call takes certificate, chain, key, not the triple's certificate, key, chain
        // order.
        GoodSyncLib.SetCertificatePaths(certPath, chainPath, keyPath)
    }

    /**
     * At app start a signed-in user gets the server started when it is set to start after the app
     * was killed or on app start, unless the previous run crashed.
     */
    fun onAppStartup(previousRunCrashed: Boolean) {
        // A crashed previous run skips the automatic start, whatever the start settings are.
        if (previousRunCrashed) {
            logger.logInfoTagged(logTag, "Skipped start after app startup due to a crash")
            return
        }
        if (userAccountStorage.isSignedIn() && (isStartServerAfterAppKill() || isStartServerOnAppStart())) {
            logger.logInfoTagged(logTag, "Start after app startup")
            startServer()
        }
    }

    suspend fun onUserLogout() {
        if (!isStopped()) {
            stopServer()
            // The server is stopped and awaitStopped(30) is awaited before the files are removed.
            awaitStopped(30)
        }
        // Deleting the downloaded certificates makes the next checkRunConditions download them
        // again for the next signed-in user.
        File(File(application.filesDir, "certs"), "loaded").deleteRecursively()
    }
}
