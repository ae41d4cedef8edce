/*
 * Ends a user session in one suspend call: logoff cancels file tasks, tells the server manager,
 * flags server accounts for refresh, clears the stored account and bookmarks, resets locks and
 * server preferences, and logs the start and end.
 */
package com.evvitia.miravia.api.logoff

import com.evvitia.filesystems.file.bookmarks.FileBookmarksRepository
import com.evvitia.filesystems.user.account.UserAccountStorage
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.miravia.api.locker.AppLocker
import com.evvitia.miravia.ui.fragment.accounts.ServerAccountsStorage
import com.evvitia.miravia.app.preferences.GsAppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import com.evvitia.miravia.file.operations.tasks.GsFileTasksManager
import com.evvitia.miravia.file.server.model.MiraViaManager

class LogoffPerformer(
    private val userAccountStorage: UserAccountStorage,
    private val serverManager: MiraViaManager,
    private val preferences: GsAppPreferences,
    private val appLocker: AppLocker,
    private val serverAccountsStorage: ServerAccountsStorage,
    private val logger: AppLogger,
    private val fileTasksManager: GsFileTasksManager,
    private val fileBookmarksRepository: FileBookmarksRepository
) {

    suspend fun logoff() {
        // NonCancellable lets every step run on even if the calling coroutine is cancelled
        // partway, so a logout is not left half done.
        withContext(NonCancellable) {
            // The storage and preference work runs on the IO dispatcher, not on the caller's
            // thread.
            withContext(Dispatchers.IO) {
                logger.logInfo("Start logout")
                // File tasks are cancelled first, before the server manager or the stored account
                // is touched.
                fileTasksManager.cancelAll()

                serverManager.onUserLogout()

                serverAccountsStorage.markRefreshNeeded()

                userAccountStorage.clear()
                appLocker.resetLocks()

                fileBookmarksRepository.clearBookmarks()

                preferences.resetServerState()

                // This line is reached only if no step throws; an exception stops the remaining
                // steps and passes to the caller.
                logger.logInfo("Complete logout")
            }
        }
    }

}
