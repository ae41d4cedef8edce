/*
 * Sets the api, logger and preferences fields of an existing FsAccountSmbViewModel. The
 * constructor keeps three providers. Each injectMembers call takes one value from every provider
 * and passes it to the matching static setter.
 */
package com.evvitia.miravia.filesystems.accounts.save.smb;

import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.app.preferences.GsAppPreferences;
import com.evvitia.miravia.ui.fragment.accounts.ServerAccountsApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

/**
 * Gives FsAccountSmbViewModel the ServerAccountsApi itself, not a storage or authenticator, along
 * with a logger and preferences. The fields must be non-private, and the setters store their
 * arguments unchecked.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FsAccountSmbViewModel_MembersInjector implements MembersInjector<FsAccountSmbViewModel> {
  private final Provider<ServerAccountsApi> apiProvider;

  private final Provider<AppLogger> loggerProvider;

  private final Provider<GsAppPreferences> preferencesProvider;

  // Nothing is resolved here. Each provider is asked for its value only when injectMembers is
  // called.
  public FsAccountSmbViewModel_MembersInjector(Provider<ServerAccountsApi> apiProvider,
      Provider<AppLogger> loggerProvider, Provider<GsAppPreferences> preferencesProvider) {
    this.apiProvider = apiProvider;
    this.loggerProvider = loggerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(FsAccountSmbViewModel instance) {
    // The api is injected first. If apiProvider.get throws, the logger and preferences are not set
    // during this call.
    injectApi(instance, apiProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  @InjectedFieldSignature("com.evvitia.miravia.filesystems.accounts.save.smb.FsAccountSmbViewModel.api")
  public static void injectApi(FsAccountSmbViewModel instance, ServerAccountsApi api) {
    // Overwrites whatever api the instance already held. Calling injectMembers again on the same
    // view model replaces all three fields with fresh provider values.
    instance.api = api;
  }

  @InjectedFieldSignature("com.evvitia.miravia.filesystems.accounts.save.smb.FsAccountSmbViewModel.logger")
  public static void injectLogger(FsAccountSmbViewModel instance, AppLogger logger) {
    instance.logger = logger;
  }

  @InjectedFieldSignature("com.evvitia.miravia.filesystems.accounts.save.smb.FsAccountSmbViewModel.preferences")
  public static void injectPreferences(FsAccountSmbViewModel instance,
      GsAppPreferences preferences) {
    instance.preferences = preferences;
  }
}
