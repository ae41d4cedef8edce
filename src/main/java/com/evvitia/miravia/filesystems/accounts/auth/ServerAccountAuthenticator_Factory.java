/*
 * Builds ServerAccountAuthenticator from a single ServerAccountsApi. The provider is held and only
 * asked in get(), which returns a new authenticator on each call. newInstance skips the provider
 * when the API object is already at hand.
 */
package com.evvitia.miravia.filesystems.accounts.auth;

import com.evvitia.miravia.ui.fragment.accounts.ServerAccountsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServerAccountAuthenticator_Factory implements Factory<ServerAccountAuthenticator> {
  private final Provider<ServerAccountsApi> apiProvider;

  public ServerAccountAuthenticator_Factory(Provider<ServerAccountsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ServerAccountAuthenticator get() {
    // If the provider throws, the exception passes straight out and no authenticator is made.
    return newInstance(apiProvider.get());
  }

  public static ServerAccountAuthenticator_Factory create(
      Provider<ServerAccountsApi> apiProvider) {
    return new ServerAccountAuthenticator_Factory(apiProvider);
  }

  public static ServerAccountAuthenticator newInstance(ServerAccountsApi api) {
    return new ServerAccountAuthenticator(api);
  }
}
