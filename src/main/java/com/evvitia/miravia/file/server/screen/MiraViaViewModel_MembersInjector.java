/*
 * Assigns each of seven dependencies into its own MiraViaViewModel field through a separate static
 * method: app info, logger, partitions manager, permissions manager, preferences, server manager
 * and account storage. The methods share no state and impose no order, so a caller can apply them
 * in any sequence or apply only some of them.
 */
package com.evvitia.miravia.file.server.screen;

import com.evvitia.filesystems.partitions.PartitionsManager;
import com.evvitia.filesystems.user.account.UserAccountStorage;
import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.app.AppInfoHolder;
import com.evvitia.miravia.app.permissions.GsPermissionsManager;
import com.evvitia.miravia.app.preferences.GsAppPreferences;
import com.evvitia.miravia.file.server.model.MiraViaManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Writes dependencies straight into MiraViaViewModel fields, so every field named here must stay
 * non-private and reachable from this package. None of these setters checks its argument: a null
 * is stored as is, and a second call overwrites the earlier value.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MiraViaViewModel_MembersInjector {
  // The annotation records the target field as plain text that javac does not check, so renaming
  // the field makes the assignment below fail to compile while this string just goes stale.
  @InjectedFieldSignature("com.evvitia.miravia.file.server.screen.MiraViaViewModel.appInfoHolder")
  public static void injectAppInfoHolder(MiraViaViewModel instance, AppInfoHolder appInfoHolder) {
    instance.appInfoHolder = appInfoHolder;
  }

  @InjectedFieldSignature("com.evvitia.miravia.file.server.screen.MiraViaViewModel.logger")
  public static void injectLogger(MiraViaViewModel instance, AppLogger logger) {
    instance.logger = logger;
  }

  // Of the classes in this document, only the view model receives the partitions, permissions and
  // app info dependencies.
  @InjectedFieldSignature("com.evvitia.miravia.file.server.screen.MiraViaViewModel.partitionsManager")
  public static void injectPartitionsManager(MiraViaViewModel instance,
      PartitionsManager partitionsManager) {
    instance.partitionsManager = partitionsManager;
  }

  @InjectedFieldSignature("com.evvitia.miravia.file.server.screen.MiraViaViewModel.permissionsManager")
  public static void injectPermissionsManager(MiraViaViewModel instance,
      GsPermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }

  @InjectedFieldSignature("com.evvitia.miravia.file.server.screen.MiraViaViewModel.preferences")
  public static void injectPreferences(MiraViaViewModel instance,
      GsAppPreferences preferences) {
    instance.preferences = preferences;
  }

  // The field is called serverManager though its type is MiraViaManager; GsBootReceiver,
  // MiraViaExternalController and MiraViaService receive the same type under the same field name.
  @InjectedFieldSignature("com.evvitia.miravia.file.server.screen.MiraViaViewModel.serverManager")
  public static void injectServerManager(MiraViaViewModel instance, MiraViaManager serverManager) {
    instance.serverManager = serverManager;
  }

  @InjectedFieldSignature("com.evvitia.miravia.file.server.screen.MiraViaViewModel.accountStorage")
  public static void injectAccountStorage(MiraViaViewModel instance,
      UserAccountStorage accountStorage) {
    instance.accountStorage = accountStorage;
  }
}
