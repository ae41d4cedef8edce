/*
 * Runs the app's one-time startup in a fixed sequence. It loads the native library, takes its
 * collaborators from the injector into lateinit fields, and prepares the folder tree and the
 * logger. It then records crash state for the previous run and passes the profile folders and
 * device ID to the native API. After that it sets up network settings, partitions, connections,
 * accounts and cache, and may start the file server. Later steps read fields that earlier steps
 * assign, so the order inside runAsyncInit carries meaning.
 */
package com.evvitia.miravia.app.startup

import android.annotation.SuppressLint
import android.app.Application
import android.provider.Settings
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.installations.FirebaseInstallations
import com.evvitia.filesystems.connections.FsConnectionsManager
import com.evvitia.filesystems.file.cache.DiskCacheStorage
import com.evvitia.filesystems.partitions.PartitionsManager
import com.evvitia.filesystems.user.account.UserAccountStorage
import com.evvitia.filesystems.util.android.network.NativeNetworkListener
import com.evvitia.filesystems.util.android.permissions.ExactAlarmPermissionException
import com.evvitia.filesystems.util.app.AppInitializer
import com.evvitia.filesystems.util.async.TaskScope
import com.evvitia.filesystems.util.lifecycle.launchWhenAppStarted
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.filesystems.util.log.AppLogger.LogLevel
import com.evvitia.miravia.api.GoodSyncApi
import com.evvitia.miravia.api.GoodSyncLib
import com.evvitia.miravia.app.AppInfoHolder
import com.evvitia.miravia.app.GsFolders
import app.di.AppContext
import com.evvitia.miravia.app.preferences.GsAppPreferences
import com.evvitia.miravia.file.server.model.MiraViaManager
import com.evvitia.miravia.file.server.preferences.schedule.ServerScheduleManager
import com.evvitia.miravia.utils.network.settings.NetworkSettingsManager
import java.io.File

/**
 * The public properties are set inside runAsyncInit; reading them before it runs throws
 * UninitializedPropertyAccessException.
 */
class GsInitializer : AppInitializer() {
    /**
     * Public fields, each assigned exactly once from the injector near the top of runAsyncInit;
     * the private set stops outside code from replacing them.
     */
    lateinit var preferences: GsAppPreferences
        private set
    lateinit var folders: GsFolders
        private set
    lateinit var infoHolder: AppInfoHolder
        private set
    lateinit var logger: AppLogger
        private set

    /**
     * Private lateinit fields are read both later in runAsyncInit and in cleanUpOnStart, so they
     * must all be assigned first.
     */
    private lateinit var application: Application

    private lateinit var api: GoodSyncApi
    private lateinit var partitionsManager: PartitionsManager
    private lateinit var userAccountStorage: UserAccountStorage
    private lateinit var networkSettingsManager: NetworkSettingsManager
    private lateinit var serverManager: MiraViaManager
    private lateinit var fsConnectionsManager: FsConnectionsManager
    private lateinit var cacheStorage: DiskCacheStorage
    private lateinit var serverScheduleManager: ServerScheduleManager
    private lateinit var nativeNetworkListener: NativeNetworkListener

    /** Set before the init runs to keep the file server from starting by itself. */
    var skipServerAutoStart = false

