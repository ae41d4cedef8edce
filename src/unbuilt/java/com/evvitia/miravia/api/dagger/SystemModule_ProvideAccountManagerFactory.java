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
  private SystemModule module;

  private Provider<Context> contextProvider;

  @Override
  public AccountManager get() {
    return provideAccountManager(module, contextProvider.get());
  }

  // Throws NullPointerException if the module returns null.
  public static AccountManager provideAccountManager(SystemModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountManager(context));
  }
}
