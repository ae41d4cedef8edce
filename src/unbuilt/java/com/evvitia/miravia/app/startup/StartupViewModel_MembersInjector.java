package com.evvitia.miravia.app.startup;

import com.evvitia.filesystems.user.account.UserAccountStorage;
import com.evvitia.filesystems.util.android.network.AppNetworkManager;
import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.app.preferences.GsAppPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Sets StartupViewModel's four fields by plain assignment. Each field must stay non-private and
 * keep its name and type. A null argument is stored as is.
 */
@DaggerGenerated
public final class StartupViewModel_MembersInjector implements MembersInjector<StartupViewModel> {
  @InjectedFieldSignature
  public static void injectLogger(StartupViewModel instance, AppLogger logger) {
    instance.logger = logger;
  }

  @InjectedFieldSignature
  public static void injectNetworkManager(StartupViewModel instance,
      AppNetworkManager networkManager) {
    instance.networkManager = networkManager;
  }

  @InjectedFieldSignature
  public static void injectPreferences(StartupViewModel instance, GsAppPreferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature
  public static void injectAccountStorage(StartupViewModel instance,
      UserAccountStorage accountStorage) {
    instance.accountStorage = accountStorage;
  }
}
