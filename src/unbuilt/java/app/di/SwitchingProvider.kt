/*
 * Builds the object for one dependency slot on demand: a SwitchingProvider pairs an AppComponent
 * with an integer id, and get() switches on that id to construct the matching type. Constructor
 * arguments come from other providers held by the component. Each is fetched with get() and cast
 * to the expected type, so one request can run many other cases of this same switch before it
 * returns. Cases that need a Context read the application from component.appHolder each time. Some
 * cases do more than construct: the network case publishes an initial state and sets up change
 * tracking, and the two disk cache cases initialize DiskCacheStorage and then read it.
 */
package app.di

import android.app.NotificationManager
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.support.v4.media.session.a_2
import app.miravia.accounts.GoodSyncRoots
import app.miravia.accounts.ServerAccountRepository
import app.api.ApiClient
import app.biometric.BiometricHelper
import app.callbacks.CallbackDispatcher
import network.AndroidCompat
import network.AppBroadcastReceiver
import network.ConnectivityCallback
import network.LegacyNetworkMonitor
import network.ModernNetworkMonitor
import network.NetworkManager
import network.NetworkModule
import network.NetworkState
import app.context.ApplicationHolder
import app.device.DevicePreferences
import app.documents2.DiskComponent
import app.documents2.DocumentFileSysFactory
import app.documents2.DocumentPartitionsManager
import app.documents2.GsPartitionsManager
import app.filecache.CacheSettings
import app.filecache.FileCacheManager
import app.filesystem2.FileOperations
import app.filetask.view.FileTaskRunner
import filetasks.TaskState
import app.heartbeat.HeartBeatStore
import app.images.ImageDependenciesProvider
import app.images.UriProvider
import app.lock.LockStateManager
import app.locksettings.LockSettings
import app.logger.Logger
import app.logs.LogApi
import app.logutils.LogUtils
import app.media.AlarmHelper
import app.media.StorageMountReceiver
import app.network.NetworkApi
import app.notification.ContentIntentFactory
import app.notification.NotificationChannelsCreator
import app.permission.StoragePermissions
import app.playback.MediaApi
import app.playback.VlcHolder
import app.player.AudioPlayerHolder
import app.player.MediaPlayerOptions
import app.preferences.AppPreferences
import app.preferences.PreferenceHolder
import app.network.ProxyManager
import app.schedule.ServerStartScheduler
import storage.StorageFileServer
import app.server.StorageInfo
import app.serverprefs.ServerPreferenceUpdater
import app.update.AppUpdaterWithPrefs
import app.video.VideoPlayerHolder
import app.widget.ServerWidgetUpdater
import com.bumptech.glide.d_2
import com.google.android.material.datepicker.t_2
import com.evvitia.filesystems.connections.FsConnectionManager
import com.evvitia.filesystems.file.bookmarks.FileBookmarksRepository
import com.evvitia.filesystems.file.cache.DiskCacheStorage
import com.evvitia.filesystems.file.cache.FileCacher
import com.evvitia.filesystems.partitions.PartitionsManager
import com.evvitia.filesystems.user.account.UserAccountManager
import com.evvitia.filesystems.util.android.MediaScanner
import com.evvitia.filesystems.util.app.install.AppInstaller
import com.evvitia.miravia.api.logoff.LogoffPerformer
import com.evvitia.miravia.filesystems.accounts.auth.AccountAuthEventHub
import com.evvitia.miravia.filesystems.accounts.auth.OAuthBrowserLauncher
import com.evvitia.miravia.user.otp.SmsOtpManager
import com.evvitia.miravia.app.Hilt_GsProductionApp
import com.evvitia.viewers.media.FsMediaPlayer
import com.evvitia.viewers.media.audio.model.AudioTrackRepository
import com.evvitia.viewers.media.audio.model.AudioPlayerModel
import javax.inject.Provider

/**
 * The component supplies every collaborating provider and the id fixes which case get() runs, so a
 * given SwitchingProvider always yields the same kind of object; the class itself stores no built
 * instances.
 */
