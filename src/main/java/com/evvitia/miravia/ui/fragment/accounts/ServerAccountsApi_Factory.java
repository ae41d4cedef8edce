/*
 * Creates ServerAccountsApi objects with the no-argument constructor. get and newInstance return a
 * new object on each call, while create returns the same shared factory every time.
 */
package com.evvitia.miravia.ui.fragment.accounts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ServerAccountsApi_Factory implements Factory<ServerAccountsApi> {
  @Override
  public ServerAccountsApi get() {
    return newInstance();
  }

  public static ServerAccountsApi_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServerAccountsApi newInstance() {
    return new ServerAccountsApi();
  }

  /**
   * The holder class is initialised only when create first reads INSTANCE, so the stateless
   * factory is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final ServerAccountsApi_Factory INSTANCE = new ServerAccountsApi_Factory();
  }
}
