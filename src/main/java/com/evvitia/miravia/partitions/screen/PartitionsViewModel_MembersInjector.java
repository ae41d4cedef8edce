/*
 * Fills the six injected fields of an already constructed PartitionsViewModel from the providers
 * handed to the constructor. Each call to injectMembers asks every provider for one value and
 * passes it to the matching static inject method, which does nothing but assign that field. The
 * static methods can also be called on their own with values obtained elsewhere. Nothing is cached
 * here, so a second injectMembers call on the same instance calls every provider again and
 * overwrites all six fields.
 */
package com.evvitia.miravia.partitions.screen;

import filetasks.TaskState;
import com.evvitia.filesystems.partitions.PartitionsManager;
import com.evvitia.filesystems.util.android.permissions.AppPermissionsManager;
import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.app.preferences.GsAppPreferences;
import com.evvitia.miravia.partitions.GsUnixPartitionsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PartitionsViewModel_MembersInjector implements MembersInjector<PartitionsViewModel> {
  /**
   * Supplies a TaskState that injectFileClipboard writes into the view model's fileClipboard
   * field, so that field must stay assignable from TaskState.
   */
  private final Provider<TaskState> fileClipboardProvider;

  private final Provider<AppLogger> appLoggerProvider;

  private final Provider<PartitionsManager> partitionsManagerProvider;

  private final Provider<AppPermissionsManager> appPermissionsManagerProvider;

  private final Provider<GsAppPreferences> gsAppPreferencesProvider;

  private final Provider<GsUnixPartitionsManager> gsUnixPartitionsManagerProvider;

  /**
   * Only stores the providers and calls none of them; no value is requested until injectMembers
   * runs.
   */
  public PartitionsViewModel_MembersInjector(Provider<TaskState> fileClipboardProvider,
      Provider<AppLogger> appLoggerProvider, Provider<PartitionsManager> partitionsManagerProvider,
      Provider<AppPermissionsManager> appPermissionsManagerProvider,
      Provider<GsAppPreferences> gsAppPreferencesProvider,
      Provider<GsUnixPartitionsManager> gsUnixPartitionsManagerProvider) {
    this.fileClipboardProvider = fileClipboardProvider;
    this.appLoggerProvider = appLoggerProvider;
    this.partitionsManagerProvider = partitionsManagerProvider;
    this.appPermissionsManagerProvider = appPermissionsManagerProvider;
    this.gsAppPreferencesProvider = gsAppPreferencesProvider;
    this.gsUnixPartitionsManagerProvider = gsUnixPartitionsManagerProvider;
  }

  @Override
  public void injectMembers(PartitionsViewModel instance) {
    // Fields are set strictly in this order. If a provider's get throws, the exception leaves
    // injectMembers and every later field keeps its earlier value. For example, a failure in
    // partitionsManagerProvider leaves appPermissionsManager, gsAppPreferences and
    // gsUnixPartitionsManager untouched, while fileClipboard and appLogger are already set.
    injectFileClipboard(instance, fileClipboardProvider.get());
    injectAppLogger(instance, appLoggerProvider.get());
    injectPartitionsManager(instance, partitionsManagerProvider.get());
    injectAppPermissionsManager(instance, appPermissionsManagerProvider.get());
    injectGsAppPreferences(instance, gsAppPreferencesProvider.get());
    injectGsUnixPartitionsManager(instance, gsUnixPartitionsManagerProvider.get());
  }

  /**
   * The annotation names the target field by its fully qualified name. The body is a plain
   * assignment with no null check, so passing null clears the field.
   */
  @InjectedFieldSignature("com.evvitia.miravia.partitions.screen.PartitionsViewModel.fileClipboard")
  public static void injectFileClipboard(PartitionsViewModel instance, TaskState fileClipboard) {
    instance.fileClipboard = fileClipboard;
  }

  @InjectedFieldSignature("com.evvitia.miravia.partitions.screen.PartitionsViewModel.appLogger")
  public static void injectAppLogger(PartitionsViewModel instance, AppLogger appLogger) {
    instance.appLogger = appLogger;
  }

  @InjectedFieldSignature("com.evvitia.miravia.partitions.screen.PartitionsViewModel.partitionsManager")
  public static void injectPartitionsManager(PartitionsViewModel instance,
      PartitionsManager partitionsManager) {
    instance.partitionsManager = partitionsManager;
  }

  @InjectedFieldSignature("com.evvitia.miravia.partitions.screen.PartitionsViewModel.appPermissionsManager")
  public static void injectAppPermissionsManager(PartitionsViewModel instance,
      AppPermissionsManager appPermissionsManager) {
    instance.appPermissionsManager = appPermissionsManager;
  }

  @InjectedFieldSignature("com.evvitia.miravia.partitions.screen.PartitionsViewModel.gsAppPreferences")
  public static void injectGsAppPreferences(PartitionsViewModel instance,
      GsAppPreferences gsAppPreferences) {
    instance.gsAppPreferences = gsAppPreferences;
  }

  @InjectedFieldSignature("com.evvitia.miravia.partitions.screen.PartitionsViewModel.gsUnixPartitionsManager")
  public static void injectGsUnixPartitionsManager(PartitionsViewModel instance,
      GsUnixPartitionsManager gsUnixPartitionsManager) {
    instance.gsUnixPartitionsManager = gsUnixPartitionsManager;
  }
}
