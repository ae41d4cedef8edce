/*
 * Exposes a GsPermissionsManager as the AppPermissionsManager type for Dagger, passing the
 * concrete manager through the module's provideAppPermissionsManager on every get() call.
 */
package com.evvitia.miravia.api.dagger;

import com.evvitia.filesystems.util.android.permissions.AppPermissionsManager;
import com.evvitia.miravia.app.permissions.GsPermissionsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AndroidApplicationModule_ProvidePermissionsManagerFactory implements Factory<AppPermissionsManager> {
  private final AndroidApplicationModule module;

  // Resolved on each get(), so a single instance is shared only if its own binding is scoped.
  private final Provider<GsPermissionsManager> managerProvider;

  public AndroidApplicationModule_ProvidePermissionsManagerFactory(AndroidApplicationModule module,
      Provider<GsPermissionsManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public AppPermissionsManager get() {
    return providePermissionsManager(module, managerProvider.get());
  }

  public static AndroidApplicationModule_ProvidePermissionsManagerFactory create(
      AndroidApplicationModule module, Provider<GsPermissionsManager> managerProvider) {
    return new AndroidApplicationModule_ProvidePermissionsManagerFactory(module, managerProvider);
  }

  public static AppPermissionsManager providePermissionsManager(AndroidApplicationModule instance,
      GsPermissionsManager manager) {
    // The helper is named providePermissionsManager but calls the module's
    // provideAppPermissionsManager. A null result throws NullPointerException instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAppPermissionsManager(manager));
  }
}
