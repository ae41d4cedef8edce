/*
 * Exposes the result of the module's provideApplication as a MiraViaApp binding for Dagger. get()
 * delegates to the static provideMiraViaApp with the module stored at construction, and no other
 * dependency is resolved.
 */
package com.evvitia.miravia.api.dagger;

import com.evvitia.miravia.MiraViaApp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AndroidApplicationModule_ProvideApplicationFactory implements Factory<MiraViaApp> {
  private final AndroidApplicationModule module;

  public AndroidApplicationModule_ProvideApplicationFactory(AndroidApplicationModule module) {
    this.module = module;
  }

  @Override
  public MiraViaApp get() {
    // This factory keeps no instance, so every get() goes back to the module.
    return provideMiraViaApp(module);
  }

  public static AndroidApplicationModule_ProvideApplicationFactory create(
      AndroidApplicationModule module) {
    return new AndroidApplicationModule_ProvideApplicationFactory(module);
  }

  /**
   * Calls provideApplication and returns the result typed as MiraViaApp. The plain Application
   * binding is served by provideApplication2.
   */
  public static MiraViaApp provideMiraViaApp(AndroidApplicationModule instance) {
    return Preconditions.d(instance.provideApplication());
  }
}
