/*
 * Makes MiraViaWidgetController objects from an Android Application, a notification manager and a
 * server manager. create() stores three providers. Each get() pulls one value from each provider
 * in that order and passes them to newInstance, which calls the constructor with no checks on its
 * arguments.
 */
package com.evvitia.miravia.file.server.widget;

import android.app.Application;

import com.evvitia.miravia.app.notifications.GsNotificationManager;
import com.evvitia.miravia.file.server.model.MiraViaManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Same shape as MiraViaServiceController_Factory, with a notification manager in place of the
 * logger.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MiraViaWidgetController_Factory implements Factory<MiraViaWidgetController> {
  private final Provider<Application> applicationProvider;

  // This is the same GsNotificationManager type that MiraViaService receives by field injection;
  // here it goes into the constructor instead.
  private final Provider<GsNotificationManager> notificationManagerProvider;

  private final Provider<MiraViaManager> serverManagerProvider;

  public MiraViaWidgetController_Factory(Provider<Application> applicationProvider,
      Provider<GsNotificationManager> notificationManagerProvider,
      Provider<MiraViaManager> serverManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.serverManagerProvider = serverManagerProvider;
  }

  // Returns a fresh controller on each call; a provider that throws stops the build before the
  // constructor runs.
  @Override
  public MiraViaWidgetController get() {
    return newInstance(applicationProvider.get(), notificationManagerProvider.get(), serverManagerProvider.get());
  }

  public static MiraViaWidgetController_Factory create(
      Provider<Application> applicationProvider,
      Provider<GsNotificationManager> notificationManagerProvider,
      Provider<MiraViaManager> serverManagerProvider) {
    return new MiraViaWidgetController_Factory(applicationProvider, notificationManagerProvider, serverManagerProvider);
  }

  // Lets a caller that already holds the three values skip the providers entirely.
  public static MiraViaWidgetController newInstance(Application application,
      GsNotificationManager notificationManager, MiraViaManager serverManager) {
    return new MiraViaWidgetController(application, notificationManager, serverManager);
  }
}
