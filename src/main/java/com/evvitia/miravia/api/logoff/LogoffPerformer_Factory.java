/*
 * Builds LogoffPerformer instances for Dagger from eight dependencies: account storage, the server
 * manager, preferences, the app locker, server account storage, logging, file tasks and bookmarks.
 * get() resolves every provider at call time and forwards the results to newInstance, the one path
 * to the LogoffPerformer constructor. Each get() yields a new LogoffPerformer, and the providers
 * passed in decide whether its dependencies are shared. The parameter order is the same across the
 * constructor, create, get and newInstance, and it must stay aligned with the LogoffPerformer
 * constructor.
 */
package com.evvitia.miravia.api.logoff;

import com.evvitia.filesystems.file.bookmarks.FileBookmarksRepository;
import com.evvitia.filesystems.user.account.UserAccountStorage;
import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.api.locker.AppLocker;
import com.evvitia.miravia.app.preferences.GsAppPreferences;
import com.evvitia.miravia.file.operations.tasks.GsFileTasksManager;
import com.evvitia.miravia.file.server.model.MiraViaManager;
import com.evvitia.miravia.ui.fragment.accounts.ServerAccountsStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class LogoffPerformer_Factory implements Factory<LogoffPerformer> {
    private final Provider<UserAccountStorage> storageProvider;

    private final Provider<MiraViaManager> serverManagerProvider;

    private final Provider<GsAppPreferences> preferencesProvider;

    // lockerProvider is resolved on each get(), so a LogoffPerformer receives whatever AppLocker
    // that provider returns at that moment. If the provider is an unscoped AppLocker_Factory, that
    // is a new AppLocker with its own four dependencies.
    private final Provider<AppLocker> lockerProvider;

    private final Provider<ServerAccountsStorage> accountsStorageProvider;

    private final Provider<AppLogger> loggerProvider;

    private final Provider<GsFileTasksManager> tasksManagerProvider;

    private final Provider<FileBookmarksRepository> bookmarksProvider;

    // The constructor and create are equivalent, and both only store references. A null provider
    // is not rejected here; it surfaces as a NullPointerException on the first get().
    public LogoffPerformer_Factory(Provider<UserAccountStorage> storageProvider,
                                   Provider<MiraViaManager> serverManagerProvider, Provider<GsAppPreferences> preferencesProvider,
                                   Provider<AppLocker> lockerProvider,
                                   Provider<ServerAccountsStorage> accountsStorageProvider, Provider<AppLogger> loggerProvider,
                                   Provider<GsFileTasksManager> tasksManagerProvider, Provider<FileBookmarksRepository> bookmarksProvider) {
        this.storageProvider = storageProvider;
        this.serverManagerProvider = serverManagerProvider;
        this.preferencesProvider = preferencesProvider;
        this.lockerProvider = lockerProvider;
        this.accountsStorageProvider = accountsStorageProvider;
        this.loggerProvider = loggerProvider;
        this.tasksManagerProvider = tasksManagerProvider;
        this.bookmarksProvider = bookmarksProvider;
    }

    @Override
    public LogoffPerformer get() {
        // All eight providers are called in parameter order before construction. An exception from
        // any of them aborts the call, and the providers later in the list are not called.
        return newInstance(storageProvider.get(), serverManagerProvider.get(), preferencesProvider.get(), lockerProvider.get(), accountsStorageProvider.get(), loggerProvider.get(), tasksManagerProvider.get(), bookmarksProvider.get());
    }

    // Stores the eight providers without calling them, so no dependency is built until get().
    public static LogoffPerformer_Factory create(Provider<UserAccountStorage> storageProvider,
                                                 Provider<MiraViaManager> serverManagerProvider, Provider<GsAppPreferences> preferencesProvider,
                                                 Provider<AppLocker> lockerProvider,
                                                 Provider<ServerAccountsStorage> accountsStorageProvider, Provider<AppLogger> loggerProvider,
                                                 Provider<GsFileTasksManager> tasksManagerProvider, Provider<FileBookmarksRepository> bookmarksProvider) {
        return new LogoffPerformer_Factory(storageProvider, serverManagerProvider, preferencesProvider, lockerProvider, accountsStorageProvider, loggerProvider, tasksManagerProvider, bookmarksProvider);
    }

    /**
     * Proxies {@link LogoffPerformer#LogoffPerformer(UserAccountStorage, MiraViaManager,
     * GsAppPreferences, AppLocker, ServerAccountsStorage, AppLogger, GsFileTasksManager, FileBookmarksRepository)}
     * constructor.
     */
    public static LogoffPerformer newInstance(UserAccountStorage storage,
                                              MiraViaManager serverManager, GsAppPreferences preferences, AppLocker locker,
                                              ServerAccountsStorage accountsStorage, AppLogger logger,
                                              GsFileTasksManager tasksManager, FileBookmarksRepository bookmarks) {
        // Callers that already hold the eight objects can build a LogoffPerformer here directly
        // without any providers. The arguments pass through unchanged and in the same order.
        return new LogoffPerformer(storage, serverManager, preferences, locker, accountsStorage, logger, tasksManager, bookmarks);
    }
}
