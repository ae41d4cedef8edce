/*
 * Builds a view model around an AccountRepository. The constructor reads the shared injector from
 * AppContext, casts it to AppComponent, and takes a UserAccountManager and a Logger from its
 * providers. It then joins them with the inherited c into the repository. AppContext.injector must
 * be set first; a null injector, storage or logger ends in a thrown exception.
 */
package app.account.viewmodel;

import android.app.Application;

import app.di.AppComponent;
import app.util2.MultiTaskWorker;

import com.evvitia.filesystems.user.account.UserAccountManager;

import accounts.AccountRepository;

import o5.a_2;

import logging.Logger;

import T7.f_2;

import core.AppContext;

import injector.AppInjector;

public final class UserAccountViewModel extends a_2 {
    public final UserAccountManager userAccountStorage;
    public final AccountRepository accountRepository;

    public UserAccountViewModel(Application application) {
        super(application);
        f_2.e("app", application);
        AppInjector appInjector = AppContext.injector;
        if (appInjector == null) {
            f_2.i("injector");
            throw null;
        }
        AppComponent appComponent = (AppComponent) appInjector;
        this.userAccountStorage = (UserAccountManager) appComponent.userAccountStorageProvider.get();
        Logger logger = (Logger) appComponent.loggerProvider.get();
        MultiTaskWorker multiTaskWorker = c;
        UserAccountManager userAccountManager = this.userAccountStorage;
        if (userAccountManager == null) {
            f_2.i("userAccountStorage");
            throw null;
        }
        if (logger == null) {
            f_2.i("logger");
            throw null;
        }
        // Both final fields are set only after every null check has passed.
        this.accountRepository = new AccountRepository(multiTaskWorker, userAccountManager, logger);
    }
}
