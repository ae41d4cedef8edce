package com.evvitia.miravia.api.logoff

import b6.G_2
import com.evvitia.filesystems.file.bookmarks.FileBookmarksRepository
import com.evvitia.filesystems.user.account.UserAccountStorage
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.miravia.api.locker.AppLocker
import com.evvitia.miravia.filesystems.accounts.source.ServerAccountsStorage
import preferences.AppPreferences
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import filetasks.FileTasksManager2
import server.ServerManager

class LogoffPerformer(
    private val userAccountStorage: UserAccountStorage,
    private val serverManager: ServerManager,
    private val preferences: AppPreferences,
    private val appLocker: AppLocker,
    private val serverAccountsStorage: ServerAccountsStorage,
    private val logger: AppLogger,
    private val fileTasksManager: FileTasksManager2,
    private val fileBookmarksRepository: FileBookmarksRepository
) {

    suspend fun logoff() {
        // NonCancellable keeps the steps below running even if the caller is cancelled partway, so
        // logoff never stops with only some of the stored state cleared.
        withContext(NonCancellable) {
            withContext(G_2.b()) {
                logger.logInfo("Start logout")
                // Pending file tasks are cancelled before the server stops and the storages are
                // cleared.
                fileTasksManager.cancelAll()

                serverManager.stop()

                serverAccountsStorage.clear()

                // The user account and the app lock are reset together, one right after the other.
                userAccountStorage.clear()
                appLocker.reset()

                fileBookmarksRepository.clear()

                preferences.reset()

                logger.logInfo("Complete logout")
            }
        }
    }

}
