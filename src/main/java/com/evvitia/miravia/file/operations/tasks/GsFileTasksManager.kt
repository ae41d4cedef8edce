/*
 * Supplies the app's file task manager as one injected instance. It passes the operations API,
 * media scanner, permissions manager, logger, and the optional application and partitions manager
 * straight to FileTasksManager. Its only addition is a limit on parallel tasks taken from the app
 * preferences.
 */
package com.evvitia.miravia.file.operations.tasks

import android.app.Application
import com.evvitia.filesystems.file.operations.tasks.FileTasksManager
import com.evvitia.filesystems.partitions.PartitionsManager
import com.evvitia.filesystems.util.android.MediaScanner
import com.evvitia.filesystems.util.android.permissions.AppPermissionsManager
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.miravia.app.preferences.GsAppPreferences
import com.evvitia.miravia.filesystems.operations.GsOperationsApi
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GsFileTasksManager @JvmOverloads @Inject constructor(
    api: GsOperationsApi,
    mediaScanner: MediaScanner,
    permissionsManager: AppPermissionsManager,
    private val preferences: GsAppPreferences,
    logger: AppLogger,
    // picker: received files (CacheTask) are read through the app and resolved to a partition
    application: Application? = null,
    partitionsManager: PartitionsManager? = null
) : FileTasksManager(api, mediaScanner, permissionsManager, logger, application, partitionsManager) {
    /**
     * The limit is read from preferences on every call rather than stored in this object.
     */
    override fun getParallelTasksMax() = preferences.parallelTasksMax
}
