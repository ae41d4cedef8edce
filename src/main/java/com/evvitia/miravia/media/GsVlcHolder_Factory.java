/*
 * Builds GsVlcHolder objects for Dagger from the Application supplied by a stored provider. The
 * provider is read once per get() call and its result is passed to newInstance(), so every get()
 * constructs a new holder.
 */
package com.evvitia.miravia.media;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GsVlcHolder_Factory implements Factory<GsVlcHolder> {
  private final Provider<Application> applicationProvider;

  public GsVlcHolder_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GsVlcHolder get() {
    return newInstance(applicationProvider.get());
  }

  // Unlike the dependency-free factories, this returns a new factory on each call, because each
  // one keeps its own provider.
  public static GsVlcHolder_Factory create(Provider<Application> applicationProvider) {
    return new GsVlcHolder_Factory(applicationProvider);
  }

  public static GsVlcHolder newInstance(Application application) {
    return new GsVlcHolder(application);
  }
}
