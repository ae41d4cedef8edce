/*
 * Dagger module that supplies app-wide services built around the application instance: logging,
 * caches, partitions, network, permissions, audio, images and accounts. Apart from the first three
 * providers, all are @Singleton, so each object is built once per component and shared by every
 * dependent. Several providers only rebind a concrete Gs class to a library interface. The objects
 * form chains: AppLogger needs LogUtils, and MediaScanner, the network managers and the audio
 * repository all take that AppLogger.
 */
package com.evvitia.miravia.api.dagger

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Build
import com.evvitia.filesystems.connections.FsConnectionsManager
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.cache.DiskCacheStorage
import com.evvitia.filesystems.file.cache.FileCacher
import com.evvitia.filesystems.file.operations.tasks.FileClipboard
import com.evvitia.filesystems.file.provider.FsFileUriProvider
import com.evvitia.filesystems.operations.FsOperationsApi
import com.evvitia.filesystems.partitions.PartitionsManager
import com.evvitia.filesystems.partitions.document.DocumentPartitionsManager
import com.evvitia.filesystems.user.account.UserAccountApi
import com.evvitia.filesystems.user.account.UserAccountStorage
import com.evvitia.filesystems.util.android.AppAlarmManager
import com.evvitia.filesystems.util.android.MediaScanner
import com.evvitia.filesystems.util.android.StorageStateReceiver
import com.evvitia.filesystems.util.android.network.AppNetworkManager
import com.evvitia.filesystems.util.android.network.NativeNetworkListener
import com.evvitia.filesystems.util.android.network.NewNetworkManager
import com.evvitia.filesystems.util.android.network.OldNetworkManager
import com.evvitia.filesystems.util.android.permissions.AppPermissionsManager
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.miravia.MiraViaApp
import com.evvitia.miravia.api.usercredential.GsUserAccountApi
import com.evvitia.miravia.app.permissions.GsPermissionsManager
import com.evvitia.miravia.app.preferences.GsAppPreferences
import com.evvitia.miravia.file.cache.GsCacheStorage
import com.evvitia.miravia.file.provider.GsFileProvider
import com.evvitia.miravia.filesystems.connections.GsConnectionsApi
import com.evvitia.miravia.media.audio.AudioPlayerHolder
import com.evvitia.miravia.partitions.GsDocumentPartitionsManager
import com.evvitia.miravia.partitions.GsPartitionsApi
import com.evvitia.miravia.partitions.GsPartitionsManager
import com.evvitia.miravia.partitions.GsUnixPartitionsManager
import com.evvitia.miravia.utils.logs.GsLoggerApi
import com.evvitia.miravia.utils.network.GsNetworkManagerApi
import com.evvitia.lib_util.util.LogUtils
import com.evvitia.viewers.image.loader.ImageLoader
import com.evvitia.viewers.media.audio.model.AudioTrackRepository
import com.evvitia.viewers.media.audio.model.FsAudioPlayer
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Holds the single MiraViaApp instance and hands it out as MiraViaApp, Application and Context.
 * These providers are unscoped, but each returns that same object.
 */
@Module
class AndroidApplicationModule(private val mApplication: MiraViaApp) {

    @Provides
    fun provideMiraViaApp(): MiraViaApp {
        return mApplication
    }

    @Provides
    fun provideApplication(): Application {
        return mApplication
    }

    @Provides
    fun provideContext(): Context {
        return mApplication
    }

    /**
     * Builds the single LogUtils that provideAppLogger wraps, passing the application together
     * with the fixed strings "gs" and ".log".
     */
    @Provides
    @Singleton
    fun provideLogUtils(app: MiraViaApp?): LogUtils {
        return LogUtils(
            app,
            "gs",
            ".log"
        )
    }

    /**
     * Both inputs are singletons, so every injected AppLogger shares the same GsLoggerApi and
     * LogUtils.
     */
    @Provides
    @Singleton
    fun provideAppLogger(api: GsLoggerApi, logUtils: LogUtils): AppLogger {
        return AppLogger(
            api,
            logUtils
        )
    }

    @Provides
    @Singleton
    fun provideFileClipboard(): FileClipboard {
        return FileClipboard()
    }

    @Provides
    @Singleton
    fun provideDiskCacheStorage(wrapper: GsCacheStorage): DiskCacheStorage {
        return wrapper.getCacheStorage()
    }

    @Provides
    @Singleton
    fun provideAppAlarmManager(app: Application): AppAlarmManager {
        return AppAlarmManager(app)
    }

    @Provides
    @Singleton
    fun provideStorageStateReceiver(app: Application): StorageStateReceiver {
        return StorageStateReceiver(app)
    }

