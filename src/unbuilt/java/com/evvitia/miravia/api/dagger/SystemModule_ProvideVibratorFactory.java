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
  private SystemModule module;

  private Provider<Context> contextProvider;

  @Override
  public Vibrator get() {
    return provideVibrator(module, contextProvider.get());
  }

  // Static form of get() for callers that already hold the module and a Context.
  public static Vibrator provideVibrator(SystemModule instance, Context context) {
    return Preconditions.d(instance.provideVibrator(context));
  }
}
