/*
 * Builds GsCacheStorage instances from five providers. create or the constructor only stores the
 * providers. Each get call asks every provider for a value and passes the results to newInstance,
 * which calls the GsCacheStorage constructor in the same argument order. newInstance can also be
 * called directly by code that already holds the five dependencies.
 */
package com.evvitia.miravia.file.cache;

import android.app.Application;

import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.app.GsFolders;
import com.evvitia.miravia.app.preferences.GsAppPreferences;
import com.evvitia.miravia.filesystems.operations.GsOperationsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GsCacheStorage_Factory implements Factory<GsCacheStorage> {
  private final Provider<Application> applicationProvider;

  private final Provider<GsFolders> foldersProvider;

  private final Provider<GsAppPreferences> preferencesProvider;

  private final Provider<AppLogger> loggerProvider;

  private final Provider<GsOperationsApi> operationsApiProvider;

  public GsCacheStorage_Factory(Provider<Application> applicationProvider, Provider<GsFolders> foldersProvider,
      Provider<GsAppPreferences> preferencesProvider, Provider<AppLogger> loggerProvider,
      Provider<GsOperationsApi> operationsApiProvider) {
    this.applicationProvider = applicationProvider;
    this.foldersProvider = foldersProvider;
    this.preferencesProvider = preferencesProvider;
    this.loggerProvider = loggerProvider;
    this.operationsApiProvider = operationsApiProvider;
  }

  @Override
  public GsCacheStorage get() {
    // The providers are read in constructor argument order, one get each per call, and newInstance
    // runs new every time, so each call yields a separate GsCacheStorage.
    return newInstance(applicationProvider.get(), foldersProvider.get(), preferencesProvider.get(), loggerProvider.get(), operationsApiProvider.get());
  }

  // A static alternative to the constructor; it stores the providers and asks none of them for a
  // value.
  public static GsCacheStorage_Factory create(Provider<Application> applicationProvider,
      Provider<GsFolders> foldersProvider, Provider<GsAppPreferences> preferencesProvider,
      Provider<AppLogger> loggerProvider, Provider<GsOperationsApi> operationsApiProvider) {
    return new GsCacheStorage_Factory(applicationProvider, foldersProvider, preferencesProvider, loggerProvider, operationsApiProvider);
  }

  // Builds from ready values with no providers involved; the argument order must match the
  // GsCacheStorage constructor exactly.
  public static GsCacheStorage newInstance(Application application, GsFolders folders,
      GsAppPreferences preferences, AppLogger logger, GsOperationsApi operationsApi) {
    return new GsCacheStorage(application, folders, preferences, logger, operationsApi);
  }
}
