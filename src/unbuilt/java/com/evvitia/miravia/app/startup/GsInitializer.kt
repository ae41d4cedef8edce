package com.evvitia.miravia.app.startup

import android.annotation.SuppressLint
import android.app.Application
import android.provider.Settings
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.installations.FirebaseInstallations
import com.evvitia.filesystems.connections.FsConnectionManager
import com.evvitia.filesystems.file.cache.DiskCacheStorage
import com.evvitia.filesystems.partitions.PartitionsManager
import com.evvitia.filesystems.user.account.UserAccountManager
import com.evvitia.filesystems.util.android.permissions.ExactAlarmPermissionException
import com.evvitia.filesystems.util.app.AppInitializer
import com.evvitia.filesystems.util.async.TaskScope
import com.evvitia.filesystems.util.lifecycle.launchWhenAppStarted
import com.evvitia.filesystems.util.log.AppLogger.LogLevel
import com.evvitia.miravia.api.GoodSyncLib
import app.di.AppFolders
import app.di.InfoHolder
import di.AppContext
import gsapi.ApiClient
import logging.Logger
import network.NetworkModule
import app.network.ProxyManager
import app.schedule.ServerStartScheduler
import storage.StorageFileServer
import app.preferences.AppPreferences
import java.io.File

/**
 * The public properties are set inside initOnBackgroundThread; reading them before it runs throws
 * UninitializedPropertyAccessException.
 */
class GsInitializer : AppInitializer() {
    lateinit var preferences: AppPreferences
        private set
    lateinit var folders: AppFolders
        private set
    lateinit var infoHolder: InfoHolder
        private set
    lateinit var logger: Logger
        private set

    private lateinit var application: Application

    private lateinit var api: ApiClient
    private lateinit var partitionsManager: PartitionsManager
    private lateinit var userAccountStorage: UserAccountManager
    private lateinit var networkSettingsManager: ProxyManager
    private lateinit var serverManager: StorageFileServer
    private lateinit var fsConnectionsManager: FsConnectionManager
    private lateinit var cacheStorage: DiskCacheStorage
    private lateinit var serverScheduleManager: ServerStartScheduler
    private lateinit var nativeNetworkListener: NetworkModule

