/*
 * Builds GsPermissionsManager objects for Dagger from an Application and a GsAppPreferences, each
 * supplied through a Provider. The providers are stored unresolved and are only queried inside
 * get(), which hands both results to the static newInstance. create() and the public constructor
 * are two equivalent ways to build the factory.
 */
package com.evvitia.miravia.app.permissions;

import android.app.Application;

import com.evvitia.miravia.app.preferences.GsAppPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class GsPermissionsManager_Factory implements Factory<GsPermissionsManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<GsAppPreferences> preferencesProvider;

  public GsPermissionsManager_Factory(Provider<Application> applicationProvider,
      Provider<GsAppPreferences> preferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public GsPermissionsManager get() {
    // Both providers are queried on every call, application first, and a new GsPermissionsManager
    // is built each time; nothing is cached here.
    return newInstance(applicationProvider.get(), preferencesProvider.get());
  }

  public static GsPermissionsManager_Factory create(Provider<Application> applicationProvider,
      Provider<GsAppPreferences> preferencesProvider) {
    return new GsPermissionsManager_Factory(applicationProvider, preferencesProvider);
  }

  public static GsPermissionsManager newInstance(Application application,
      GsAppPreferences preferences) {
    return new GsPermissionsManager(application, preferences);
  }
}
