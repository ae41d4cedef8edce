/*
 * Factory for the dependency-free GsPartitionsApi. The single shared factory comes from create(),
 * and each get() call goes through newInstance() to construct a new GsPartitionsApi.
 */
package com.evvitia.miravia.partitions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GsPartitionsApi_Factory implements Factory<GsPartitionsApi> {
  @Override
  public GsPartitionsApi get() {
    return newInstance();
  }

  public static GsPartitionsApi_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GsPartitionsApi newInstance() {
    return new GsPartitionsApi();
  }

  private static final class InstanceHolder {
    private static final GsPartitionsApi_Factory INSTANCE = new GsPartitionsApi_Factory();
  }
}
