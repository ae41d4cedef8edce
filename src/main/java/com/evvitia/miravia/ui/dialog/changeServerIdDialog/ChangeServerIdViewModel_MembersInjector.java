/*
 * Sets the appLogger and userAccountStorage fields of an existing ChangeServerIdViewModel. Each
 * injectMembers call reads one value from each stored provider and hands it to the static assigner
 * for that field, starting with the logger.
 */
package com.evvitia.miravia.ui.dialog.changeServerIdDialog;

import com.evvitia.filesystems.user.account.UserAccountStorage;
import com.evvitia.filesystems.util.log.AppLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ChangeServerIdViewModel_MembersInjector implements MembersInjector<ChangeServerIdViewModel> {
  private final Provider<AppLogger> appLoggerProvider;

  private final Provider<UserAccountStorage> userAccountStorageProvider;

  public ChangeServerIdViewModel_MembersInjector(Provider<AppLogger> appLoggerProvider,
      Provider<UserAccountStorage> userAccountStorageProvider) {
    this.appLoggerProvider = appLoggerProvider;
    this.userAccountStorageProvider = userAccountStorageProvider;
  }

  @Override
  public void injectMembers(ChangeServerIdViewModel instance) {
    // The logger is requested first. If appLoggerProvider throws, userAccountStorage is never
    // requested and keeps whatever value it had.
    injectAppLogger(instance, appLoggerProvider.get());
    injectUserAccountStorage(instance, userAccountStorageProvider.get());
  }

  /**
   * Being static, it lets a caller assign a logger that did not come from this injector's
   * providers. No null check is made.
   */
  @InjectedFieldSignature("com.evvitia.miravia.ui.dialog.changeServerIdDialog.ChangeServerIdViewModel.appLogger")
  public static void injectAppLogger(ChangeServerIdViewModel instance, AppLogger appLogger) {
    instance.appLogger = appLogger;
  }

  @InjectedFieldSignature("com.evvitia.miravia.ui.dialog.changeServerIdDialog.ChangeServerIdViewModel.userAccountStorage")
  public static void injectUserAccountStorage(ChangeServerIdViewModel instance,
      UserAccountStorage userAccountStorage) {
    instance.userAccountStorage = userAccountStorage;
  }
}
