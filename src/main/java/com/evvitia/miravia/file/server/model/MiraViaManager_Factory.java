/*
 * Constructs a MiraViaManager from twelve dependencies. They cover the server API, network,
 * alarms, storage state, permissions, logging, media scanning, user accounts, the Application, two
 * partition managers and preferences. The constructor and create store the providers without
 * calling them. Only get resolves them, and it funnels the values through the static
 * newMiraViaManager, the one place that calls the MiraViaManager constructor. That split lets code
 * that already holds plain values skip providers entirely.
 */
package com.evvitia.miravia.file.server.model;

import android.app.Application;

import com.evvitia.filesystems.partitions.PartitionsManager;
import com.evvitia.filesystems.user.account.UserAccountStorage;
import com.evvitia.filesystems.util.android.AppAlarmManager;
import com.evvitia.filesystems.util.android.MediaScanner;
import com.evvitia.filesystems.util.android.StorageStateReceiver;
import com.evvitia.filesystems.util.android.network.AppNetworkManager;
import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.app.permissions.GsPermissionsManager;
import com.evvitia.miravia.app.preferences.GsAppPreferences;
import com.evvitia.miravia.partitions.GsUnixPartitionsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds MiraViaManager from twelve providers. newMiraViaManager passes them on in the same
 * order as the constructor's parameters.
 */
@DaggerGenerated
public final class MiraViaManager_Factory implements Factory<MiraViaManager> {
  /**
   * Providers are kept unresolved here, so a provider that throws does so only when get runs, not
   * when the factory is built.
   */
  private final Provider<MiraViaApi> serverApiProvider;

  private final Provider<AppNetworkManager> networkManagerProvider;

  private final Provider<AppAlarmManager> alarmManagerProvider;

  private final Provider<StorageStateReceiver> storageStateReceiverProvider;

  private final Provider<GsPermissionsManager> permissionsManagerProvider;

  private final Provider<AppLogger> loggerProvider;

  private final Provider<MediaScanner> mediaScannerProvider;

  private final Provider<UserAccountStorage> userAccountStorageProvider;

  /**
   * The Application is injected like any other dependency, so the built manager receives the
   * app-wide context rather than a shorter-lived one.
   */
  private final Provider<Application> applicationProvider;

  /**
   * Two partition dependencies are held: GsUnixPartitionsManager and PartitionsManager from the
   * filesystems library. They are distinct types, so each has its own provider and its own
   * parameter slot.
   */
  private final Provider<GsUnixPartitionsManager> unixPartitionsManagerProvider;

  private final Provider<PartitionsManager> partitionsManagerProvider;

  /**
   * Preferences is the last provider in every parameter list here, matching the last constructor
   * argument.
   */
  private final Provider<GsAppPreferences> preferencesProvider;

  /**
   * The twelve parameter types all differ, so a swapped argument fails to compile instead of
   * wiring the wrong dependency. Adding a dependency means changing this constructor, create, get
   * and newMiraViaManager together.
   */
  public MiraViaManager_Factory(Provider<MiraViaApi> serverApiProvider,
      Provider<AppNetworkManager> networkManagerProvider,
      Provider<AppAlarmManager> alarmManagerProvider,
      Provider<StorageStateReceiver> storageStateReceiverProvider,
      Provider<GsPermissionsManager> permissionsManagerProvider, Provider<AppLogger> loggerProvider,
      Provider<MediaScanner> mediaScannerProvider,
      Provider<UserAccountStorage> userAccountStorageProvider,
      Provider<Application> applicationProvider,
      Provider<GsUnixPartitionsManager> unixPartitionsManagerProvider,
      Provider<PartitionsManager> partitionsManagerProvider,
      Provider<GsAppPreferences> preferencesProvider) {
    // The constructor only makes assignments and calls no provider, so building the factory cannot
    // fail on a missing dependency value.
    this.serverApiProvider = serverApiProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.alarmManagerProvider = alarmManagerProvider;
    this.storageStateReceiverProvider = storageStateReceiverProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.loggerProvider = loggerProvider;
    this.mediaScannerProvider = mediaScannerProvider;
    this.userAccountStorageProvider = userAccountStorageProvider;
    this.applicationProvider = applicationProvider;
    this.unixPartitionsManagerProvider = unixPartitionsManagerProvider;
    this.partitionsManagerProvider = partitionsManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MiraViaManager get() {
    // Every call asks all twelve providers again and constructs a new MiraViaManager. Whether its
    // dependencies are shared is up to the providers.
    return newMiraViaManager(serverApiProvider.get(), networkManagerProvider.get(), alarmManagerProvider.get(), storageStateReceiverProvider.get(), permissionsManagerProvider.get(), loggerProvider.get(), mediaScannerProvider.get(), userAccountStorageProvider.get(), applicationProvider.get(), unixPartitionsManagerProvider.get(), partitionsManagerProvider.get(), preferencesProvider.get());
  }

  /**
   * Gives the same result as calling the public constructor. Every call makes a new factory
   * object, unlike create in MiraViaApi_Factory, which hands out one shared instance.
   */
  public static MiraViaManager_Factory create(Provider<MiraViaApi> serverApiProvider,
      Provider<AppNetworkManager> networkManagerProvider,
      Provider<AppAlarmManager> alarmManagerProvider,
      Provider<StorageStateReceiver> storageStateReceiverProvider,
      Provider<GsPermissionsManager> permissionsManagerProvider, Provider<AppLogger> loggerProvider,
      Provider<MediaScanner> mediaScannerProvider,
      Provider<UserAccountStorage> userAccountStorageProvider,
      Provider<Application> applicationProvider,
      Provider<GsUnixPartitionsManager> unixPartitionsManagerProvider,
      Provider<PartitionsManager> partitionsManagerProvider,
      Provider<GsAppPreferences> preferencesProvider) {
    return new MiraViaManager_Factory(serverApiProvider, networkManagerProvider, alarmManagerProvider, storageStateReceiverProvider, permissionsManagerProvider, loggerProvider, mediaScannerProvider, userAccountStorageProvider, applicationProvider, unixPartitionsManagerProvider, partitionsManagerProvider, preferencesProvider);
  }

  /**
   * Static and provider-free: given the twelve values, it returns a new MiraViaManager with no
   * caching, so each call yields a separate instance.
   */
  public static MiraViaManager newMiraViaManager(MiraViaApi serverApi,
      AppNetworkManager networkManager, AppAlarmManager alarmManager,
      StorageStateReceiver storageStateReceiver, GsPermissionsManager permissionsManager,
      AppLogger logger, MediaScanner mediaScanner, UserAccountStorage userAccountStorage,
      Application application, GsUnixPartitionsManager unixPartitionsManager,
      PartitionsManager partitionsManager, GsAppPreferences preferences) {
    // Passes the parameters straight through in declaration order with no checks, so a null
    // argument reaches the MiraViaManager constructor unchanged.
    return new MiraViaManager(serverApi, networkManager, alarmManager, storageStateReceiver, permissionsManager, logger, mediaScanner, userAccountStorage, application, unixPartitionsManager, partitionsManager, preferences);
  }
}
