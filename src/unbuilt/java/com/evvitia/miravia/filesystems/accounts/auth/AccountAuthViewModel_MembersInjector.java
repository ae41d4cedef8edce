/*
 * Injects a logger, preferences and a ServerAccountsStorage into an existing AccountAuthViewModel.
 * Both create and the constructor only capture the three providers. Values are pulled only when
 * injectMembers runs, one provider at a time, and each value is passed to a static setter that
 * assigns a field of the view model. The setters need no injector instance, so a caller can wire a
 * single field by hand.
 */
package com.evvitia.miravia.filesystems.accounts.auth;

import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.app.preferences.GsAppPreferences;
import com.evvitia.miravia.ui.fragment.accounts.ServerAccountsStorage;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

/**
 * Sets three AccountAuthViewModel fields. The storage is a ServerAccountsStorage, not the
 * UserAccountStorage that some other view models receive.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountAuthViewModel_MembersInjector implements MembersInjector<AccountAuthViewModel> {
  private final Provider<AppLogger> loggerProvider;

  private final Provider<GsAppPreferences> preferencesProvider;

  private final Provider<ServerAccountsStorage> accountsStorageProvider;

  public AccountAuthViewModel_MembersInjector(Provider<AppLogger> loggerProvider,
      Provider<GsAppPreferences> preferencesProvider,
      Provider<ServerAccountsStorage> accountsStorageProvider) {
    this.loggerProvider = loggerProvider;
    this.preferencesProvider = preferencesProvider;
    this.accountsStorageProvider = accountsStorageProvider;
  }

  // Returns a new injector on every call and does nothing beyond the constructor. Two calls with
  // the same providers give two separate but equivalent injectors.
  public static MembersInjector<AccountAuthViewModel> create(Provider<AppLogger> loggerProvider,
      Provider<GsAppPreferences> preferencesProvider,
      Provider<ServerAccountsStorage> accountsStorageProvider) {
    return new AccountAuthViewModel_MembersInjector(loggerProvider, preferencesProvider, accountsStorageProvider);
  }

  @Override
  public void injectMembers(AccountAuthViewModel instance) {
    // The order is logger, preferences, then storage. If a later provider fails, the earlier
    // fields are already set on the instance.
    injectLogger(instance, loggerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAccountsStorage(instance, accountsStorageProvider.get());
  }

  @InjectedFieldSignature("com.evvitia.miravia.filesystems.accounts.auth.AccountAuthViewModel.logger")
  public static void injectLogger(AccountAuthViewModel instance, AppLogger logger) {
    // A null logger is stored as is and replaces any previous value.
    instance.logger = logger;
  }

  @InjectedFieldSignature("com.evvitia.miravia.filesystems.accounts.auth.AccountAuthViewModel.preferences")
  public static void injectPreferences(AccountAuthViewModel instance,
      GsAppPreferences preferences) {
    instance.preferences = preferences;
  }

  // Writes the view model's serverAccountsStorage field despite the shorter method name.
  @InjectedFieldSignature("com.evvitia.miravia.filesystems.accounts.auth.AccountAuthViewModel.serverAccountsStorage")
  public static void injectAccountsStorage(AccountAuthViewModel instance,
      ServerAccountsStorage accountsStorage) {
    instance.serverAccountsStorage = accountsStorage;
  }
}
