/*
 * Sets the gsAppPreferences and userAccountStorage fields of an existing SignUpViewModel. On each
 * injectMembers call, every provider is asked for one value, and the matching static method
 * assigns it to its field, preferences first.
 */
package com.evvitia.miravia.user.signup;

import com.evvitia.filesystems.user.account.UserAccountStorage;
import com.evvitia.miravia.app.preferences.GsAppPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class SignUpViewModel_MembersInjector implements MembersInjector<SignUpViewModel> {
  private final Provider<GsAppPreferences> gsAppPreferencesProvider;

  private final Provider<UserAccountStorage> userAccountStorageProvider;

  public SignUpViewModel_MembersInjector(Provider<GsAppPreferences> gsAppPreferencesProvider,
      Provider<UserAccountStorage> userAccountStorageProvider) {
    this.gsAppPreferencesProvider = gsAppPreferencesProvider;
    this.userAccountStorageProvider = userAccountStorageProvider;
  }

  @Override
  public void injectMembers(SignUpViewModel instance) {
    // Order matters only on failure: a throw from gsAppPreferencesProvider means
    // userAccountStorage is neither requested nor assigned.
    injectGsAppPreferences(instance, gsAppPreferencesProvider.get());
    injectUserAccountStorage(instance, userAccountStorageProvider.get());
  }

  @InjectedFieldSignature("com.evvitia.miravia.user.signup.SignUpViewModel.gsAppPreferences")
  public static void injectGsAppPreferences(SignUpViewModel instance,
      GsAppPreferences gsAppPreferences) {
    instance.gsAppPreferences = gsAppPreferences;
  }

  /**
   * A plain assignment, so repeated calls simply overwrite the field with the latest value,
   * including null.
   */
  @InjectedFieldSignature("com.evvitia.miravia.user.signup.SignUpViewModel.userAccountStorage")
  public static void injectUserAccountStorage(SignUpViewModel instance,
      UserAccountStorage userAccountStorage) {
    instance.userAccountStorage = userAccountStorage;
  }
}
