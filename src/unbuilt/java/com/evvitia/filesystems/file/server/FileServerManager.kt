package com.evvitia.filesystems.file.server

import A.ObjectTriple
import A5.ChangeObserver
import B6.CallbackDispatcher
import G5.AppFolders
import J5.StoragePermissions
import T4.ConnectedUserInfo
import T4.FileServerConnectionState
import T4.ServablePartition
import android.app.Application
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import com.evvitia.filesystems.partitions.LinuxPartitionAccessDeniedException
import com.evvitia.filesystems.partitions.PartitionReadOnlyException
import com.evvitia.filesystems.partitions.PartitionsManager
import com.evvitia.filesystems.user.account.UserAccountManager
import com.evvitia.filesystems.util.android.MediaScanner
import com.evvitia.filesystems.util.android.permissions.ExactAlarmPermissionException
import com.evvitia.filesystems.util.async.MutableObservable
import com.evvitia.filesystems.util.async.TaskScope
import com.evvitia.filesystems.util.lifecycle.AppDispatchers
import com.evvitia.filesystems.util.lifecycle.launchInBackground
import com.evvitia.filesystems.util.worker.AndroidWorker
import com.evvitia.filesystems.util.worker.BatteryOptimizationsNotIgnoredException
import com.evvitia.filesystems.util.worker.StorageIsBrokenException
import com.evvitia.miravia.api.GoodSyncLib
import com.evvitia.lib_util.SibErrorInfo
import storage.StorageFileServer
import storage.StorageFileServerManager
import app.media.AlarmHelper
import app.media.StorageMountReceiver
import network.LegacyNetworkMonitor
import network.NetworkManager
import network.NetworkState
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import app.lifecycle.jobs.JobHolder
import app.lifecycle.jobs.StateObserver
import p5.Logger
import app.resources4.R

/**
 * Manages the file server: its start conditions, certificates, connected
 * users and the changed-files queue
 */
