/*
 * Static setters that each write one dependency into a MiraViaExternalController field. They share
 * no state and need no call order. A null is stored without complaint, and a repeat call replaces
 * the earlier value.
 */
package com.evvitia.miravia.file.server.service;

import com.evvitia.filesystems.user.account.UserAccountStorage;
import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.file.server.model.MiraViaManager;
import com.evvitia.miravia.file.server.preferences.schedule.ServerScheduleManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Sets four MiraViaExternalController fields. Unlike GsBootReceiver, it gets account storage but
 * no preferences or service controller. The fields must stay assignable from this package.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MiraViaExternalController_MembersInjector {
  @InjectedFieldSignature("com.evvitia.miravia.file.server.service.MiraViaExternalController.logger")
  public static void injectLogger(MiraViaExternalController instance, AppLogger logger) {
    instance.logger = logger;
  }

  @InjectedFieldSignature("com.evvitia.miravia.file.server.service.MiraViaExternalController.serverManager")
  public static void injectServerManager(MiraViaExternalController instance,
      MiraViaManager serverManager) {
    instance.serverManager = serverManager;
  }

  // The schedule manager and server manager have the same types GsBootReceiver gets, so both
  // classes reach the same scheduling and server objects when the caller passes the same
  // instances.
  @InjectedFieldSignature("com.evvitia.miravia.file.server.service.MiraViaExternalController.scheduleManager")
  public static void injectScheduleManager(MiraViaExternalController instance,
      ServerScheduleManager scheduleManager) {
    instance.scheduleManager = scheduleManager;
  }

  // Account storage has the UserAccountStorage type that the view model injector also sets.
  @InjectedFieldSignature("com.evvitia.miravia.file.server.service.MiraViaExternalController.accountStorage")
  public static void injectAccountStorage(MiraViaExternalController instance,
      UserAccountStorage accountStorage) {
    instance.accountStorage = accountStorage;
  }
}
