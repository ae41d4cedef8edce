/*
 * Specializes FileCacher with two decisions taken from the app preferences: whether caching is
 * Wi-Fi only, and the largest file size that may be cached. Both getters read the preferences on
 * every call, so a changed setting takes effect without rebuilding this singleton. Every other
 * dependency is passed straight to the FileCacher constructor.
 */
package com.evvitia.miravia.file.cache

import com.evvitia.filesystems.file.cache.DiskCacheStorage
import com.evvitia.filesystems.file.cache.FileCacher
import com.evvitia.filesystems.partitions.PartitionsManager
import com.evvitia.filesystems.util.android.network.AppNetworkManager
import com.evvitia.miravia.app.GsFolders
import com.evvitia.miravia.app.preferences.GsAppPreferences
import com.evvitia.miravia.file.operations.tasks.GsFileTasksManager
import com.evvitia.miravia.filesystems.operations.GsOperationsApi
import com.evvitia.viewers.image.model.ImageCachePolicy
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GsFileCacher @Inject constructor(
    cacheStorage: DiskCacheStorage, partitionsManager: PartitionsManager,
    fileTasksManager: GsFileTasksManager,
    networkManager: AppNetworkManager, private val preferences: GsAppPreferences,
    appFolders: GsFolders, api: GsOperationsApi
) : FileCacher(
    cacheStorage, partitionsManager, fileTasksManager,
    networkManager, appFolders, api
) {

    override val isWifiOnlyCaching: Boolean
        get() = ImageCachePolicy.OnWifi == preferences.imageCachePolicy

    override fun isWithinSizeLimit(size: Long): Boolean {
        // Multiplying by 1024L makes the whole product a Long, converting megabytes to bytes. For
        // example, 5 gives 5 × 1024 × 1024 = 5,242,880, and a file of exactly that size still
        // passes because the test is <=.
        val maxSize = preferences.maxCachedImageSizeMb * 1024L * 1024L
        return size <= maxSize
    }

}
