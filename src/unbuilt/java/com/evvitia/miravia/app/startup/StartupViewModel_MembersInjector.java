/*
 * Injects four dependencies into a StartupViewModel. The constructor keeps their Providers. Each
 * injectMembers call resolves all four with get() and passes them to public static setters in the
 * order logger, network manager, preferences, account storage.
 */
package com.evvitia.miravia.app.startup;

import com.evvitia.filesystems.user.account.UserAccountStorage;
import com.evvitia.filesystems.util.android.network.AppNetworkManager;
import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.app.preferences.GsAppPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

/**
 * Sets StartupViewModel's four fields by plain assignment. Each field must stay non-private and
 * keep its name and type. A null argument is stored as is.
 */
@DaggerGenerated
public final class StartupViewModel_MembersInjector implements MembersInjector<StartupViewModel> {
  private final Provider<AppLogger> loggerProvider;

  private final Provider<AppNetworkManager> networkManagerProvider;

  private final Provider<GsAppPreferences> preferencesProvider;

  private final Provider<UserAccountStorage> accountStorageProvider;

  /**
   * Nothing is resolved here. A null provider is not rejected until injectMembers calls get() on
   * it.
   */
  public StartupViewModel_MembersInjector(Provider<AppLogger> loggerProvider,
      Provider<AppNetworkManager> networkManagerProvider,
      Provider<GsAppPreferences> preferencesProvider,
      Provider<UserAccountStorage> accountStorageProvider) {
    this.loggerProvider = loggerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.accountStorageProvider = accountStorageProvider;
  }

  /**
   * Every call asks all four providers again, so a second StartupViewModel triggers four more
   * get() calls. If networkManagerProvider.get() throws, logger is already set while the other
   * three fields keep their earlier values.
   */
  @Override
  public void injectMembers(StartupViewModel instance) {
    injectLogger(instance, loggerProvider.get());
    injectNetworkManager(instance, networkManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAccountStorage(instance, accountStorageProvider.get());
  }

  @InjectedFieldSignature("com.evvitia.miravia.app.startup.StartupViewModel.logger")
  public static void injectLogger(StartupViewModel instance, AppLogger logger) {
    // A plain field write that overwrites any earlier value. The setters can be called directly
    // without an injector instance, since they use only their arguments.
    instance.logger = logger;
  }

  @InjectedFieldSignature("com.evvitia.miravia.app.startup.StartupViewModel.networkManager")
  public static void injectNetworkManager(StartupViewModel instance,
      AppNetworkManager networkManager) {
    instance.networkManager = networkManager;
  }

  @InjectedFieldSignature("com.evvitia.miravia.app.startup.StartupViewModel.preferences")
  public static void injectPreferences(StartupViewModel instance, GsAppPreferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.evvitia.miravia.app.startup.StartupViewModel.accountStorage")
  public static void injectAccountStorage(StartupViewModel instance,
      UserAccountStorage accountStorage) {
    instance.accountStorage = accountStorage;
  }
}
