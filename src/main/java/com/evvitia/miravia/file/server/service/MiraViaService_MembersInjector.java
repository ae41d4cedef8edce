package com.evvitia.miravia.file.server.service;

import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.app.notifications.GsNotificationManager;
import com.evvitia.miravia.file.server.model.MiraViaManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Sets the logger, notification manager and server manager fields of MiraViaService directly, so
 * those fields must not be private. Each setter is independent and none checks its argument. A
 * later call overwrites the field.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MiraViaService_MembersInjector {
  @InjectedFieldSignature("com.evvitia.miravia.file.server.service.MiraViaService.logger")
  public static void injectLogger(MiraViaService instance, AppLogger logger) {
    instance.logger = logger;
  }

  @InjectedFieldSignature("com.evvitia.miravia.file.server.service.MiraViaService.notificationManager")
  public static void injectNotificationManager(MiraViaService instance,
      GsNotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  @InjectedFieldSignature("com.evvitia.miravia.file.server.service.MiraViaService.serverManager")
  public static void injectServerManager(MiraViaService instance, MiraViaManager serverManager) {
    instance.serverManager = serverManager;
  }
}
