/*
 * Sets a logger and a user account store on an already created SupportTicketViewModel.
 * injectMembers pulls one value from each provider per call and passes it to the static assigner
 * for that field, the logger first.
 */
package com.evvitia.miravia.user.support;

import com.evvitia.filesystems.user.account.UserAccountStorage;
import com.evvitia.filesystems.util.log.AppLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class SupportTicketViewModel_MembersInjector implements MembersInjector<SupportTicketViewModel> {
  private final Provider<AppLogger> appLoggerProvider;

  private final Provider<UserAccountStorage> userAccountStorageProvider;

  public SupportTicketViewModel_MembersInjector(Provider<AppLogger> appLoggerProvider,
      Provider<UserAccountStorage> userAccountStorageProvider) {
    this.appLoggerProvider = appLoggerProvider;
    this.userAccountStorageProvider = userAccountStorageProvider;
  }

  @Override
  public void injectMembers(SupportTicketViewModel instance) {
    // The logger is requested first. If appLoggerProvider throws, the account storage provider is
    // not called and that field keeps its prior value.
    injectAppLogger(instance, appLoggerProvider.get());
    injectUserAccountStorage(instance, userAccountStorageProvider.get());
  }

  /**
   * The value is written to the view model's field named logger. The method does no null check.
   */
  @InjectedFieldSignature("com.evvitia.miravia.user.support.SupportTicketViewModel.appLogger")
  public static void injectAppLogger(SupportTicketViewModel instance, AppLogger appLogger) {
    instance.logger = appLogger;
  }

  @InjectedFieldSignature("com.evvitia.miravia.user.support.SupportTicketViewModel.userAccountStorage")
  public static void injectUserAccountStorage(SupportTicketViewModel instance,
      UserAccountStorage userAccountStorage) {
    instance.userAccountStorage = userAccountStorage;
  }
}
