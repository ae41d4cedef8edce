/*
 * Fills the eight injected fields of an existing GsActivityViewModel: app locker, file clipboard,
 * logger, logoff performer, preferences, server account authenticator, server accounts storage and
 * user account storage. The constructor only stores the providers. Each injectMembers call asks
 * every provider for one value and passes it to the matching static method, which assigns the
 * field and does nothing more. Because nothing is cached, injecting the same instance twice calls
 * every provider again and replaces all eight fields.
 */
package com.evvitia.miravia.ui;

import com.evvitia.filesystems.file.operations.tasks.FileClipboard;
import com.evvitia.filesystems.user.account.UserAccountStorage;
import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.api.locker.AppLocker;
import com.evvitia.miravia.api.logoff.LogoffPerformer;
import com.evvitia.miravia.app.preferences.GsAppPreferences;
import com.evvitia.miravia.filesystems.accounts.auth.ServerAccountAuthenticator;
import com.evvitia.miravia.ui.fragment.accounts.ServerAccountsStorage;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class GsActivityViewModel_MembersInjector implements MembersInjector<GsActivityViewModel> {
  private final Provider<AppLocker> appLockerProvider;

  /**
   * Holds a FileClipboard provider, whose value injectFileClipboard assigns to the view model's
   * fileClipboard field.
   */
  private final Provider<FileClipboard> fileClipboardProvider;

  private final Provider<AppLogger> appLoggerProvider;

  private final Provider<LogoffPerformer> logoffPerformerProvider;

  private final Provider<GsAppPreferences> gsAppPreferencesProvider;

  private final Provider<ServerAccountAuthenticator> serverAccountAuthenticatorProvider;

  /**
   * The ServerAccountsStorage supplied here may itself be built by ServerAccountsStorage_Factory,
   * which needs its own authenticator, logger and account store.
   */
  private final Provider<ServerAccountsStorage> serverAccountsStorageProvider;

  private final Provider<UserAccountStorage> userAccountStorageProvider;

  /**
   * Arguments are stored as given, with no null check; a null provider shows up only when
   * injectMembers calls get on it.
   */
  public GsActivityViewModel_MembersInjector(Provider<AppLocker> appLockerProvider,
      Provider<FileClipboard> fileClipboardProvider, Provider<AppLogger> appLoggerProvider,
      Provider<LogoffPerformer> logoffPerformerProvider,
      Provider<GsAppPreferences> gsAppPreferencesProvider,
      Provider<ServerAccountAuthenticator> serverAccountAuthenticatorProvider,
      Provider<ServerAccountsStorage> serverAccountsStorageProvider,
      Provider<UserAccountStorage> userAccountStorageProvider) {
    this.appLockerProvider = appLockerProvider;
    this.fileClipboardProvider = fileClipboardProvider;
    this.appLoggerProvider = appLoggerProvider;
    this.logoffPerformerProvider = logoffPerformerProvider;
    this.gsAppPreferencesProvider = gsAppPreferencesProvider;
    this.serverAccountAuthenticatorProvider = serverAccountAuthenticatorProvider;
    this.serverAccountsStorageProvider = serverAccountsStorageProvider;
    this.userAccountStorageProvider = userAccountStorageProvider;
  }

  @Override
  public void injectMembers(GsActivityViewModel instance) {
    // Fields are set strictly in this order. If any provider throws, injection stops there and
    // every later field keeps its earlier value. For example, a throw from
    // serverAccountAuthenticatorProvider leaves serverAccountsStorage and userAccountStorage
    // unchanged, while the first five fields are already assigned.
    injectAppLocker(instance, appLockerProvider.get());
    injectFileClipboard(instance, fileClipboardProvider.get());
    injectAppLogger(instance, appLoggerProvider.get());
    injectLogoffPerformer(instance, logoffPerformerProvider.get());
    injectGsAppPreferences(instance, gsAppPreferencesProvider.get());
    injectServerAccountAuthenticator(instance, serverAccountAuthenticatorProvider.get());
    injectServerAccountsStorage(instance, serverAccountsStorageProvider.get());
    injectUserAccountStorage(instance, userAccountStorageProvider.get());
  }

  /**
   * The annotation records the fully qualified target field. The body is a bare assignment, so a
   * null argument clears the field.
   */
  @InjectedFieldSignature("com.evvitia.miravia.ui.GsActivityViewModel.appLocker")
  public static void injectAppLocker(GsActivityViewModel instance, AppLocker appLocker) {
    instance.appLocker = appLocker;
  }

  @InjectedFieldSignature("com.evvitia.miravia.ui.GsActivityViewModel.fileClipboard")
  public static void injectFileClipboard(GsActivityViewModel instance, FileClipboard fileClipboard) {
    instance.fileClipboard = fileClipboard;
  }

  @InjectedFieldSignature("com.evvitia.miravia.ui.GsActivityViewModel.appLogger")
  public static void injectAppLogger(GsActivityViewModel instance, AppLogger appLogger) {
    instance.appLogger = appLogger;
  }

  @InjectedFieldSignature("com.evvitia.miravia.ui.GsActivityViewModel.logoffPerformer")
  public static void injectLogoffPerformer(GsActivityViewModel instance,
      LogoffPerformer logoffPerformer) {
    instance.logoffPerformer = logoffPerformer;
  }

  @InjectedFieldSignature("com.evvitia.miravia.ui.GsActivityViewModel.gsAppPreferences")
  public static void injectGsAppPreferences(GsActivityViewModel instance,
      GsAppPreferences gsAppPreferences) {
    instance.gsAppPreferences = gsAppPreferences;
  }

  @InjectedFieldSignature("com.evvitia.miravia.ui.GsActivityViewModel.serverAccountAuthenticator")
  public static void injectServerAccountAuthenticator(GsActivityViewModel instance,
      ServerAccountAuthenticator serverAccountAuthenticator) {
    instance.serverAccountAuthenticator = serverAccountAuthenticator;
  }

  @InjectedFieldSignature("com.evvitia.miravia.ui.GsActivityViewModel.serverAccountsStorage")
  public static void injectServerAccountsStorage(GsActivityViewModel instance,
      ServerAccountsStorage serverAccountsStorage) {
    instance.serverAccountsStorage = serverAccountsStorage;
  }

  /**
   * Like the other setters, it can be called on its own to replace just this one field without
   * touching the rest.
   */
  @InjectedFieldSignature("com.evvitia.miravia.ui.GsActivityViewModel.userAccountStorage")
  public static void injectUserAccountStorage(GsActivityViewModel instance,
      UserAccountStorage userAccountStorage) {
    instance.userAccountStorage = userAccountStorage;
  }
}
