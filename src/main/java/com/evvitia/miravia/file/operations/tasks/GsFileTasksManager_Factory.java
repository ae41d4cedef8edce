/*
 * Builds a GsFileTasksManager from five dependencies held as providers. get pulls one value from
 * each provider and passes them to newGsFileTasksManager, the only place that calls the
 * constructor. The parameter order is operations API, media scanner, permissions manager,
 * preferences, logger. create and the public constructor are two equal ways to make a factory, and
 * neither calls any provider, so nothing is resolved until get runs.
 */
package com.evvitia.miravia.file.operations.tasks;

import com.evvitia.filesystems.util.android.MediaScanner;
import com.evvitia.filesystems.util.android.permissions.AppPermissionsManager;
import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.app.preferences.GsAppPreferences;
import com.evvitia.miravia.filesystems.operations.GsOperationsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class GsFileTasksManager_Factory implements Factory<GsFileTasksManager> {
  private final Provider<GsOperationsApi> operationsApiProvider;

  private final Provider<MediaScanner> mediaScannerProvider;

  private final Provider<AppPermissionsManager> permissionsManagerProvider;

  private final Provider<GsAppPreferences> preferencesProvider;

  private final Provider<AppLogger> loggerProvider;

  public GsFileTasksManager_Factory(Provider<GsOperationsApi> operationsApiProvider,
      Provider<MediaScanner> mediaScannerProvider,
      Provider<AppPermissionsManager> permissionsManagerProvider,
      Provider<GsAppPreferences> preferencesProvider, Provider<AppLogger> loggerProvider) {
    this.operationsApiProvider = operationsApiProvider;
    this.mediaScannerProvider = mediaScannerProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GsFileTasksManager get() {
    // Each call asks all five providers again and constructs a new manager, so two calls never
    // return the same object. Whether the managers share dependencies is up to the providers.
    return newGsFileTasksManager(operationsApiProvider.get(), mediaScannerProvider.get(), permissionsManagerProvider.get(), preferencesProvider.get(), loggerProvider.get());
  }

  public static GsFileTasksManager_Factory create(Provider<GsOperationsApi> operationsApiProvider,
      Provider<MediaScanner> mediaScannerProvider,
      Provider<AppPermissionsManager> permissionsManagerProvider,
      Provider<GsAppPreferences> preferencesProvider, Provider<AppLogger> loggerProvider) {
    return new GsFileTasksManager_Factory(operationsApiProvider, mediaScannerProvider, permissionsManagerProvider, preferencesProvider, loggerProvider);
  }

  public static GsFileTasksManager newGsFileTasksManager(GsOperationsApi operationsApi,
      MediaScanner mediaScanner, AppPermissionsManager permissionsManager,
      GsAppPreferences preferences, AppLogger logger) {
    // Takes plain values, so code that already holds the dependencies can build a manager without
    // any provider.
    return new GsFileTasksManager(operationsApi, mediaScanner, permissionsManager, preferences, logger);
  }
}
