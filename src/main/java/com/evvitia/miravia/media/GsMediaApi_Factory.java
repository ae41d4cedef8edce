/*
 * Gives Dagger a dependency-free Factory for GsMediaApi. create() returns one lazily built shared
 * factory, while get() and newInstance() construct a new GsMediaApi on each call.
 */
package com.evvitia.miravia.media;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GsMediaApi_Factory implements Factory<GsMediaApi> {
  @Override
  public GsMediaApi get() {
    return newInstance();
  }

  public static GsMediaApi_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GsMediaApi newInstance() {
    return new GsMediaApi();
  }

  private static final class InstanceHolder {
    private static final GsMediaApi_Factory INSTANCE = new GsMediaApi_Factory();
  }
}
