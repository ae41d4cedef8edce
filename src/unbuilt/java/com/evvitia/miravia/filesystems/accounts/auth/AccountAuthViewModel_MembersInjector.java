package com.evvitia.miravia.filesystems.accounts.auth;

import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.app.preferences.GsAppPreferences;
import com.evvitia.miravia.ui.fragment.accounts.ServerAccountsStorage;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Sets three AccountAuthViewModel fields. The storage is a ServerAccountsStorage, not the
 * UserAccountStorage that some other view models receive.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountAuthViewModel_MembersInjector implements MembersInjector<AccountAuthViewModel> {
  @InjectedFieldSignature("com.evvitia.miravia.filesystems.accounts.auth.AccountAuthViewModel.logger")
  public static void injectLogger(AccountAuthViewModel instance, AppLogger logger) {
    instance.logger = logger;
  }

  @InjectedFieldSignature("com.evvitia.miravia.filesystems.accounts.auth.AccountAuthViewModel.preferences")
  public static void injectPreferences(AccountAuthViewModel instance,
      GsAppPreferences preferences) {
    instance.preferences = preferences;
  }

  // The field here is accountsStorage, while AccountsViewModel names the same type
  // serverAccountsStorage.
  @InjectedFieldSignature("com.evvitia.miravia.filesystems.accounts.auth.AccountAuthViewModel.accountsStorage")
  public static void injectAccountsStorage(AccountAuthViewModel instance,
      ServerAccountsStorage accountsStorage) {
    instance.accountsStorage = accountsStorage;
  }
}
