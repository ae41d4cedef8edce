package com.evvitia.miravia.ui.activity;

import com.evvitia.filesystems.user.account.UserAccountStorage;
import com.evvitia.miravia.MiraViaApp;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets miraViaApp and userAccountStorage on a MainActivity that has already been created. The
 * fields stay unset until injectMembers is called.
 */
@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MiraViaApp> miraViaAppProvider;

  private final Provider<UserAccountStorage> userAccountStorageProvider;

  public MainActivity_MembersInjector(Provider<MiraViaApp> miraViaAppProvider,
      Provider<UserAccountStorage> userAccountStorageProvider) {
    this.miraViaAppProvider = miraViaAppProvider;
    this.userAccountStorageProvider = userAccountStorageProvider;
  }

  /**
   * miraViaApp is set before userAccountStorage. A throwing provider stops the sequence, leaving
   * the remaining field unchanged.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectMiraViaApp(instance, miraViaAppProvider.get());
    injectUserAccountStorage(instance, userAccountStorageProvider.get());
  }

  @InjectedFieldSignature("com.evvitia.miravia.ui.activity.MainActivity.miraViaApp")
  public static void injectMiraViaApp(MainActivity instance, MiraViaApp miraViaApp) {
    instance.miraViaApp = miraViaApp;
  }

  @InjectedFieldSignature("com.evvitia.miravia.ui.activity.MainActivity.userAccountStorage")
  public static void injectUserAccountStorage(MainActivity instance,
      UserAccountStorage userAccountStorage) {
    instance.userAccountStorage = userAccountStorage;
  }
}
