package com.evvitia.miravia.file.operations.tasks

import com.evvitia.filesystems.file.operations.tasks.FileTasksManager
import com.evvitia.filesystems.util.android.MediaScanner
import com.evvitia.filesystems.util.android.permissions.AppPermissionsManager
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.miravia.app.preferences.GsAppPreferences
import com.evvitia.miravia.filesystems.operations.GsOperationsApi
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance app-wide, so every task shares the same parallel limit.
 */
@Singleton
class GsFileTasksManager @Inject constructor(
    api: GsOperationsApi,
    mediaScanner: MediaScanner,
    permissionsManager: AppPermissionsManager,
    private val preferences: GsAppPreferences,
    logger: AppLogger
) : FileTasksManager(api, mediaScanner, permissionsManager, logger) {
    /**
     * The limit is read from preferences on each call; nothing is cached here.
     */
    override fun getParallelTasksMax() = preferences.parallelTasksMax
}
