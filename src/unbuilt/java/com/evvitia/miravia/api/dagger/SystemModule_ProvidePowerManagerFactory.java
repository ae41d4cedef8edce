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
  private SystemModule module;

  private Provider<Context> contextProvider;

  @Override
  public PowerManager get() {
    return providePowerManager(module, contextProvider.get());
  }

  // Static entry point that works without a factory instance when the module and Context are
  // already at hand.
  public static PowerManager providePowerManager(SystemModule instance, Context context) {
    return Preconditions.d(instance.providePowerManager(context));
  }
}
