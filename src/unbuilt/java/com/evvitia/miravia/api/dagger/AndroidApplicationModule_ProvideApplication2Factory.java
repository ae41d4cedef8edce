package com.evvitia.miravia.api.dagger;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AndroidApplicationModule_ProvideApplication2Factory implements Factory<Application> {
  private final AndroidApplicationModule module;

  public AndroidApplicationModule_ProvideApplication2Factory(AndroidApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static AndroidApplicationModule_ProvideApplication2Factory create(
      AndroidApplicationModule module) {
    return new AndroidApplicationModule_ProvideApplication2Factory(module);
  }

  /**
   * Despite its name, this calls provideApplication2 and yields a plain Application. The
   * MiraViaApp binding comes from provideApplication in another factory.
   */
  public static Application provideApplication(AndroidApplicationModule instance) {
    return Preconditions.d(instance.provideApplication2());
  }
}
