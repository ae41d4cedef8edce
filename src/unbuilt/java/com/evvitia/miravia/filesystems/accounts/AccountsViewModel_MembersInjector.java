/*
 * Fills the five dependency fields of an already constructed AccountsViewModel. The constructor
 * only stores five providers, and nothing is fetched at that point. When injectMembers runs, it
 * calls get on each provider in turn and passes the result to a matching public static setter,
 * which assigns the view model's field directly. The static setters can also be called on their
 * own, without any providers, to set a single field.
 */
package com.evvitia.miravia.filesystems.accounts;

import com.evvitia.filesystems.file.operations.tasks.FileClipboard;
import com.evvitia.filesystems.user.account.UserAccountStorage;
import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.app.preferences.GsAppPreferences;
import com.evvitia.miravia.ui.fragment.accounts.ServerAccountsStorage;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Five independent setters for AccountsViewModel fields, none of which checks for null.
 * injectMembers calls each of them with its provider's value.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountsViewModel_MembersInjector implements MembersInjector<AccountsViewModel> {
  // The provider is kept rather than its value, so every injectMembers call asks the provider
  // again. Whether that gives back a shared object or a new one depends on how the provider was
  // bound.
  private final Provider<FileClipboard> fileClipboardProvider;

  private final Provider<AppLogger> loggerProvider;

  private final Provider<GsAppPreferences> preferencesProvider;

  private final Provider<ServerAccountsStorage> serverAccountsStorageProvider;

  private final Provider<UserAccountStorage> userAccountStorageProvider;

  public AccountsViewModel_MembersInjector(Provider<FileClipboard> fileClipboardProvider,
      Provider<AppLogger> loggerProvider, Provider<GsAppPreferences> preferencesProvider,
      Provider<ServerAccountsStorage> serverAccountsStorageProvider,
      Provider<UserAccountStorage> userAccountStorageProvider) {
    // Providers are stored as given, without checks. A null provider only shows up later, as a
    // NullPointerException inside injectMembers.
    this.fileClipboardProvider = fileClipboardProvider;
    this.loggerProvider = loggerProvider;
    this.preferencesProvider = preferencesProvider;
    this.serverAccountsStorageProvider = serverAccountsStorageProvider;
    this.userAccountStorageProvider = userAccountStorageProvider;
  }

  @Override
  public void injectMembers(AccountsViewModel instance) {
    // Fields are set in a fixed order: clipboard, logger, preferences, server accounts storage,
    // then user account storage. If one provider's get throws, the fields before it are already
    // written and the fields after it keep their previous values.
    injectClipboard(instance, fileClipboardProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAccountsStorage(instance, serverAccountsStorageProvider.get());
    injectUserAccountStorage(instance, userAccountStorageProvider.get());
  }

  // The method name differs from the field it writes. The signature string, not the method name,
  // identifies fileClipboard.
  @InjectedFieldSignature("com.evvitia.miravia.filesystems.accounts.AccountsViewModel.fileClipboard")
  public static void injectClipboard(AccountsViewModel instance, FileClipboard fileClipboard) {
    instance.fileClipboard = fileClipboard;
  }

  @InjectedFieldSignature("com.evvitia.miravia.filesystems.accounts.AccountsViewModel.logger")
  public static void injectLogger(AccountsViewModel instance, AppLogger logger) {
    instance.logger = logger;
  }

  @InjectedFieldSignature("com.evvitia.miravia.filesystems.accounts.AccountsViewModel.preferences")
  public static void injectPreferences(AccountsViewModel instance,
      GsAppPreferences preferences) {
    instance.preferences = preferences;
  }

  // Writes serverAccountsStorage despite the shorter method name. This is a separate object from
  // the UserAccountStorage set below.
  @InjectedFieldSignature("com.evvitia.miravia.filesystems.accounts.AccountsViewModel.serverAccountsStorage")
  public static void injectAccountsStorage(AccountsViewModel instance,
      ServerAccountsStorage serverAccountsStorage) {
    instance.serverAccountsStorage = serverAccountsStorage;
  }

  // This is plain assignment, so a null argument is stored as is and replaces any earlier value.
  // Calling the setter twice leaves the last value.
  @InjectedFieldSignature("com.evvitia.miravia.filesystems.accounts.AccountsViewModel.userAccountStorage")
  public static void injectUserAccountStorage(AccountsViewModel instance,
      UserAccountStorage userAccountStorage) {
    instance.userAccountStorage = userAccountStorage;
  }
}