abstract class FileServerManager(
    private val api: StorageFileServer,
    networkManager: NetworkManager,
    alarmManager: AlarmHelper,
    storageStateReceiver: StorageMountReceiver,
    permissionsManager: StoragePermissions,
    private val logger: Logger,
    private val mediaScanner: MediaScanner,
    private val userAccountStorage: UserAccountManager,
    private val partitionsManager: PartitionsManager,
    private val application: Application
) : AndroidWorker(networkManager, alarmManager, permissionsManager, storageStateReceiver, logger, application),
    FileServerCallback {

    private val initialConnectionState = FileServerConnectionState(FileServerStatus.Init, "")
    private val _connectionState = MutableObservable(initialConnectionState)
    private var connectionState by _connectionState

    private val changedFilesQueue = ConcurrentLinkedQueue<String>()
    private val changedFilesMutex = Mutex()
    /**
     * The key is suffixed with logTag so each subclass keeps its own preference.
     */
    private val stopAfterFopActionPref = "stop_after_fop_action" + logTag
    private val userLogoutJob = JobHolder()
    private val changeObserver = ChangeObserver(3, this)
    private val connectedUsersMap = ConcurrentHashMap<String, Pair<JobHolder, ConnectedUserInfo>>()

    private val _connectedUsers = MutableObservable<List<ConnectedUserInfo>>(emptyList())
    private var connectedUsersPublisher by _connectedUsers

    private val partitionChangeListener = ConnectionStateListener(this)
    private val partitionsJob = JobHolder()

    private val _connectionEstablishing = MutableObservable(false)
    private var connectionIsEstablishing by _connectionEstablishing

    private val storageStateListener = StateObserver(CallbackDispatcher(16, this))
    private val certificateLoader = TaskScope()

    @Volatile
    private var connectionRequested = false

    private var servablePartitions: ArrayList<ServablePartition>? = null

    override fun doCleanup() {
        super.doCleanup()
        partitionsJob.cancelJob()
        _connectionState.removeObserver(partitionChangeListener)
        partitionsManager.state.removeObserver(storageStateListener)
    }

    override fun onFilesChanged(paths: Array<out String>) {
        changedFilesQueue.addAll(paths)
        launchInBackground {
            handleChangedFiles()
        }
    }

    /**
     * Only one drainer runs at a time. A caller that fails to take the lock returns at once and
     * leaves the running drainer to pick up its paths.
     */
    private suspend fun handleChangedFiles() {
        // another run is already draining the queue
        if (!changedFilesMutex.tryLock()) {
            return
        }
        try {
            var path = changedFilesQueue.poll()
            while (path != null) {
                val partitionLookup = partitionsManager.partitionLookup
                if (partitionLookup == null ||
                    !(path.startsWith("android://") || partitionLookup.find(path) != null)
                ) {
                    withContext(AppDispatchers.IO) {
                        path?.let { mediaScanner.scan(it) }
                    }
                }
                path = changedFilesQueue.poll()
            }
        } finally {
            changedFilesMutex.unlock()
        }
    }

    override fun onServerStatusChanged(i: Int, message: String) {
        // The native side passes an ordinal, and a value outside the enum range throws here.
        val status = FileServerStatus.entries[i]
        val connState = FileServerConnectionState(status, message)
        connectionState = connState
        // Statuses with ordinal 4 or above end the connection attempt, so both flags are cleared.
        if (status.ordinal >= 4) {
            connectionRequested = false
            connectionIsEstablishing = false
        }
        if (status == FileServerStatus.Disconnected) {
            // This check comes first and returns, so a message containing both phrases is reported
            // as error type 3. Both checks ignore case.
            if (message.contains("One Time Password", true)) {
                updateState(SibErrorInfo(3, message))
                return
            }
            if (message.contains("wrong password", true)) {
                updateState(SibErrorInfo(2, message))
            }
        }
    }

    override fun onUsersConnected(usersInfo: Map<String, String>) {
        val connectedUsersList = connectedUsersMap.map { it.value.second }
        val users = usersInfo.map {
            val username = it.key
            var description = it.value
            // A blank description from the native side falls back to the one already stored for
            // the same user ID.
            if (description.isBlank()) {
                description = connectedUsersList.firstOrNull { user -> user.userId == username }?.userDescription.orEmpty()
            }
            ConnectedUserInfo(username, description)
        }
        users.forEach { user ->
            connectedUsersMap.putIfAbsent(user.userId, Pair(JobHolder(), user))
            val job = connectedUsersMap[user.userId]?.first
            job?.replaceJob {
                api.disconnectUserIfTimedOut(user)
            }
        }
        connectedUsersPublisher = users
        // The global logout timer only runs when this lifetime setting is positive.
        if ((this as StorageFileServerManager).preferences.serverLifetimeAfterLastFopMinutes2 > 0) {
            userLogoutJob.replaceJob {
                api.disconnectUsersIfTimedOut()
            }
        }
    }

    override fun runWorker() {
        connectionIsEstablishing = true
        val partitions = servablePartitions().also {
            servablePartitions = it
        }
        // The names and urls arrays are parallel and share the order of the partitions list.
        val names = partitions.map { it.servableName }.toTypedArray()
        val urls = partitions.map { it.servableUrl }.toTypedArray()
        val error = SibErrorInfo()
        // On failure the native call fills error, which is then thrown.
        if (!GoodSyncLib.StartFileServer(this, names, urls, error)) {
            throw error
        }
    }

    /**
     * Lists the partitions exposed by the file server
     */
    abstract fun servablePartitions(): ArrayList<ServablePartition>

    /**
     * The checks run in order and throw on the first one that fails. Certificates are only loaded
     * once every earlier condition passes.
     */
    override fun checkRunConditions() {
        if (Build.VERSION.SDK_INT >= 23) {
            // Battery optimization is only enforced on API 23 and above, and never in television
            // UI mode.
            if (permissionsManager.preferences.ignoreBatteryOptimizations &&
                (permissionsManager.app.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager)?.currentModeType != Configuration.UI_MODE_TYPE_TELEVISION &&
                !permissionsManager.powerManager.isIgnoringBatteryOptimizations(permissionsManager.packageName)
            ) {
                throw BatteryOptimizationsNotIgnoredException()
            }
        }
        val fileServerManager = this as StorageFileServerManager
        val fileServerPreferences = fileServerManager.preferences
        if (fileServerPreferences.serverLifetimeAfterLastFopMinutes > 0 && !alarmManager.checkExactAlarm()) {
            throw ExactAlarmPermissionException()
        }
        if (storageStateManager.storageBroken) {
            throw StorageIsBrokenException()
        }
        val currentNetworkManager = networkManager
        // The legacy monitor is refreshed first so requireLocalNetwork reads the current state.
        if (currentNetworkManager is LegacyNetworkMonitor) {
            val networkConnected = currentNetworkManager.isActiveNetworkConnected()
            val networkOnAllowedType = currentNetworkManager.isActiveNetworkOnAllowedType()
            currentNetworkManager.notify(NetworkState(networkConnected, networkOnAllowedType))
        }
        requireLocalNetwork(currentNetworkManager.currentNetworkState)
        if (!userAccountStorage.isSignedIn()) {
            throw SibErrorInfo().apply { sibErrorType = 2 }
        }
        //check servable partitions
        checkServablePartitions(fileServerPreferences.serveOnlyWritableFolders, fileServerPreferences.writableFolders)
        if (fileServerPreferences.serverLifetimeAfterLastFopMinutes > 0 && !alarmManager.checkExactAlarm()) {
            throw ExactAlarmPermissionException()
        }

        val appFolders = fileServerManager.appFolders
        // Downloaded certificates are tried first, then the embedded ones. If neither set is
        // available, start-up fails.
        val certs = loadCertificatesFromServerIfNeeded(appFolders)
            ?: loadEmbeddedCertificatesIfNeeded(appFolders)
            ?: throw CertificateException("Could not load certificates", null)
        setCertificatePathsInternal(certs)
    }

    private fun checkServablePartitions(serveOnlyWritableFolders: Boolean, writableFolders: Boolean) {
        // This blocks until the API refreshes the servable partitions, so the list below reflects
        // them.
        runBlocking {
            api.getServablePartitions()
        }
        if (serveOnlyWritableFolders) {
            // In writable-only mode at least one writable partition is required.
            if (servablePartitions().none { it.writable }) {
                throw NoServablePartitionsFound()
            }
        } else {
            if (StoragePermissions.needsLegacyStoragePermission() || permissionsManager.needsAllFilesAccess()) {
                throw LinuxPartitionAccessDeniedException()
            }
            if (!writableFolders) {
                // When writable folders are not allowed, the first read-only partition found fails
                // the check.
                partitionsManager.getPartitions2().firstOrNull { !it.writable }?.also {
                    throw PartitionReadOnlyException(it)
                }
            }
        }
    }

    private fun loadCertificatesFromServerIfNeeded(appFolders: AppFolders): ObjectTriple? {
        val loadedDir = File(File(appFolders.getRoot(), "certs"), "loaded")
        val crt = File(loadedDir, "server_3.crt")
        val key = File(loadedDir, "server_3.key")
        val chain = File(loadedDir, "server_3.chain")
        // A downloaded set counts only when all three files exist.
        var found = crt.exists() && key.exists() && chain.exists()
        logger.debug(logTag, "Certificates found = $found")
        if (!found) {
            runCatching {
                val loaded = CompletableDeferred<Unit>()
                certificateLoader.newTask {
                    api.downloadCertificates(loadedDir, crt, key, chain)
                    loaded.complete(Unit)
                }.onComplete(CallbackDispatcher(17, loaded)).start()
                // This blocks the calling thread until the download task completes the deferred.
                runBlocking {
                    loaded.await()
                }
                found = crt.exists() && key.exists() && chain.exists()
                require(found) { "Certs have been loaded from the server but are absent" }
            }.exceptionOrNull()?.let {
                logger.error(CertificateException("Could not load certificates from the server", it))
            }
        }
        return if (found) ObjectTriple(crt, key, chain, 13) else null
    }

    private fun loadEmbeddedCertificatesIfNeeded(appFolders: AppFolders): ObjectTriple? {
        val embeddedDir = File(File(appFolders.getRoot(), "certs"), "embedded")
        val crt = File(embeddedDir, "server_3.crt")
        val key = File(embeddedDir, "server_3.key")
        val chain = File(embeddedDir, "server_3.chain")
        // Only crt and key are checked and copied here, yet the returned triple still carries the
        // chain path.
        var found = crt.exists() && key.exists()
        logger.debug(logTag, "Embedded certificates found = $found")
        if (!found) {
            runCatching {
                logger.debug(logTag, "Loading embedded certificates to " + embeddedDir.absolutePath)
                // The directory is wiped first so a partial earlier copy cannot mix with new
                // files.
                embeddedDir.deleteRecursively()
                embeddedDir.mkdirs()
                copyCert(R.raw.gs_server_crt, crt)
                copyCert(R.raw.gs_server_key, key)
                found = crt.exists() && key.exists()
                require(found) { "Certs have been copied from resources but are absent" }
            }.exceptionOrNull()?.let {
                logger.error(CertificateException("Could not copy certificates from resources", it))
            }
        }
        return if (found) ObjectTriple(crt, key, chain, 13) else null
    }

    @Throws(IOException::class)
    private fun copyCert(id: Int, targetFile: File) {
        // Any existing file is replaced, not appended to.
        if (targetFile.exists()) {
            targetFile.delete()
        }
        targetFile.createNewFile()
        application.resources.openRawResource(id).use { inputStream ->
            FileOutputStream(targetFile).use { outputStream ->
                val b = ByteArray(inputStream.available())
                inputStream.read(b)
                outputStream.write(b)
            }
        }
    }

    /**
     * The native call takes the paths as cert, chain, key, which differs from the crt, key, chain
     * order held in the triple.
     */
    private fun setCertificatePathsInternal(certs: ObjectTriple) {
        val certPath = (certs.first as File).absolutePath
        val keyPath = (certs.second as File).absolutePath
        val chainPath = (certs.third as File).absolutePath
        GoodSyncLib.SetCertificatePaths(certPath, chainPath, keyPath)
    }

    fun onAppStartup(pending: Boolean) {
        // This is evaluated once, before the flag handling below can change the preferences.
        val crashLoop = pending && isCrashLoop()
        val fileServerPreferences = (this as StorageFileServerManager).preferences
        if (fileServerPreferences.disableAutostartOnNextCrash) {
            if (pending) {
                when {
                    // When a crash loop is detected with a pending start, the flag is cleared and
                    // autostart is disabled. The crashLoop value then skips the start below.
                    isCrashLoop() -> {
                        fileServerPreferences.disableAutostartOnNextCrash = false
                        setAutostartEnabled(false)
                        logger.info(logTag, "Disabled mustStartAfterKill due to repeated crash")
                    }
                    else -> {
                        setAutostartEnabled(true)
                        logger.info(logTag, "Enabled disableAutostartOnNextCrash due to previous crash")
                        stopWithError("Application was killed")
                    }
                }
            } else {
                stopWithError("Application was killed")
            }
        }
        if (userAccountStorage.isSignedIn()) {
            if (fileServerPreferences.startServerAfterAppKill) {
                //start server automatically if crash loop is not detected
                if (!fileServerPreferences.disableAutostartOnNextCrash) {
                    if (crashLoop) {
                        logger.info(logTag, "Skipped mustStartAfterAppStartup due to repeated crash")
                    } else {
                        logger.info(logTag, "Start after app startup")
                        autostartPending = true
                        startWorker(true)
                    }
                }
            }
        }
    }

    suspend fun onUserLogout() {
        // The wait is capped at 30, after which the certificates are deleted even if the worker is
        // still running.
        if (!isStopped()) {
            waitStopped(30)
        }
        // Removing the downloaded certificates forces a fresh download on the next start.
        File(File((this as StorageFileServerManager).appFolders.getRoot(), "certs"), "loaded").deleteRecursively()
    }
}
