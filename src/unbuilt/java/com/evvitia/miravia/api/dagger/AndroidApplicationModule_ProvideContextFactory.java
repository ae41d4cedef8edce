/*
 * Gives Dagger a Context taken from the module's provideContext. get() delegates to the static
 * provideContext with the module held since construction, and create() only calls the constructor.
 */
package com.evvitia.miravia.api.dagger;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AndroidApplicationModule_ProvideContextFactory implements Factory<Context> {
  private final AndroidApplicationModule module;

  public AndroidApplicationModule_ProvideContextFactory(AndroidApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static AndroidApplicationModule_ProvideContextFactory create(
      AndroidApplicationModule module) {
    return new AndroidApplicationModule_ProvideContextFactory(module);
  }

  public static Context provideContext(AndroidApplicationModule instance) {
    // Nothing else is resolved here, because the module alone supplies the Context.
    return Preconditions.d(instance.provideContext());
  }
}
