/*
 * Builds ServerAccountsStorage objects from four dependencies: an API object, a logger, a user
 * account store and an authenticator. get pulls one value from each provider and passes them to
 * newInstance, which calls the constructor. create does the same job as the constructor and
 * returns a new factory on each call.
 */
package com.evvitia.miravia.ui.fragment.accounts;

import com.evvitia.filesystems.user.account.UserAccountStorage;
import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.filesystems.accounts.auth.ServerAccountAuthenticator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ServerAccountsStorage_Factory implements Factory<ServerAccountsStorage> {
  private final Provider<ServerAccountsApi> apiProvider;

  private final Provider<AppLogger> loggerProvider;

  private final Provider<UserAccountStorage> storageProvider;

  private final Provider<ServerAccountAuthenticator> authenticatorProvider;

  public ServerAccountsStorage_Factory(Provider<ServerAccountsApi> apiProvider,
      Provider<AppLogger> loggerProvider, Provider<UserAccountStorage> storageProvider,
      Provider<ServerAccountAuthenticator> authenticatorProvider) {
    this.apiProvider = apiProvider;
    this.loggerProvider = loggerProvider;
    this.storageProvider = storageProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public ServerAccountsStorage get() {
    // Java evaluates arguments left to right, so the providers are asked in the order api, logger,
    // storage, authenticator. If one throws, the later providers are not called and no storage
    // object is built. Each successful call yields a new ServerAccountsStorage.
    return newInstance(apiProvider.get(), loggerProvider.get(), storageProvider.get(), authenticatorProvider.get());
  }

  public static ServerAccountsStorage_Factory create(Provider<ServerAccountsApi> apiProvider,
      Provider<AppLogger> loggerProvider, Provider<UserAccountStorage> storageProvider,
      Provider<ServerAccountAuthenticator> authenticatorProvider) {
    return new ServerAccountsStorage_Factory(apiProvider, loggerProvider, storageProvider, authenticatorProvider);
  }

  /**
   * Bypasses the providers, so a caller already holding the four values can build the object
   * directly. The arguments go to the constructor unchecked.
   */
  public static ServerAccountsStorage newInstance(ServerAccountsApi api, AppLogger logger,
      UserAccountStorage storage, ServerAccountAuthenticator authenticator) {
    return new ServerAccountsStorage(api, logger, storage, authenticator);
  }
}
