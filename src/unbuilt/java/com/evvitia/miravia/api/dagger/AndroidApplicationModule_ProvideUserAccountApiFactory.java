/*
 * Exposes a GsUserAccountApi as the UserAccountApi type for Dagger. get() resolves the concrete
 * API on each call and passes it through the module's provideUserAccountApi, whose result must be
 * non-null.
 */
package com.evvitia.miravia.api.dagger;

import com.evvitia.filesystems.user.account.UserAccountApi;
import com.evvitia.miravia.api.usercredential.GsUserAccountApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AndroidApplicationModule_ProvideUserAccountApiFactory implements Factory<UserAccountApi> {
  private final AndroidApplicationModule module;

  // The concrete API; the UserAccountStorage factory consumes the UserAccountApi interface that
  // this factory yields.
  private final Provider<GsUserAccountApi> userAccountApiProvider;

  public AndroidApplicationModule_ProvideUserAccountApiFactory(AndroidApplicationModule module,
      Provider<GsUserAccountApi> userAccountApiProvider) {
    this.module = module;
    this.userAccountApiProvider = userAccountApiProvider;
  }

  // Asks the provider and the module again on every call; nothing is cached here.
  @Override
  public UserAccountApi get() {
    return provideUserAccountApi(module, userAccountApiProvider.get());
  }

  public static AndroidApplicationModule_ProvideUserAccountApiFactory create(
      AndroidApplicationModule module, Provider<GsUserAccountApi> userAccountApiProvider) {
    return new AndroidApplicationModule_ProvideUserAccountApiFactory(module, userAccountApiProvider);
  }

  public static UserAccountApi provideUserAccountApi(AndroidApplicationModule instance,
      GsUserAccountApi userAccountApi) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUserAccountApi(userAccountApi));
  }
}
