/*
 * Holds eight collaborators given to its constructor and exposes one suspending entry point.
 * logoff passes this instance to a new LogoffPerformer$logoff$2 and runs that block through v_2.w
 * with e0_2.s, so the block can reach the stored collaborators through the fields.
 */
package com.evvitia.miravia.api.logoff;

import app.miravia.accounts.ServerAccountRepository;

import com.evvitia.filesystems.file.bookmarks.FileBookmarksRepository;
import com.evvitia.filesystems.user.account.UserAccountManager;

import scheduler.e0_2;
import scheduler.v_2;

import app.filetask.view.FileTaskRunner;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.lock.LockStateManager;

import logging.Logger;

import app.preferences.AppPreferences;

import storage.StorageFileServer;

public final class LogoffPerformer {
    public final AppPreferences preferences;
    public final UserAccountManager userAccountStorage;
    public final ServerAccountRepository serverAccountsStorage;
    public final FileTaskRunner fileTasksManager;
    public final StorageFileServer serverManager;
    public final Logger logger;
    public final LockStateManager appLocker;
    public final FileBookmarksRepository fileBookmarksRepository;

    public LogoffPerformer(UserAccountManager userAccountStorage, StorageFileServer serverManager, AppPreferences preferences, LockStateManager appLocker, ServerAccountRepository serverAccountsStorage, Logger logger, FileTaskRunner fileTasksManager, FileBookmarksRepository fileBookmarksRepository) {
        this.userAccountStorage = userAccountStorage;
        this.serverManager = serverManager;
        this.preferences = preferences;
        this.appLocker = appLocker;
        this.serverAccountsStorage = serverAccountsStorage;
        this.logger = logger;
        this.fileTasksManager = fileTasksManager;
        this.fileBookmarksRepository = fileBookmarksRepository;
    }

    /**
     * Follows the Kotlin suspend convention: the Continuation belongs to the caller, and the
     * return value is either the suspension marker or the final result.
     */
    public final Object logoff(Continuation continuation) {
        Object runWithContext = v_2.w(e0_2.s, new LogoffPerformer$logoff$2(this, null), continuation);
        // If the block suspended, the marker is passed up so the caller suspends too. Otherwise
        // the block's own result is dropped and Unit is returned.
        if (runWithContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return runWithContext;
        }
        return Unit.INSTANCE;
    }
}