    /**
     * Every logInfo and logDetail call comes after logger.initialize, and the network listener is
     * built only after setupInitialPreferences; reordering these steps changes what each step
     * sees.
     */
    override suspend fun runAsyncInit() {
        GoodSyncLib.InitNativeLibrary()
        val appComponent = AppContext.injector

        preferences = appComponent.gsAppPreferencesProvider.get()
        folders = appComponent.gsFoldersProvider.get()
        infoHolder = appComponent.appInfoHolderProvider.get()
        logger = appComponent.logger.get()
        application = appComponent.application

        api = appComponent.goodSyncApiProvider.get()
        partitionsManager = appComponent.partitionsManagerProvider.get()
        userAccountStorage = appComponent.userAccountStorageProvider.get()
        networkSettingsManager = appComponent.networkSettingsManagerProvider.get()
        serverManager = appComponent.miraViaManagerProvider.get()
        fsConnectionsManager = appComponent.fsConnectionsManagerProvider.get()
        cacheStorage = appComponent.diskCacheStorageProvider.get()
        val notificationChannelsCreator = appComponent.notificationChannelHolderProvider.get()
        serverScheduleManager = appComponent.serverScheduleManagerProvider.get()
        val serverObserver = appComponent.miraViaServiceControllerProvider.get()
        val widgetUpdater = appComponent.miraViaWidgetControllerProvider.get()
        val fileTaskRunner = appComponent.gsFileTasksManagerProvider.get()

        // Ensure that folders are initialized at startup
        folders.getLogsFolder()
        folders.getAppFilesFolder()
        folders.getAppCommonFolder()
        // Chooses where app logs go: with an empty profileFolderPath they go to a "logs" child of
        // the common folder, so a common folder /data/c gives /data/c/logs; otherwise
        // getLogsFolder supplies the path.
        if (preferences.profileFolderPath.isEmpty()) {
            val logsFolder =
                File(folders.getAppCommonFolder(), "logs")
            GsFolders.createFolder(logsFolder, "App Logs")
        } else {
            folders.getLogsFolder()
        }
        folders.getAppClientFolder()
        folders.getAppServerFolder()
        folders.getClientProfileFolder()
        folders.getServerProfileFolder()
        folders.getServerLogsFolder()

        // The preference holds an index into LogLevel.entries, so 0 selects the first declared
        // level; a stored value outside the entries range throws IndexOutOfBoundsException and
        // aborts startup.
        val filterLogLevel = LogLevel.entries[preferences.filteringLogLevel]
        // Without a configured profile folder the logs live in the common folder
        val logsFolder = if (preferences.profileFolderPath.isEmpty()) {
            File(folders.getAppCommonFolder(), "logs").also { GsFolders.createFolder(it, "App Logs") }
        } else {
            folders.getLogsFolder()
        }
        // "gs" is passed along with the three folder paths and the filter level chosen above.
        logger.initialize(
            logsFolder.absolutePath,
            folders.getClientProfileFolder().absolutePath,
            folders.getServerProfileFolder().absolutePath,
            "gs",
            filterLogLevel
        )

        logger.logInfo("Init application")
        val crashlyticsInstance = FirebaseCrashlytics.getInstance()
        // The flag is only ever set here, never cleared. Example: no ignore and no earlier flag,
        // with a crash last run, stores true. On a clean next launch the guard skips the update,
        // so true persists until other code clears it.
        run {
            val profilePrefs = preferences
            if (!profilePrefs.ignoreCrashWarning && !profilePrefs.hasUnhandledCrash) {
                profilePrefs.hasUnhandledCrash =
                    crashlyticsInstance.didCrashOnPreviousExecution()
            }
        }
        // The installation ID arrives asynchronously, so Crashlytics gets the user ID later than
        // this line, and only if the task succeeds.
        FirebaseInstallations.getInstance().id.addOnSuccessListener { installationId ->
            crashlyticsInstance.setUserId(installationId)
        }
        logger.logInfo("Init native")
        @SuppressLint("HardwareIds")
        val androidId = Settings.Secure.getString(
            application.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        // The native layer receives the same client and server profile paths the logger was given,
        // plus the device's ANDROID_ID.
        api.initGoodSync(
            folders.getClientProfileFolder().absolutePath,
            folders.getServerProfileFolder().absolutePath,
            androidId
        )

        logger.logInfo("Init folders")
        logger.logDetail("Folders: app files: " + folders.getAppFilesFolder().getAbsolutePath())
        logger.logDetail("Folders: app common: " + folders.getAppCommonFolder().getAbsolutePath())
        logger.logDetail("Folders: app client: " + folders.getAppClientFolder().getAbsolutePath())
        logger.logDetail("Folders: client profile: " + folders.getClientProfileFolder().getAbsolutePath())
        logger.logDetail("Folders: app server: " + folders.getAppServerFolder().getAbsolutePath())
        logger.logDetail("Folders: server profile: " + folders.getServerProfileFolder().getAbsolutePath())
        // These three paths are read back from the logger, so they reflect what initialize derived
        // rather than the folders computed here.
        logger.logDetail("Folders: app logs: " + logger.appLogDir)
        logger.logDetail("Folders: system logs: " + logger.systemLogDir)
        logger.logDetail("Folders: logs archive: " + logger.archivePath)

        logger.logInfo("Init network settings")
        networkSettingsManager.setupInitialPreferences()
        // The listener attaches when it is built, so it is taken only after the proxy preferences
        // exist, and the first network event sees them.
        nativeNetworkListener = appComponent.nativeNetworkListenerProvider.get()

        logger.logInfo("Init partitions")
        partitionsManager.setup()

        logger.logInfo("Init fs roots")
        fsConnectionsManager.setup()

        logger.logInfo("Init user account storage")
        userAccountStorage.setup(true)

        logger.logInfo("Init cache storage")
        cacheStorage.setup()

        infoHolder.loadLibraryInfo()

        logger.logInfo("Init server manager")

        // When auto start is not skipped, the server manager learns whether Crashlytics reported a
        // crash in the previous run; the flag must be set before runAsyncInit runs.
        if (!skipServerAutoStart) {
            serverManager.onAppStartup(crashlyticsInstance.didCrashOnPreviousExecution())
        }

        // This check runs even when auto start was skipped; without exact-alarm permission the
        // server is stopped with ExactAlarmPermissionException.
        if (!serverScheduleManager.canScheduleAlarms()) {
            serverManager.stopWithError(ExactAlarmPermissionException())
        }

        logger.logInfo("Init completed")

        // Runs last, after cacheStorage.setup, so the cleanup works on storage that is already set
        // up.
        cleanUpOnStart()
    }

    /**
     * Starts temporary-file cleanup on its own TaskScope; the block given to launchWhenAppStarted
     * cancels that scope, so cleanup still running at that point is cut off.
     */
    private fun cleanUpOnStart() {
        val taskScope = TaskScope()
        taskScope.newTask {
            cacheStorage.clearTemporaryFiles()
            // Logged only when clearTemporaryFiles finishes before the scope is cancelled.
            logger.logDetail("Clean up on start finished")
        }
            .start()

        launchWhenAppStarted {
            taskScope.cancel()
        }
    }
}
