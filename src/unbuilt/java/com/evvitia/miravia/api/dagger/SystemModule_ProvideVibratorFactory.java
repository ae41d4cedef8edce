/*
 * Supplies a Vibrator by handing a Context from an injected provider to
 * SystemModule.provideVibrator. get() goes through the static provideVibrator, so both entry
 * points share one path, and create() builds the factory from a module and a Context provider.
 */
package com.evvitia.miravia.api.dagger;

import android.content.Context;
import android.os.Vibrator;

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
public final class SystemModule_ProvideVibratorFactory implements Factory<Vibrator> {
  private final SystemModule module;

  // The Context is resolved only inside get(), so no Context is needed at construction.
  private final Provider<Context> contextProvider;

  public SystemModule_ProvideVibratorFactory(SystemModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Vibrator get() {
    // Each call does a fresh Context lookup and module call, and nothing is stored between calls.
    return provideVibrator(module, contextProvider.get());
  }

  public static SystemModule_ProvideVibratorFactory create(SystemModule module,
      Provider<Context> contextProvider) {
    return new SystemModule_ProvideVibratorFactory(module, contextProvider);
  }

  // Static form of get() for callers that already hold the module and a Context.
  public static Vibrator provideVibrator(SystemModule instance, Context context) {
    return Preconditions.d(instance.provideVibrator(context));
  }
}
