/*
 * Supplies a PowerManager to the dependency graph by passing a Context from an injected provider
 * to the module's providePowerManager method. The instance get() calls the static
 * providePowerManager, so both entry points follow the same path, and create() builds the factory
 * from a module and a Context provider.
 */
package com.evvitia.miravia.api.dagger;

import android.content.Context;
import android.os.PowerManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SystemModule_ProvidePowerManagerFactory implements Factory<PowerManager> {
  private final SystemModule module;

  // The Context is fetched only when get() runs, so building the factory does not need one yet.
  private final Provider<Context> contextProvider;

  public SystemModule_ProvidePowerManagerFactory(SystemModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PowerManager get() {
    // Every call asks the Context provider again and calls the module again, because nothing is
    // cached in this class.
    return providePowerManager(module, contextProvider.get());
  }

  public static SystemModule_ProvidePowerManagerFactory create(SystemModule module,
      Provider<Context> contextProvider) {
    return new SystemModule_ProvidePowerManagerFactory(module, contextProvider);
  }

  // Static entry point that works without a factory instance when the module and Context are
  // already at hand.
  public static PowerManager providePowerManager(SystemModule instance, Context context) {
    return Preconditions.d(instance.providePowerManager(context));
  }
}
