/*
 * Supplies an AccountManager for injection by passing a Context from the held provider to the
 * SystemModule's provideAccountManager method. The instance get() path and the static helper both
 * end in the same non-null check.
 */
package com.evvitia.miravia.api.dagger;

import android.accounts.AccountManager;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SystemModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  private final SystemModule module;

  private final Provider<Context> contextProvider;

  public SystemModule_ProvideAccountManagerFactory(SystemModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountManager get() {
    // Nothing is cached here, so each get() pulls a Context and asks the module again.
    return provideAccountManager(module, contextProvider.get());
  }

  public static SystemModule_ProvideAccountManagerFactory create(SystemModule module,
      Provider<Context> contextProvider) {
    // A static equivalent of the constructor that stores both references without checking them.
    return new SystemModule_ProvideAccountManagerFactory(module, contextProvider);
  }

  // Throws NullPointerException if the module returns null.
  public static AccountManager provideAccountManager(SystemModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountManager(context));
  }
}
