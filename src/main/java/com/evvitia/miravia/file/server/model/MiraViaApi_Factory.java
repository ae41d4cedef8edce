package com.evvitia.miravia.file.server.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MiraViaApi_Factory implements Factory<MiraViaApi> {
  @Override
  public MiraViaApi get() {
    return newMiraViaApi();
  }

  public static MiraViaApi_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MiraViaApi newMiraViaApi() {
    return new MiraViaApi();
  }

  /**
   * The holder defers creating the shared factory until create first reads INSTANCE. get still
   * makes a new MiraViaApi on every call.
   */
  private static final class InstanceHolder {
    private static final MiraViaApi_Factory INSTANCE = new MiraViaApi_Factory();
  }
}
