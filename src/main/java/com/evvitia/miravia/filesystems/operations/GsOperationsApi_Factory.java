/*
 * Supplies GsOperationsApi objects to Dagger with no dependencies to resolve. All callers of
 * create() share a single factory, and every get() goes through newInstance(), so each call
 * returns a newly constructed object.
 */
package com.evvitia.miravia.filesystems.operations;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GsOperationsApi_Factory implements Factory<GsOperationsApi> {
  @Override
  public GsOperationsApi get() {
    return newInstance();
  }

  public static GsOperationsApi_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GsOperationsApi newInstance() {
    return new GsOperationsApi();
  }

  private static final class InstanceHolder {
    private static final GsOperationsApi_Factory INSTANCE = new GsOperationsApi_Factory();
  }
}
