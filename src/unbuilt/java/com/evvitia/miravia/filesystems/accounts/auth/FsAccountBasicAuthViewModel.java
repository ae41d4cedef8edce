/*
 * Holds the state of the basic auth screen for one account. The account id and an error message
 * are read from saved state when the model is built. An auth state holder feeds two derived
 * states, and busy flags, error texts and one-off messages each have their own holder. The
 * constructor ends by starting a task whose completion and errors are routed through
 * AuthResultHandler modes 2 and 3.
 */
package com.evvitia.miravia.filesystems.accounts.auth;

import android.app.Application;

import androidx.lifecycle.G_2;
import androidx.lifecycle.H_2;
import androidx.lifecycle.Q_2;
import androidx.lifecycle.k_2;

import app.miravia.accounts.ServerAccountRepository;
import app.ui.SingleLiveEvent;

import com.evvitia.filesystems.util.async.ScopedTask;
import com.evvitia.filesystems.util.async.TaskScope;

import logging.Logger;

import mappers.StateMappers;

public final class FsAccountBasicAuthViewModel extends o5.a_2 {
    public final String accountId;
    public final AccountAuthEventHub accountAuthEvents;
    public final H_2 authState;
    public final H_2 authenticating;
    public final H_2 authenticatingView;
    public final G_2 isAuthState;
    public final G_2 isEnabledState;
    public final Logger logger;
    public final String errorMessageArg;
    public final H_2 errorMessageState;
    public final H_2 errorMessageLive;
    public final H_2 messageSource;
    public final SingleLiveEvent messageLive;
    public final ServerAccountRepository serverAccounts;
    public final TaskScope asyncScheduler;

    public FsAccountBasicAuthViewModel(Application application, Q_2 ssh, ServerAccountRepository serverAccountsStorage, Logger logger, AccountAuthEventHub accountAuthEventBus) {
        super(application);
        T7.f_2.e("ssh", ssh);
        T7.f_2.e("serverAccountsStorage", serverAccountsStorage);
        T7.f_2.e("logger", logger);
        T7.f_2.e("accountAuthEventBus", accountAuthEventBus);
        this.serverAccounts = serverAccountsStorage;
        this.logger = logger;
        this.accountAuthEvents = accountAuthEventBus;
        // Both arguments are required and non-null: a false from ssh.a for the key, or a null from
        // ssh.b, throws IllegalArgumentException, so the model is never built without them.
        if (!ssh.a("accountId")) {
            throw new IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue");
        }
        String str = (String) ssh.b("accountId");
        if (str == null) {
            throw new IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value");
        }
        if (!ssh.a("errorMessage")) {
            throw new IllegalArgumentException("Required argument \"errorMessage\" is missing and does not have an android:defaultValue");
        }
        String str2 = (String) ssh.b("errorMessage");
        if (str2 == null) {
            throw new IllegalArgumentException("Argument \"errorMessage\" is marked as non-null but was passed a null value");
        }
        H_2 state = new H_2();
        this.authState = state;
        // Both derived states come from the same authState holder and differ only in the
        // StateMappers index.
        this.isAuthState = k_2.j(state, new StateMappers(13));
        this.isEnabledState = k_2.j(state, new StateMappers(14));
        TaskScope initScope = c.H();
        // initScope is used only by the startup task below, while asyncScheduler is kept as a
        // field.
        this.asyncScheduler = c.H();
        H_2 busy = new H_2();
        this.authenticating = busy;
        // authenticating and authenticatingView are the same holder, as are errorMessageState and
        // errorMessageLive, so whatever AuthResultHandler gives one can be read through the other.
        this.authenticatingView = busy;
        H_2 errors = new H_2();
        this.errorMessageState = errors;
        this.errorMessageLive = errors;
        H_2 messages = new H_2();
        this.messageSource = messages;
        this.messageLive = com.bumptech.glide.c_2.d(messages);
        this.errorMessageArg = str2;
        this.accountId = str;
        // Started last, after every field is assigned, because its handlers use authenticating,
        // errorMessageState and logger.
        new ScopedTask(initScope, new FsAccountBasicAuthViewModel$1(this, null), null, new AuthResultHandler(this, 2), null).withOnError(new AuthResultHandler(this, 3)).start();
    }
}
