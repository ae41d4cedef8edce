/*
 * Writes five dependencies straight into GsBootReceiver fields, with one static method for each:
 * logger, preferences, server manager, schedule manager and service controller. The methods keep
 * no state and need no order. Each stores its argument unchecked, null included, and a repeat call
 * overwrites the field.
 */
package com.evvitia.miravia.file.server.service;

import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.app.preferences.GsAppPreferences;
import com.evvitia.miravia.file.server.model.MiraViaManager;
import com.evvitia.miravia.file.server.preferences.schedule.ServerScheduleManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GsBootReceiver_MembersInjector {
  @InjectedFieldSignature("com.evvitia.miravia.file.server.service.GsBootReceiver.logger")
  public static void injectLogger(GsBootReceiver instance, AppLogger logger) {
    instance.logger = logger;
  }

  @InjectedFieldSignature("com.evvitia.miravia.file.server.service.GsBootReceiver.preferences")
  public static void injectPreferences(GsBootReceiver instance, GsAppPreferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.evvitia.miravia.file.server.service.GsBootReceiver.serverManager")
  public static void injectServerManager(GsBootReceiver instance, MiraViaManager serverManager) {
    instance.serverManager = serverManager;
  }

  @InjectedFieldSignature("com.evvitia.miravia.file.server.service.GsBootReceiver.scheduleManager")
  public static void injectScheduleManager(GsBootReceiver instance,
      ServerScheduleManager scheduleManager) {
    instance.scheduleManager = scheduleManager;
  }

  // The controller arrives already built. MiraViaServiceController_Factory in this package makes
  // one from an application, a logger and a server manager, and this method only stores it.
  @InjectedFieldSignature("com.evvitia.miravia.file.server.service.GsBootReceiver.serviceController")
  public static void injectServiceController(GsBootReceiver instance,
      MiraViaServiceController serviceController) {
    instance.serviceController = serviceController;
  }
}