    @Provides
    @Singleton
    fun provideDocumentPartitionsManager(
        app: Application,
        unixPartitionsManager: GsUnixPartitionsManager,
        preferences: GsAppPreferences,
        logger: AppLogger,
        api: GsPartitionsApi,
        mediaScanner: MediaScanner
    ): DocumentPartitionsManager? {
        return if (PartitionsManager.isDocumentApiAvailable() && PartitionsManager.isDocumentApiEnabled()) {
            GsDocumentPartitionsManager(
                app,
                unixPartitionsManager,
                logger,
                api,
                preferences,
                mediaScanner,
            )
        } else null
    }

    /**
     * Exposes GsPartitionsManager as PartitionsManager; provideFsConnectionsManager below receives
     * it through this binding.
     */
    @Provides
    @Singleton
    fun providePartitionsManager(gsPartitionsManager: GsPartitionsManager): PartitionsManager {
        return gsPartitionsManager
    }

    @Provides
    @Singleton
    fun provideAppPermissionsManager(wrapper: GsPermissionsManager): AppPermissionsManager {
        return wrapper
    }

    /**
     * Picks the implementation by API level. Android 7.0 (API 24, VERSION_CODES.N) and newer get
     * NewNetworkManager, so a device on API 23 gets OldNetworkManager.
     */
    @Provides
    @Singleton
    fun provideAppNetworkManager(app: Application, logger: AppLogger): AppNetworkManager {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NewNetworkManager(app, logger)
        } else {
            OldNetworkManager(app, logger)
        }
    }

    /**
     * Depends on the AppNetworkManager binding above, so it inherits that API-level choice.
     */
    @Provides
    @Singleton
    fun provideNativeNetworkListener(
        networkManager: AppNetworkManager,
        api: GsNetworkManagerApi
    ): NativeNetworkListener {
        return NativeNetworkListener(
            networkManager,
            api
        )
    }

    /**
     * URIs come entirely from GsFileProvider.getContentUri, so changing the content-URI format
     * means changing that method, not this provider.
     */
    @Provides
    @Singleton
    fun provideUriProvider(): FsFileUriProvider {
        return object : FsFileUriProvider {
            private val authority: String = "com.evvitia.miravia.provider"

            override fun toUri(url: FsUrl): Uri {
                return GsFileProvider.getContentUri(url)
            }
        }
    }

    /**
     * The !! operators make a null application or logger throw NullPointerException here instead
     * of reaching MediaScanner.
     */
    @Provides
    @Singleton
    fun provideMediaScanner(app: MiraViaApp?, logger: AppLogger?): MediaScanner {
        return MediaScanner(app!!, logger!!)
    }

    @Provides
    @Singleton
    fun provideAudioPlayer(
        audioPlayerHolder: AudioPlayerHolder,
        logger: AppLogger,
        audioTrackRepository: AudioTrackRepository
    ): FsAudioPlayer {
        return FsAudioPlayer(
            audioPlayerHolder,
            logger,
            audioTrackRepository
        )
    }

    @Provides
    @Singleton
    fun provideAudioTrackRepository(
        app: Application,
        uriProvider: FsFileUriProvider,
        fileCacher: FileCacher,
        operationsApi: FsOperationsApi,
        logger: AppLogger
    ): AudioTrackRepository {
        // Argument order follows AudioTrackRepository's constructor, not this method's parameter
        // order: operationsApi comes before logger, and uriProvider and fileCacher come last.
        return AudioTrackRepository(
            app,
            operationsApi,
            logger,
            uriProvider,
            fileCacher,
        )
    }

    @Provides
    @Singleton
    fun provideFsConnectionsManager(
        api: GsConnectionsApi,
        partitionsManager: PartitionsManager
    ): FsConnectionsManager {
        return FsConnectionsManager(
            api,
            partitionsManager
        )
    }

    /**
     * Returns the loader already created inside GlideDependenciesProvider, so injected
     * ImageLoaders and direct users of that provider share one instance.
     */
    @Provides
    @Singleton
    fun provideImageLoader(imageDependenciesProvider: GlideDependenciesProvider): ImageLoader {
        return imageDependenciesProvider.imageLoader
    }

    /**
     * Binds GsUserAccountApi as UserAccountApi; provideUserAccountStorage consumes this binding.
     */
    @Provides
    @Singleton
    fun provideUserAccountApi(api: GsUserAccountApi): UserAccountApi {
        return api
    }

    @Provides
    @Singleton
    fun provideUserAccountStorage(
        api: UserAccountApi,
        logger: AppLogger,
    ): UserAccountStorage {
        return UserAccountStorage(
            api,
            logger
        )
    }
}
