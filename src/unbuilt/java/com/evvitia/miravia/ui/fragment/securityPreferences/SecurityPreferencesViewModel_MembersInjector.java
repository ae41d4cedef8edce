/*
 * Sets the appLocker and biometricAuthenticator fields of an existing
 * SecurityPreferencesViewModel. injectMembers fetches one value from each provider per call and
 * passes it to the static setter for that field, the locker first.
 */
package com.evvitia.miravia.ui.fragment.securityPreferences;

import com.evvitia.miravia.api.locker.AppLocker;
import com.evvitia.miravia.api.locker.BiometricAuthenticator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class SecurityPreferencesViewModel_MembersInjector implements MembersInjector<SecurityPreferencesViewModel> {
  private final Provider<AppLocker> appLockerProvider;

  private final Provider<BiometricAuthenticator> biometricAuthenticatorProvider;

  /**
   * Only keeps the two providers; neither is called until injectMembers runs.
   */
  public SecurityPreferencesViewModel_MembersInjector(Provider<AppLocker> appLockerProvider,
      Provider<BiometricAuthenticator> biometricAuthenticatorProvider) {
    this.appLockerProvider = appLockerProvider;
    this.biometricAuthenticatorProvider = biometricAuthenticatorProvider;
  }

  @Override
  public void injectMembers(SecurityPreferencesViewModel instance) {
    // If appLockerProvider throws, the biometric authenticator is never requested and its field
    // keeps its previous value.
    injectAppLocker(instance, appLockerProvider.get());
    injectBiometricAuthenticator(instance, biometricAuthenticatorProvider.get());
  }

  @InjectedFieldSignature("com.evvitia.miravia.ui.fragment.securityPreferences.SecurityPreferencesViewModel.appLocker")
  public static void injectAppLocker(SecurityPreferencesViewModel instance, AppLocker appLocker) {
    instance.appLocker = appLocker;
  }

  /**
   * Like injectAppLocker, this is a bare assignment with no check, usable directly when a
   * BiometricAuthenticator is already at hand.
   */
  @InjectedFieldSignature("com.evvitia.miravia.ui.fragment.securityPreferences.SecurityPreferencesViewModel.biometricAuthenticator")
  public static void injectBiometricAuthenticator(SecurityPreferencesViewModel instance,
      BiometricAuthenticator biometricAuthenticator) {
    instance.biometricAuthenticator = biometricAuthenticator;
  }
}
