/*
 * Supplies GsConnectionsApi objects to Dagger's object graph through the Factory interface; the
 * type needs no dependencies. create() hands out one shared factory, and each get() call builds a
 * fresh instance through newInstance().
 */
package com.evvitia.miravia.filesystems.connections;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GsConnectionsApi_Factory implements Factory<GsConnectionsApi> {
  @Override
  public GsConnectionsApi get() {
    return newInstance();
  }

  public static GsConnectionsApi_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GsConnectionsApi newInstance() {
    return new GsConnectionsApi();
  }

  private static final class InstanceHolder {
    private static final GsConnectionsApi_Factory INSTANCE = new GsConnectionsApi_Factory();
  }
}
