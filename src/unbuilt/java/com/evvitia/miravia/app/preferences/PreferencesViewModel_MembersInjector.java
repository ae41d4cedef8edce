package com.evvitia.miravia.app.preferences;

import com.evvitia.filesystems.partitions.PartitionsManager;
import com.evvitia.filesystems.user.account.UserAccountStorage;
import com.evvitia.filesystems.util.android.permissions.AppPermissionsManager;
import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.api.GoodSyncApi;
import com.evvitia.miravia.api.logoff.LogoffPerformer;
import com.evvitia.miravia.file.server.model.MiraViaManager;
import com.evvitia.miravia.file.server.preferences.schedule.ServerScheduleManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Assigns PreferencesViewModel's fields directly. Each target field must stay non-private and keep
 * its name and type, or these setters stop compiling.
 */
@DaggerGenerated
public final class PreferencesViewModel_MembersInjector implements MembersInjector<PreferencesViewModel> {
  /**
   * Every setter overwrites its field unconditionally. A null argument is stored as is, and a
   * second call keeps the last value.
   */
  @InjectedFieldSignature
  public static void injectAppPreferences(PreferencesViewModel instance,
      GsAppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  @InjectedFieldSignature
  public static void injectGoodSyncApi(PreferencesViewModel instance, GoodSyncApi goodSyncApi) {
    instance.goodSyncApi = goodSyncApi;
  }

  @InjectedFieldSignature
  public static void injectLogger(PreferencesViewModel instance, AppLogger logger) {
    instance.logger = logger;
  }

  @InjectedFieldSignature
  public static void injectLogoffPerformer(PreferencesViewModel instance,
      LogoffPerformer logoffPerformer) {
    instance.logoffPerformer = logoffPerformer;
  }

  @InjectedFieldSignature
  public static void injectPartitionsManager(PreferencesViewModel instance,
      PartitionsManager partitionsManager) {
    instance.partitionsManager = partitionsManager;
  }

  /**
   * The parameter type is AppPermissionsManager, so whatever is bound to that type is stored here,
   * not necessarily a GsPermissionsManager.
   */
  @InjectedFieldSignature
  public static void injectPermissionsManager(PreferencesViewModel instance,
      AppPermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }

  @InjectedFieldSignature
  public static void injectServerManager(PreferencesViewModel instance,
      MiraViaManager serverManager) {
    instance.serverManager = serverManager;
  }

  @InjectedFieldSignature
  public static void injectScheduleManager(PreferencesViewModel instance,
      ServerScheduleManager scheduleManager) {
    instance.scheduleManager = scheduleManager;
  }

  @InjectedFieldSignature
  public static void injectAccountStorage(PreferencesViewModel instance,
      UserAccountStorage accountStorage) {
    instance.accountStorage = accountStorage;
  }
}
