/*
 * Dagger factory that turns a Provider of Application into GsAppPreferences instances: get()
 * resolves the provider and passes the result to newInstance, while create() wraps a provider in a
 * new factory.
 */
package com.evvitia.miravia.app.preferences;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class GsAppPreferences_Factory implements Factory<GsAppPreferences> {
  private final Provider<Application> applicationProvider;

  public GsAppPreferences_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GsAppPreferences get() {
    // The provider is read on each call, so each get() yields a separate GsAppPreferences object.
    return newInstance(applicationProvider.get());
  }

  public static GsAppPreferences_Factory create(Provider<Application> applicationProvider) {
    return new GsAppPreferences_Factory(applicationProvider);
  }

  public static GsAppPreferences newInstance(Application application) {
    return new GsAppPreferences(application);
  }
}
