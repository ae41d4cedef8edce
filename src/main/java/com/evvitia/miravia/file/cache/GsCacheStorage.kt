/*
 * Configures the shared DiskCacheStorage when a GsCacheStorage is created, using the preferred
 * maximum cache size, the app folder, the cached-files DAO, the operations api's path normalizer
 * and a GsCacheLogger. It then returns that shared storage on request.
 */
package com.evvitia.miravia.file.cache

import android.app.Application
import com.evvitia.filesystems.file.cache.DiskCacheStorage
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.miravia.app.GoodSyncDB
import com.evvitia.miravia.app.GsFolders
import com.evvitia.miravia.app.preferences.GsAppPreferences
import com.evvitia.miravia.filesystems.operations.GsOperationsApi

class GsCacheStorage(
    app: Application,
    folders: GsFolders,
    preferences: GsAppPreferences,
    logger: AppLogger,
    api: GsOperationsApi,
) {
    private val cacheDao = GoodSyncDB.getInstance(app).getCachedFilesDao()

    private val pathNormalizer: (String) -> String = { path -> api.normalizePath(path) }

    private val cacheLogger = GsCacheLogger(logger)

    init {
        DiskCacheStorage.initialize(
            maxSizeMb = preferences.maxCacheSizeMb,
            pathResolver = pathNormalizer,
            cacheDao = cacheDao,
            cacheDir = folders.getAppFolder(),
            logger = cacheLogger
        )
    }

    /**
     * Reads the shared instance rather than a field of this class; the !! throws if the instance
     * is still null after the init block's initialize call.
     */
    fun getCacheStorage(): DiskCacheStorage {
        return DiskCacheStorage.instance!!
    }
}
