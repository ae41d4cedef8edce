/*
 * Creates GsLoggerApi objects through the no-argument constructor. get and newInstance both return
 * a new object per call, and create always returns one shared factory.
 */
package com.evvitia.miravia.utils.logs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class GsLoggerApi_Factory implements Factory<GsLoggerApi> {
  @Override
  public GsLoggerApi get() {
    return newInstance();
  }

  public static GsLoggerApi_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GsLoggerApi newInstance() {
    return new GsLoggerApi();
  }

  /**
   * INSTANCE is created when create first touches this holder, so the factory is built lazily and
   * only once.
   */
  private static final class InstanceHolder {
    private static final GsLoggerApi_Factory INSTANCE = new GsLoggerApi_Factory();
  }
}
