/*
 * Exposes a GsPartitionsManager as the PartitionsManager interface for Dagger. get() resolves the
 * concrete manager on each call, and the module's providePartitionsManager returns the object to
 * bind, which is checked for null.
 */
package com.evvitia.miravia.api.dagger;

import com.evvitia.filesystems.partitions.PartitionsManager;
import com.evvitia.miravia.partitions.GsPartitionsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AndroidApplicationModule_ProvidePartitionsManagerFactory implements Factory<PartitionsManager> {
  private final AndroidApplicationModule module;

  // Resolved fresh on every get(); whether the same GsPartitionsManager comes back depends on how
  // its own binding is scoped.
  private final Provider<GsPartitionsManager> managerProvider;

  public AndroidApplicationModule_ProvidePartitionsManagerFactory(AndroidApplicationModule module,
      Provider<GsPartitionsManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public PartitionsManager get() {
    return providePartitionsManager(module, managerProvider.get());
  }

  public static AndroidApplicationModule_ProvidePartitionsManagerFactory create(
      AndroidApplicationModule module, Provider<GsPartitionsManager> managerProvider) {
    return new AndroidApplicationModule_ProvidePartitionsManagerFactory(module, managerProvider);
  }

  public static PartitionsManager providePartitionsManager(AndroidApplicationModule instance,
      GsPartitionsManager manager) {
    // A null from the module throws NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.providePartitionsManager(manager));
  }
}
