/*
 * Builds GsUnixPartitionsManager objects for Dagger from preferences, the Application, an
 * AppPermissionsManager and a logger, each held as a provider. The constructor and create() only
 * store the providers. Each get() reads them once and passes the values to newInstance(), which
 * builds a new manager.
 */
package com.evvitia.miravia.partitions;

import android.app.Application;

import com.evvitia.filesystems.util.android.permissions.AppPermissionsManager;
import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.app.preferences.GsAppPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GsUnixPartitionsManager_Factory implements Factory<GsUnixPartitionsManager> {
  // Held as providers so each get() resolves the dependencies when it runs.
  private final Provider<GsAppPreferences> preferencesProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppPermissionsManager> permissionsManagerProvider;

  private final Provider<AppLogger> loggerProvider;

  public GsUnixPartitionsManager_Factory(Provider<GsAppPreferences> preferencesProvider,
      Provider<Application> applicationProvider,
      Provider<AppPermissionsManager> permissionsManagerProvider,
      Provider<AppLogger> loggerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider = applicationProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GsUnixPartitionsManager get() {
    // Calls the providers in the order preferences, application, permissions manager, logger, once
    // each per get().
    return newInstance(preferencesProvider.get(), applicationProvider.get(), permissionsManagerProvider.get(), loggerProvider.get());
  }

  public static GsUnixPartitionsManager_Factory create(
      Provider<GsAppPreferences> preferencesProvider, Provider<Application> applicationProvider,
      Provider<AppPermissionsManager> permissionsManagerProvider,
      Provider<AppLogger> loggerProvider) {
    // A new factory is made per call rather than shared.
    return new GsUnixPartitionsManager_Factory(preferencesProvider, applicationProvider, permissionsManagerProvider, loggerProvider);
  }

  // The Application arrives here under the name context and is passed to the constructor in second
  // position; keep that order if the constructor changes.
  public static GsUnixPartitionsManager newInstance(GsAppPreferences preferences,
      Application context, AppPermissionsManager permissionsManager, AppLogger logger) {
    return new GsUnixPartitionsManager(preferences, context, permissionsManager, logger);
  }
}
