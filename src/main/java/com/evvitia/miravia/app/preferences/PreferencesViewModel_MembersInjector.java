/*
 * Fills the injectable fields of a PreferencesViewModel after it has been constructed, with one
 * static method per field, each writing the given dependency straight into that field. The fields
 * must therefore be reachable from this package, and they stay unset until the matching inject
 * method runs. The methods impose no order among themselves, and none checks its argument, so a
 * null passed in is stored as is. Each InjectedFieldSignature names the exact field its method
 * writes.
 */
package com.evvitia.miravia.app.preferences;

import com.evvitia.filesystems.partitions.PartitionsManager;
import com.evvitia.filesystems.user.account.UserAccountStorage;
import com.evvitia.filesystems.util.android.permissions.AppPermissionsManager;
import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.api.GoodSyncApi;
import com.evvitia.miravia.api.logoff.LogoffPerformer;
import com.evvitia.miravia.file.server.model.MiraViaManager;
import com.evvitia.miravia.file.server.preferences.schedule.ServerScheduleManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class PreferencesViewModel_MembersInjector {
  @InjectedFieldSignature("com.evvitia.miravia.app.preferences.PreferencesViewModel.appPreferences")
  public static void injectAppPreferences(PreferencesViewModel instance,
      GsAppPreferences appPreferences) {
    // This is a plain field assignment, so calling it again replaces the earlier value rather than
    // rejecting it.
    instance.appPreferences = appPreferences;
  }

  @InjectedFieldSignature("com.evvitia.miravia.app.preferences.PreferencesViewModel.goodSyncApi")
  public static void injectGoodSyncApi(PreferencesViewModel instance, GoodSyncApi goodSyncApi) {
    instance.goodSyncApi = goodSyncApi;
  }

  @InjectedFieldSignature("com.evvitia.miravia.app.preferences.PreferencesViewModel.logger")
  public static void injectLogger(PreferencesViewModel instance, AppLogger logger) {
    instance.logger = logger;
  }

  @InjectedFieldSignature("com.evvitia.miravia.app.preferences.PreferencesViewModel.logoffPerformer")
  public static void injectLogoffPerformer(PreferencesViewModel instance,
      LogoffPerformer logoffPerformer) {
    instance.logoffPerformer = logoffPerformer;
  }

  @InjectedFieldSignature("com.evvitia.miravia.app.preferences.PreferencesViewModel.partitionsManager")
  public static void injectPartitionsManager(PreferencesViewModel instance,
      PartitionsManager partitionsManager) {
    instance.partitionsManager = partitionsManager;
  }

  @InjectedFieldSignature("com.evvitia.miravia.app.preferences.PreferencesViewModel.permissionsManager")
  public static void injectPermissionsManager(PreferencesViewModel instance,
      AppPermissionsManager permissionsManager) {
    // The parameter type is AppPermissionsManager from the filesystems package, so whatever the
    // component binds to that type is what lands in this field.
    instance.permissionsManager = permissionsManager;
  }

  @InjectedFieldSignature("com.evvitia.miravia.app.preferences.PreferencesViewModel.serverManager")
  public static void injectServerManager(PreferencesViewModel instance,
      MiraViaManager serverManager) {
    instance.serverManager = serverManager;
  }

  @InjectedFieldSignature("com.evvitia.miravia.app.preferences.PreferencesViewModel.scheduleManager")
  public static void injectScheduleManager(PreferencesViewModel instance,
      ServerScheduleManager scheduleManager) {
    instance.scheduleManager = scheduleManager;
  }

  @InjectedFieldSignature("com.evvitia.miravia.app.preferences.PreferencesViewModel.accountStorage")
  public static void injectAccountStorage(PreferencesViewModel instance,
      UserAccountStorage accountStorage) {
    instance.accountStorage = accountStorage;
  }
}
