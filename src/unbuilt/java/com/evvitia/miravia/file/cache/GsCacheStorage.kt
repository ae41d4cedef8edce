package com.evvitia.miravia.file.cache

import android.app.Application
import com.evvitia.filesystems.file.cache.DiskCacheStorage
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.miravia.app.AppFolders
import com.evvitia.miravia.app.GoodSyncDB
import prefs.AppPreferences
import serverapi.ServerApi

class GsCacheStorage(
    app: Application,
    folders: AppFolders,
    preferences: AppPreferences,
    logger: AppLogger,
    api: ServerApi,
) {
    private val cacheDao = GoodSyncDB.getInstance(app).diskCacheDao()

    /**
     * Every path passed to the disk cache is first normalized by the server API.
     */
    private val pathNormalizer: (String) -> String = { path -> api.normalizePath(path) }

    private val cacheLogger = GsCacheLogger(logger)

    /**
     * The shared DiskCacheStorage is set up here, so getDiskCache relies on an instance of this
     * class having been constructed first.
     */
    init {
        DiskCacheStorage.initialize(
            app = app,
            logger = cacheLogger,
            cacheDao = cacheDao,
            cacheFolder = folders.getCacheFolder(),
            customServerId = preferences.getCustomServerId(),
            pathNormalizer = pathNormalizer
        )
    }

    fun getDiskCache(): DiskCacheStorage {
        return DiskCacheStorage.getInstance()
    }
}
