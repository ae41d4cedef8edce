/*
 * Supplies GoodSyncApi for dependency injection: create() returns one shared factory held in
 * InstanceHolder, while get() and newInstance() build a new GoodSyncApi on each call.
 */
package com.evvitia.miravia.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class GoodSyncApi_Factory implements Factory<GoodSyncApi> {
  @Override
  public GoodSyncApi get() {
    return newInstance();
  }

  public static GoodSyncApi_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GoodSyncApi newInstance() {
    return new GoodSyncApi();
  }

  private static final class InstanceHolder {
    private static final GoodSyncApi_Factory INSTANCE = new GoodSyncApi_Factory();
  }
}
