package com.evvitia.miravia.filesystems.accounts;

import com.evvitia.filesystems.file.operations.tasks.FileClipboard;
import com.evvitia.filesystems.user.account.UserAccountStorage;
import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.app.preferences.GsAppPreferences;
import com.evvitia.miravia.ui.fragment.accounts.ServerAccountsStorage;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Five independent setters for AccountsViewModel fields, none of which checks for null.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountsViewModel_MembersInjector implements MembersInjector<AccountsViewModel> {
  // The method name differs from the field it writes. The signature string, not the method name,
  // identifies fileClipboard.
  @InjectedFieldSignature("com.evvitia.miravia.filesystems.accounts.AccountsViewModel.fileClipboard")
  public static void injectClipboard(AccountsViewModel instance, FileClipboard fileClipboard) {
    instance.fileClipboard = fileClipboard;
  }

  @InjectedFieldSignature("com.evvitia.miravia.filesystems.accounts.AccountsViewModel.logger")
  public static void injectLogger(AccountsViewModel instance, AppLogger logger) {
    instance.logger = logger;
  }

  @InjectedFieldSignature("com.evvitia.miravia.filesystems.accounts.AccountsViewModel.preferences")
  public static void injectPreferences(AccountsViewModel instance,
      GsAppPreferences preferences) {
    instance.preferences = preferences;
  }

  // Writes serverAccountsStorage despite the shorter method name. This is a separate object from
  // the UserAccountStorage set below.
  @InjectedFieldSignature("com.evvitia.miravia.filesystems.accounts.AccountsViewModel.serverAccountsStorage")
  public static void injectAccountsStorage(AccountsViewModel instance,
      ServerAccountsStorage serverAccountsStorage) {
    instance.serverAccountsStorage = serverAccountsStorage;
  }

  @InjectedFieldSignature("com.evvitia.miravia.filesystems.accounts.AccountsViewModel.userAccountStorage")
  public static void injectUserAccountStorage(AccountsViewModel instance,
      UserAccountStorage userAccountStorage) {
    instance.userAccountStorage = userAccountStorage;
  }
}
