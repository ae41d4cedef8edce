/*
 * Sets the gsAppPreferences and userAccountStorage fields of a SignInViewModel that already
 * exists. injectMembers takes one value from each provider per call and routes it through the
 * static setter for the matching field, preferences first.
 */
package com.evvitia.miravia.user.signin;

import com.evvitia.filesystems.user.account.UserAccountStorage;
import com.evvitia.miravia.app.preferences.GsAppPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class SignInViewModel_MembersInjector implements MembersInjector<SignInViewModel> {
  private final Provider<GsAppPreferences> gsAppPreferencesProvider;

  private final Provider<UserAccountStorage> userAccountStorageProvider;

  public SignInViewModel_MembersInjector(Provider<GsAppPreferences> gsAppPreferencesProvider,
      Provider<UserAccountStorage> userAccountStorageProvider) {
    this.gsAppPreferencesProvider = gsAppPreferencesProvider;
    this.userAccountStorageProvider = userAccountStorageProvider;
  }

  @Override
  public void injectMembers(SignInViewModel instance) {
    // Preferences are fetched and assigned before the account storage. If the preferences provider
    // throws, userAccountStorage is left unchanged.
    injectGsAppPreferences(instance, gsAppPreferencesProvider.get());
    injectUserAccountStorage(instance, userAccountStorageProvider.get());
  }

  /**
   * Assigns without any null check. It can be called directly, for example by other code that
   * already holds a GsAppPreferences.
   */
  @InjectedFieldSignature("com.evvitia.miravia.user.signin.SignInViewModel.gsAppPreferences")
  public static void injectGsAppPreferences(SignInViewModel instance,
      GsAppPreferences gsAppPreferences) {
    instance.gsAppPreferences = gsAppPreferences;
  }

  @InjectedFieldSignature("com.evvitia.miravia.user.signin.SignInViewModel.userAccountStorage")
  public static void injectUserAccountStorage(SignInViewModel instance,
      UserAccountStorage userAccountStorage) {
    instance.userAccountStorage = userAccountStorage;
  }
}
