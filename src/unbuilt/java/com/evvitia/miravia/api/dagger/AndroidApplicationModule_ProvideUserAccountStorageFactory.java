/*
 * Supplies the UserAccountStorage for Dagger from a UserAccountApi and a logger, which get()
 * resolves in that order on every call. The static helper then forwards them to the module's
 * provideUserAccountStorage. A null result from the module is turned into a NullPointerException.
 */
package com.evvitia.miravia.api.dagger;

import com.evvitia.filesystems.user.account.UserAccountApi;
import com.evvitia.filesystems.user.account.UserAccountStorage;
import com.evvitia.filesystems.util.log.AppLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AndroidApplicationModule_ProvideUserAccountStorageFactory implements Factory<UserAccountStorage> {
  private final AndroidApplicationModule module;

  // Typed as the UserAccountApi interface, the type
  // AndroidApplicationModule_ProvideUserAccountApiFactory supplies from a GsUserAccountApi.
  private final Provider<UserAccountApi> userAccountApiProvider;

  private final Provider<AppLogger> loggerProvider;

  public AndroidApplicationModule_ProvideUserAccountStorageFactory(AndroidApplicationModule module,
      Provider<UserAccountApi> userAccountApiProvider, Provider<AppLogger> loggerProvider) {
    this.module = module;
    this.userAccountApiProvider = userAccountApiProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public UserAccountStorage get() {
    // If resolving the API throws, the logger provider is never asked, since Java evaluates
    // arguments left to right.
    return provideUserAccountStorage(module, userAccountApiProvider.get(), loggerProvider.get());
  }

  public static AndroidApplicationModule_ProvideUserAccountStorageFactory create(
      AndroidApplicationModule module, Provider<UserAccountApi> userAccountApiProvider,
      Provider<AppLogger> loggerProvider) {
    return new AndroidApplicationModule_ProvideUserAccountStorageFactory(module, userAccountApiProvider, loggerProvider);
  }

  public static UserAccountStorage provideUserAccountStorage(AndroidApplicationModule instance,
      UserAccountApi userAccountApi, AppLogger logger) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserAccountStorage(userAccountApi, logger));
  }
}