class SwitchingProvider(val component: AppComponent,
    val id: Int) : Provider<Any> {

    /**
     * Each call re-runs the chosen case, so constructing cases return a new object on every call;
     * this class does no caching of its own. Dependencies arrive as Any and are narrowed with as,
     * so a provider yielding an unexpected type fails here with ClassCastException. An id outside
     * 0 to 58, such as 59, reaches the else branch and throws AssertionError carrying that id.
     */
    override fun get(): Any = when (id) {
        // Kotlin evaluates arguments left to right, so the device-preferences provider is fully
        // resolved before the logger provider runs, and both finish before the UserAccountManager
        // constructor is entered.
        0 -> UserAccountManager(component.devicePreferencesProvider.get() as DevicePreferences, component.loggerProvider.get() as Logger)
        // Forwards to another provider of the component instead of constructing anything; the cast
        // only narrows the declared type, and the object returned is whatever that provider
        // yields. Cases 10 and 12 follow the same pattern.
        1 -> component.devicePreferencesImplProvider.get() as DevicePreferences
        2 -> DevicePreferences(component.appPreferencesProvider.get() as AppPreferences)
        // The Application comes from casting component.appHolder.hiltApp and passing it to
        // ApplicationHolder.application; every case below that needs a Context repeats this
        // expression, so a hiltApp of another type makes each of them fail with
        // ClassCastException.
        3 -> AppPreferences(ApplicationHolder.application(component.appHolder.hiltApp as Hilt_GsProductionApp))
        4 -> Logger(component.logApiProvider.get() as LogApi, component.logUtilsProvider.get() as LogUtils)
        5 -> LogApi()
        6 -> LogUtils(ApplicationHolder.application(component.appHolder.hiltApp as Hilt_GsProductionApp))
        // FileTaskRunner takes eight collaborators; the last comes from
        // component.settingsStorage(), a plain method call on the component rather than a provider
        // lookup.
        7 -> FileTaskRunner(component.fileOperationsProvider.get() as FileOperations, component.mediaScannerProvider.get() as MediaScanner,
                    component.storagePermissionsProvider.get() as StoragePermissions, component.appPreferencesProvider.get() as AppPreferences,
                    component.loggerProvider.get() as Logger,
                    ApplicationHolder.application(component.appHolder.hiltApp as Hilt_GsProductionApp),
                    component.partitionsManagerProvider.get() as PartitionsManager, component.settingsStorage())
        8 -> FileOperations()
        9 -> MediaScanner(ApplicationHolder.application(component.appHolder.hiltApp as Hilt_GsProductionApp), component.loggerProvider.get() as Logger)
        10 -> component.storagePermissionsImplProvider.get() as StoragePermissions
        11 -> StoragePermissions(ApplicationHolder.application(component.appHolder.hiltApp as Hilt_GsProductionApp),
                    component.appPreferencesProvider.get() as AppPreferences)
        12 -> component.gsPartitionsManagerProvider.get() as GsPartitionsManager
        // DiskComponent is requested here and again while building the document-partitions
        // dependency; whether both receive one shared DiskComponent is decided by
        // diskComponentProvider, not by this switch.
        13 -> GsPartitionsManager(component.diskComponentProvider.get() as DiskComponent,
                    component.documentPartitionsManagerProvider.get() as DocumentPartitionsManager,
                    component.storageMountReceiverProvider.get() as StorageMountReceiver, component.loggerProvider.get() as Logger)
        14 -> DiskComponent(component.appPreferencesProvider.get() as AppPreferences,
                    ApplicationHolder.application(component.appHolder.hiltApp as Hilt_GsProductionApp),
                    component.storagePermissionsProvider.get() as StoragePermissions, component.loggerProvider.get() as Logger)
        15 -> DocumentPartitionsManager(ApplicationHolder.application(component.appHolder.hiltApp as Hilt_GsProductionApp),
                    component.diskComponentProvider.get() as DiskComponent, component.loggerProvider.get() as Logger,
                    component.documentFileSysFactoryProvider.get() as DocumentFileSysFactory, component.appPreferencesProvider.get() as AppPreferences,
                    component.mediaScannerProvider.get() as MediaScanner)
        16 -> DocumentFileSysFactory()
        17 -> StorageMountReceiver(ApplicationHolder.application(component.appHolder.hiltApp as Hilt_GsProductionApp))
        18 -> UriProvider()
        19 -> OAuthBrowserLauncher(component.goodSyncRootsProvider.get() as GoodSyncRoots,
                    ApplicationHolder.application(component.appHolder.hiltApp as Hilt_GsProductionApp))
        20 -> GoodSyncRoots()
        21 -> ServerAccountRepository(component.goodSyncRootsProvider.get() as GoodSyncRoots,
                    component.loggerProvider.get() as Logger, component.userAccountManagerProvider.get() as UserAccountManager,
                    component.oAuthBrowserLauncherProvider.get() as OAuthBrowserLauncher)
        // Building LogoffPerformer resolves eight providers, and several of them, such as
        // StorageFileServer, FileTaskRunner and ServerAccountRepository, have long argument lists
        // of their own, so this single request can construct a large part of the graph.
        22 -> LogoffPerformer(component.userAccountManagerProvider.get() as UserAccountManager,
                    component.storageFileServerProvider.get() as StorageFileServer,
                    component.appPreferencesProvider.get() as AppPreferences,
                    component.lockStateManagerProvider.get() as LockStateManager,
                    component.serverAccountRepositoryProvider.get() as ServerAccountRepository,
                    component.loggerProvider.get() as Logger,
                    component.fileTaskRunnerProvider.get() as FileTaskRunner,
                    component.fileBookmarksRepositoryProvider.get() as FileBookmarksRepository)
        // Among the cases that need StoragePermissions, this one reads
        // storagePermissionsImplProvider directly rather than storagePermissionsProvider; its
        // thirteen arguments are resolved in the order written.
        23 -> StorageFileServer(component.storageInfoProvider.get() as StorageInfo,
                    component.networkManagerProvider.get() as NetworkManager,
                    component.alarmHelperProvider.get() as AlarmHelper,
                    component.storageMountReceiverProvider.get() as StorageMountReceiver,
                    component.storagePermissionsImplProvider.get() as StoragePermissions,
                    component.loggerProvider.get() as Logger, component.mediaScannerProvider.get() as MediaScanner,
                    component.userAccountManagerProvider.get() as UserAccountManager,
                    ApplicationHolder.application(component.appHolder.hiltApp as Hilt_GsProductionApp),
                    component.appFoldersProvider.get() as AppFolders, component.diskComponentProvider.get() as DiskComponent,
                    component.partitionsManagerProvider.get() as PartitionsManager,
                    component.appPreferencesProvider.get() as AppPreferences)
        24 -> StorageInfo()
        // Publishes the initial connectivity state and subscribes to later changes
        25 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // From API level 24 (N) the monitor is built with a ConnectivityCallback. The
                    // block reads the connected and wifi flags, pushes them through updateState,
                    // and only then hands connectivityManager and the callback to t_2.q. Because
                    // apply returns its receiver, the monitor itself is the value of case 25.
                    val app = ApplicationHolder.application(component.appHolder.hiltApp as Hilt_GsProductionApp)
                    ModernNetworkMonitor(app, component.loggerProvider.get() as Logger).apply {
                        val callback = ConnectivityCallback(0, this)
                        val connected = isActiveNetworkConnected()
                        val wifi = isActiveNetworkWifi()
                        updateState(NetworkState(connected, wifi))
                        t_2.q(connectivityManager, callback)
                    }
                } else {
                    // Below API 24 the legacy monitor relies on an AppBroadcastReceiver for the
                    // connectivity-change action. Here the receiver is registered before the
                    // current flags are read and published, the reverse of the order used in the
                    // branch above.
                    val app = ApplicationHolder.application(component.appHolder.hiltApp as Hilt_GsProductionApp)
                    LegacyNetworkMonitor(app, component.loggerProvider.get() as Logger).apply {
                        val receiver = AppBroadcastReceiver(0, this)
                        val intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
                        when {
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                                AndroidCompat.registerAppReceiver(app, receiver, intentFilter)
                            else ->
                                app.registerReceiver(receiver, intentFilter)
                        }

                        // The flags are read once registration is done, so the published
                        // NetworkState describes the network as it stands at the end of setup; for
                        // example, connected true and wifi false gives NetworkState(true, false).
                        val connected = isActiveNetworkConnected()
                        val wifi = isActiveNetworkWifi()

                        updateState(NetworkState(connected, wifi))
                    }
                }
        26 -> AlarmHelper(ApplicationHolder.application(component.appHolder.hiltApp as Hilt_GsProductionApp))
        27 -> AppFolders(ApplicationHolder.application(component.appHolder.hiltApp as Hilt_GsProductionApp),
                    component.loggerProvider.get() as Logger, component.appPreferencesProvider.get() as AppPreferences)
        // BiometricHelper is constructed inline with the argument 18 rather than taken from a
        // provider, so every LockStateManager built here gets its own helper.
        28 -> LockStateManager(component.userAccountManagerProvider.get() as UserAccountManager, BiometricHelper(18),
                    component.appPreferencesProvider.get() as AppPreferences, component.lockSettingsProvider.get() as LockSettings)
        29 -> LockSettings()
        // The bookmarks DAO comes from the object that a_2.f returns for the application; case 44
        // takes cacheDao() from a_2.f called on the same application.
        30 -> FileBookmarksRepository(a_2.f(ApplicationHolder.application(component.appHolder.hiltApp as Hilt_GsProductionApp)).bookmarksDao(),
                    component.networkApiProvider.get() as NetworkApi, component.loggerProvider.get() as Logger)
        31 -> NetworkApi()
        32 -> TaskState()
        33 -> AppUpdaterWithPrefs(ApplicationHolder.application(component.appHolder.hiltApp as Hilt_GsProductionApp),
                    component.loggerProvider.get() as Logger, component.appPreferencesProvider.get() as AppPreferences)
        34 -> SmsOtpManager(ApplicationHolder.application(component.appHolder.hiltApp as Hilt_GsProductionApp),
                    component.loggerProvider.get() as Logger)
        35 -> AccountAuthEventHub()
        36 -> AppInstaller(ApplicationHolder.application(component.appHolder.hiltApp as Hilt_GsProductionApp))
        37 -> ContentIntentFactory(ApplicationHolder.application(component.appHolder.hiltApp as Hilt_GsProductionApp))
        38 -> InfoHolder()
        // ProxyManager and NetworkModule (case 49) both receive ApiClient and NetworkManager
        // through the component's providers rather than building them inline.
        39 -> ProxyManager(component.appPreferencesProvider.get() as AppPreferences, component.apiClientProvider.get() as ApiClient,
                    component.networkManagerProvider.get() as NetworkManager,
                    component.loggerProvider.get() as Logger)
        40 -> ApiClient()
        41 -> ImageDependenciesProvider(component.loggerProvider.get() as Logger, component.fileCacherProvider.get() as FileCacher,
                    component.uriProviderProvider.get() as UriProvider)
        42 -> FileCacheManager(component.diskCacheStorageProvider.get() as DiskCacheStorage,
                    component.partitionsManagerProvider.get() as PartitionsManager, component.fileTaskRunnerProvider.get() as FileTaskRunner,
                    component.networkManagerProvider.get() as NetworkManager,
                    component.appPreferencesProvider.get() as AppPreferences,
                    component.appFoldersProvider.get() as AppFolders, component.preferenceHolderProvider.get() as PreferenceHolder,
                    component.fileOperationsProvider.get() as FileOperations)
        // Calls the cache-settings provider only for its side effects and discards the result.
        // When that provider runs case 44, DiskCacheStorage.initialize happens before
        // DiskCacheStorage.instance is read on the next line. Dropping the call would mean
        // instance can be read with no initialization done along this path.
        43 -> {
                    component.cacheSettingsProvider.get()
                    DiskCacheStorage.instance
                }
        // Returns a new CacheSettings, but the work that matters is the static
        // DiskCacheStorage.initialize call made before returning; cacheSettings is created first
        // only so it can be returned at the end.
        44 -> {
            val app = ApplicationHolder.application(component.appHolder.hiltApp as Hilt_GsProductionApp)
            val cacheSettings = CacheSettings()
            val dbHelper = a_2.f(app)
            val cachedDatabase = dbHelper.cacheDao()

            // Both helpers are built inline rather than fetched from providers, so each run of
            // this case passes fresh instances to DiskCacheStorage.initialize.
            val reloadListener = CallbackDispatcher(20, component.fileOperationsProvider.get() as FileOperations)
            val heartBeatStore = HeartBeatStore(22, component.loggerProvider.get() as Logger)

            val appFolders = component.appFoldersProvider.get() as AppFolders
            val appPreferences = component.appPreferencesProvider.get() as AppPreferences

            // The size limit is the stored preference string parsed as an Int and multiplied by
            // 1000, so "500" gives 500000. A string that does not parse, such as "abc" or
            // "99999999999", which is beyond Int range, becomes null and falls back to 250, giving
            // 250000.
            DiskCacheStorage.initialize(appFolders.cacheFolder,
                (appPreferences.cacheSizeLimit.toIntOrNull() ?: 250) * 1000, reloadListener, heartBeatStore,
                cachedDatabase)

            cacheSettings
        }
        45 -> PreferenceHolder(component.appPreferencesProvider.get() as AppPreferences)
        46 -> FsConnectionManager(component.networkApiProvider.get() as NetworkApi, component.partitionsManagerProvider.get() as PartitionsManager)
        // The Application is resolved twice: once as the constructor's context, and once to look
        // up NOTIFICATION_SERVICE, whose result is cast to NotificationManager.
        47 -> NotificationChannelsCreator(ApplicationHolder.application(component.appHolder.hiltApp as Hilt_GsProductionApp),
                    ApplicationHolder.application(component.appHolder.hiltApp as Hilt_GsProductionApp)
                        .getSystemService(Context.NOTIFICATION_SERVICE)
                        as NotificationManager)
        48 -> ServerStartScheduler(ApplicationHolder.application(component.appHolder.hiltApp as Hilt_GsProductionApp),
                    component.appPreferencesProvider.get() as AppPreferences,
                    component.alarmHelperProvider.get() as AlarmHelper)
        49 -> NetworkModule(component.networkManagerProvider.get() as NetworkManager, component.apiClientProvider.get() as ApiClient)
        50 -> ServerPreferenceUpdater(ApplicationHolder.application(component.appHolder.hiltApp as Hilt_GsProductionApp),
                    component.loggerProvider.get() as Logger, component.storageFileServerProvider.get() as StorageFileServer)
        51 -> ServerWidgetUpdater(ApplicationHolder.application(component.appHolder.hiltApp as Hilt_GsProductionApp),
                    component.contentIntentFactoryProvider.get() as ContentIntentFactory,
                    component.storageFileServerProvider.get() as StorageFileServer)
        52 -> AudioTrackRepository(ApplicationHolder.application(component.appHolder.hiltApp as Hilt_GsProductionApp),
                    component.fileOperationsProvider.get() as FileOperations, component.loggerProvider.get() as Logger,
                    component.uriProviderProvider.get() as UriProvider,
                    component.fileTaskRunnerProvider.get() as FileTaskRunner,
                    component.partitionsManagerProvider.get() as PartitionsManager,
                    component.appFoldersProvider.get() as AppFolders)
        53 -> AudioPlayerModel(component.audioPlayerHolderProvider.get() as AudioPlayerHolder,
                    component.loggerProvider.get() as Logger,
                    component.audioTrackRepositoryProvider.get() as AudioTrackRepository, component.preferenceHolderProvider.get() as PreferenceHolder)
        // The audio holder here and the video holder in case 58 are assembled the same way, except
        // for the integer passed to MediaPlayerOptions (0 here, 1 there) and the
        // FsMediaPlayer.Type. Each call wraps AppPreferences in a new MediaPlayerOptions.
        54 -> AudioPlayerHolder(component.fileOperationsProvider.get() as FileOperations, component.mediaApiProvider.get() as MediaApi,
                    component.loggerProvider.get() as Logger,
                    ApplicationHolder.application(component.appHolder.hiltApp as Hilt_GsProductionApp),
                    MediaPlayerOptions(component.appPreferencesProvider.get() as AppPreferences, 0), component.vlcHolderProvider.get() as VlcHolder,
                    FsMediaPlayer.Type.Audio)
        55 -> MediaApi()
        56 -> VlcHolder(ApplicationHolder.application(component.appHolder.hiltApp as Hilt_GsProductionApp))
        // Yields the imageLoader of the ImageDependenciesProvider, not the provider itself; also
        // passes that loader to d_2.d and then returns the same loader object.
        57 -> (component.imageDependenciesProviderProvider.get() as ImageDependenciesProvider).imageLoader.also { d_2.d(it) }
        58 -> VideoPlayerHolder(component.fileOperationsProvider.get() as FileOperations, component.mediaApiProvider.get() as MediaApi,
                    component.loggerProvider.get() as Logger,
                    ApplicationHolder.application(component.appHolder.hiltApp as Hilt_GsProductionApp),
                    MediaPlayerOptions(component.appPreferencesProvider.get() as AppPreferences, 1), component.vlcHolderProvider.get() as VlcHolder,
                    FsMediaPlayer.Type.Video)
        else -> throw AssertionError(id)
    }
}
