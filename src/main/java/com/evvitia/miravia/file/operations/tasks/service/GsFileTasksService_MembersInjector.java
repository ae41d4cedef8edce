/*
 * Fills four injected fields of a GsFileTasksService: the app logger, the app's own notification
 * manager, the platform NotificationManager and the file tasks manager. create stores one provider
 * per field. injectMembers reads the providers once each, in that order, and passes every value to
 * a static method that just assigns the field. Nothing here builds the service itself: it must
 * already exist, and its fields stay unset until injectMembers or the static methods run.
 */
package com.evvitia.miravia.file.operations.tasks.service;

import android.app.NotificationManager;

import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.app.notifications.GsNotificationManager;
import com.evvitia.miravia.file.operations.tasks.GsFileTasksManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class GsFileTasksService_MembersInjector implements MembersInjector<GsFileTasksService> {
  @Override
  public void injectMembers(GsFileTasksService instance) {
    injectLogger(instance, loggerProvider.get());
    // Two different notification types are injected: GsNotificationManager from the app and
    // android.app.NotificationManager from the platform. Each comes from its own provider, so
    // swapping them fails to compile.
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectSystemNotificationManager(instance, systemNotificationManagerProvider.get());
    // The tasks manager comes last, so a failure in its provider leaves the other three fields
    // already set.
    injectFileTasksManager(instance, fileTasksManagerProvider.get());
  }

  public static MembersInjector<GsFileTasksService> create(Provider<AppLogger> loggerProvider,
      Provider<GsNotificationManager> notificationManagerProvider,
      Provider<NotificationManager> systemNotificationManagerProvider,
      Provider<GsFileTasksManager> fileTasksManagerProvider) {
    return new GsFileTasksService_MembersInjector(loggerProvider, notificationManagerProvider, systemNotificationManagerProvider, fileTasksManagerProvider);
  }

  @InjectedFieldSignature("com.evvitia.miravia.file.operations.tasks.service.GsFileTasksService.logger")
  public static void injectLogger(GsFileTasksService instance, AppLogger logger) {
    instance.logger = logger;
  }

  @InjectedFieldSignature("com.evvitia.miravia.file.operations.tasks.service.GsFileTasksService.notificationManager")
  public static void injectNotificationManager(GsFileTasksService instance,
      GsNotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  @InjectedFieldSignature("com.evvitia.miravia.file.operations.tasks.service.GsFileTasksService.systemNotificationManager")
  public static void injectSystemNotificationManager(GsFileTasksService instance,
      NotificationManager systemNotificationManager) {
    // Stores the platform service object as given, with no null check.
    instance.systemNotificationManager = systemNotificationManager;
  }

  @InjectedFieldSignature("com.evvitia.miravia.file.operations.tasks.service.GsFileTasksService.fileTasksManager")
  public static void injectFileTasksManager(GsFileTasksService instance,
      GsFileTasksManager fileTasksManager) {
    // Each injectMembers call fetches a value from the provider again. Reinjecting therefore
    // replaces the manager with another instance if the provider returns a new object.
    instance.fileTasksManager = fileTasksManager;
  }

  private final Provider<AppLogger> loggerProvider;

  private final Provider<GsNotificationManager> notificationManagerProvider;

  private final Provider<NotificationManager> systemNotificationManagerProvider;

  private final Provider<GsFileTasksManager> fileTasksManagerProvider;

  private GsFileTasksService_MembersInjector(Provider<AppLogger> loggerProvider,
      Provider<GsNotificationManager> notificationManagerProvider,
      Provider<NotificationManager> systemNotificationManagerProvider,
      Provider<GsFileTasksManager> fileTasksManagerProvider) {
    this.loggerProvider = loggerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.systemNotificationManagerProvider = systemNotificationManagerProvider;
    this.fileTasksManagerProvider = fileTasksManagerProvider;
  }
}