    override suspend fun initOnBackgroundThread() {
        // Loaded first, because initGoodSync, GetSibLibVersion and GetBuildDateTime below all call
        // into the native library.
        GoodSyncLib.InitNativeLibrary()
        val appComponent = AppContext.injector

        preferences = appComponent.preferences
        folders = appComponent.folders
        infoHolder = appComponent.infoHolder
        logger = appComponent.logger
        application = appComponent.application

        api = appComponent.api
        partitionsManager = appComponent.partitionsManager
        userAccountStorage = appComponent.userAccountStorage
        networkSettingsManager = appComponent.networkSettingsManager
        serverManager = appComponent.serverManager
        fsConnectionsManager = appComponent.fsConnectionsManager
        cacheStorage = appComponent.cacheStorage
        val notificationChannelsCreator = appComponent.notificationChannelsCreator
        serverScheduleManager = appComponent.serverScheduler
        nativeNetworkListener = appComponent.networkModule
        val serverObserver = appComponent.serverObserver
        val widgetUpdater = appComponent.serverWidgetUpdater
        val fileTaskRunner = appComponent.fileTaskRunner

        // Ensure that folders are initialized at startup
        folders.getLogsFolder()
        folders.getAppFilesFolder()
        folders.getAppCommonFolder()
        if (folders.preferences.profileFolder.isEmpty()) {
            val logsFolder =
                File(folders.getAppCommonFolder(), "logs")
            AppFolders.createFolder(logsFolder, "App Logs")
        } else {
            folders.getLogsFolder()
        }
        folders.getAppClientFolder()
        folders.getAppServerFolder()
        folders.getClientProfileFolder()
        folders.getServerProfileFolder()
        folders.getServerLogsFolder()

        // The stored level is used as an index into LogLevel, so a value outside its range throws
        // here and stops the rest of the startup.
        val filterLogLevel = LogLevel.entries[preferences.serverLogLevel]
        // Without a configured profile folder the logs live in the common folder
        val logsFolder = if (folders.preferences.profileFolder.isEmpty()) {
            File(folders.getAppCommonFolder(), "logs").also { AppFolders.createFolder(it, "App Logs") }
        } else {
            folders.getLogsFolder()
        }
        logger.setInitialValues(
            false,
            logsFolder.absolutePath,
            folders.getClientProfileFolder().absolutePath,
            folders.getServerProfileFolder().absolutePath,
            filterLogLevel
        )

        logger.i("Init application")
        val crashlyticsInstance = FirebaseCrashlytics.getInstance()
        run {
            val profilePrefs = preferences
            // The flag is only ever raised here, never cleared, so a crash stays reported until
            // the user handles it or chooses to ignore such warnings.
            if (!profilePrefs.ignoreCrashWarning && !profilePrefs.hasUnhandledCrash) {
                profilePrefs.hasUnhandledCrash =
                    crashlyticsInstance.didCrashOnPreviousExecution()
            }
        }
        // The installation id arrives asynchronously, so crash reports sent before this listener
        // fires carry no user id.
        FirebaseInstallations.getInstance().id.addOnSuccessListener { installationId ->
            crashlyticsInstance.setUserId(installationId)
        }
        logger.i("Init native")
        @SuppressLint("HardwareIds")
        val androidId = Settings.Secure.getString(
            application.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        api.initGoodSync(
            folders.getClientProfileFolder().absolutePath,
            folders.getServerProfileFolder().absolutePath,
            androidId
        )

        logger.i("Init folders")
        logger.d("Folders: app files: " + folders.getAppFilesFolder().getAbsolutePath())
        logger.d("Folders: app common: " + folders.getAppCommonFolder().getAbsolutePath())
        logger.d("Folders: app client: " + folders.getAppClientFolder().getAbsolutePath())
        logger.d("Folders: client profile: " + folders.getClientProfileFolder().getAbsolutePath())
        logger.d("Folders: app server: " + folders.getAppServerFolder().getAbsolutePath())
        logger.d("Folders: server profile: " + folders.getServerProfileFolder().getAbsolutePath())
        logger.d("Folders: app logs: " + logger.appLogsPath)
        logger.d("Folders: system logs: " + logger.systemLogsPath)
        logger.d("Folders: logs archive: " + logger.archivedLogsPath)

        logger.i("Init network settings")
        networkSettingsManager.setupInitialPreferences()
        // Listening starts only after the proxy preferences exist, so the first network event sees
        // them.
        nativeNetworkListener.startListening()

        logger.i("Init partitions")
        partitionsManager.setup()

        logger.i("Init fs roots")
        fsConnectionsManager.setup()

        logger.i("Init user account storage")
        userAccountStorage.setup(true)

        logger.i("Init cache storage")
        cacheStorage.setup()

        // Read after initGoodSync so the native library is fully set up when queried.
        infoHolder.gsDllVersion = GoodSyncLib.GetSibLibVersion()
        infoHolder.gsDllBuildDate = GoodSyncLib.GetBuildDateTime()

        logger.i("Init server manager")
        serverManager.setup()

        // The previous-crash flag is passed on so that auto start can react to a crash in the last
        // run.
        if (!skipServerAutoStart) {
            serverManager.autoStart(crashlyticsInstance.didCrashOnPreviousExecution())
        }

        // A missing exact-alarm permission is reported through the server manager rather than
        // thrown, so startup still completes.
        if (!serverScheduleManager.canScheduleExactAlarms()) {
            serverManager.onError(ExactAlarmPermissionException())
        }

        logger.i("Init completed")

        // The cleanup runs on its own task scope and is cancelled as soon as the app reaches the
        // started state, so temporary files may be only partly cleared.
        cleanUpOnStart()
    }

    private fun cleanUpOnStart() {
        val taskScope = TaskScope()
        taskScope.execute {
            cacheStorage.clearTemporaryFiles()
        }
            .onResult {
                logger.d("Clean up on start finished")
            }
            .start()

        // Launching the app UI takes priority over finishing the cleanup.
        launchWhenAppStarted {
            taskScope.cancel()
        }
    }
}
