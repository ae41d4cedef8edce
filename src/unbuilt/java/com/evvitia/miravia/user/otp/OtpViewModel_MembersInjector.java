/*
 * Sets the appLogger and userAccountStorage fields of an already created OtpViewModel. Each
 * injectMembers call pulls one value per provider and routes it through the matching static
 * assigner, the logger first.
 */
package com.evvitia.miravia.user.otp;

import com.evvitia.filesystems.user.account.UserAccountStorage;
import com.evvitia.filesystems.util.log.AppLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class OtpViewModel_MembersInjector implements MembersInjector<OtpViewModel> {
  private final Provider<AppLogger> appLoggerProvider;

  private final Provider<UserAccountStorage> userAccountStorageProvider;

  public OtpViewModel_MembersInjector(Provider<AppLogger> appLoggerProvider,
      Provider<UserAccountStorage> userAccountStorageProvider) {
    this.appLoggerProvider = appLoggerProvider;
    this.userAccountStorageProvider = userAccountStorageProvider;
  }

  @Override
  public void injectMembers(OtpViewModel instance) {
    // A throw from appLoggerProvider stops injection before userAccountStorage is requested, so
    // that field stays as it was.
    injectAppLogger(instance, appLoggerProvider.get());
    injectUserAccountStorage(instance, userAccountStorageProvider.get());
  }

  @InjectedFieldSignature("com.evvitia.miravia.user.otp.OtpViewModel.appLogger")
  public static void injectAppLogger(OtpViewModel instance, AppLogger appLogger) {
    instance.appLogger = appLogger;
  }

  /**
   * Static, so a caller can assign an account store directly. It does no null check, and repeated
   * calls overwrite the field.
   */
  @InjectedFieldSignature("com.evvitia.miravia.user.otp.OtpViewModel.userAccountStorage")
  public static void injectUserAccountStorage(OtpViewModel instance,
      UserAccountStorage userAccountStorage) {
    instance.userAccountStorage = userAccountStorage;
  }
}
