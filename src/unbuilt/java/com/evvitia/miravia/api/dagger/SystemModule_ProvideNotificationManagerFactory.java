/*
 * Supplies the Android NotificationManager for Dagger from a Context, through SystemModule rather
 * than AndroidApplicationModule. get() resolves the context on each call, and the static helper
 * passes it to the module's provideNotificationManager.
 */
package com.evvitia.miravia.api.dagger;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SystemModule_ProvideNotificationManagerFactory implements Factory<NotificationManager> {
  private final SystemModule module;

  // A plain Context, not Application, so the graph needs a Context binding to fill it.
  private final Provider<Context> contextProvider;

  public SystemModule_ProvideNotificationManagerFactory(SystemModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    return provideNotificationManager(module, contextProvider.get());
  }

  public static SystemModule_ProvideNotificationManagerFactory create(SystemModule module,
      Provider<Context> contextProvider) {
    return new SystemModule_ProvideNotificationManagerFactory(module, contextProvider);
  }

  public static NotificationManager provideNotificationManager(SystemModule instance,
      Context context) {
    // A null from the module throws NullPointerException, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationManager(context));
  }
}
