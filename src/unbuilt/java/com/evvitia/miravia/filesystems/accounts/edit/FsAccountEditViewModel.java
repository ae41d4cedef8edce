package com.evvitia.miravia.filesystems.accounts.edit;

import android.app.Application;

import androidx.lifecycle.H_2;

import app.miravia.accounts.GoodSyncRoots;
import app.liveevent.EventLiveData;
import app.navigation2.NavigationHost;
import app.theme.MessageViewState;
import app.ui.menu.LiteralText;

import com.evvitia.filesystems.user.auth.AuthProgress;
import com.evvitia.filesystems.util.async.TaskScope;
import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;
import com.evvitia.miravia.api.GoodSyncLib;
import com.evvitia.miravia.filesystems.accounts.FsAccountType;

import logging.Logger;

/**
 * Base view model for editing one account type; fsAccountType.ordinal() is what gets passed to
 * GoodSyncLib, so the enum order carries meaning.
 */
public abstract class FsAccountEditViewModel extends o5.a_2 {
    public final GoodSyncRoots accountApi;
    public final TaskScope asyncScheduler;
    public final FsAccountType fsAccountType;
    public final Logger logger;
    public final H_2 messages;
    public final H_2 messagesView;
    public final H_2 newMessageSource;
    public final EventLiveData newMessageView;
    public final H_2 progressSource;
    public final NavigationHost progress;
    public final EventLiveData progressView;
    public final H_2 stateSource;
    public final H_2 stateView;

    public FsAccountEditViewModel(Application application, FsAccountType fsAccountType, GoodSyncRoots goodSyncRoots, Logger logger) {
        super(application);
        T7.f_2.e("app", application);
        T7.f_2.e("logger", logger);
        T7.f_2.e("fsAccountType", fsAccountType);
        T7.f_2.e("api", goodSyncRoots);
        this.logger = logger;
        this.fsAccountType = fsAccountType;
        this.accountApi = goodSyncRoots;
        H_2 messageState = new H_2();
        this.messages = messageState;
        // The same object under two names: values posted to messages are what messagesView
        // observers receive.
        this.messagesView = messageState;
        H_2 state = new H_2();
        this.stateSource = state;
        this.stateView = state;
        H_2 progressState = new H_2();
        this.progressSource = progressState;
        // The progress and new-message sources are exposed only through event live data wrappers.
        this.progressView = LifecycleUtilsKt.toEventLiveData(progressState);
        H_2 newMessageState = new H_2();
        this.newMessageSource = newMessageState;
        this.newMessageView = LifecycleUtilsKt.toEventLiveData(newMessageState);
        this.asyncScheduler = c.H();
        this.progress = new NavigationHost();
    }

    public Object loadFsAccount(String str) {
        T7.f_2.e("accountId", str);
        return GoodSyncLib.GetFsAccountById(str, this.fsAccountType.ordinal());
    }

    public final void fetchAccountAsync(String str) {
        T7.f_2.e("accountId", str);
        LifecycleUtilsKt.launchOnIo((r0.a_2) c.s, new FsAccountEditViewModel$fetchAccountAsync$1(str, this, null));
    }

    /**
     * Shows the error in the messages state with flag true and logs it; a null message becomes
     * "Unknown error".
     */
    public final void reportError(Throwable th) {
        T7.f_2.e("error", th);
        String message = th.getMessage();
        if (message == null) {
            message = "Unknown error";
        }
        this.messages.k(new MessageViewState(new LiteralText(message), true));
        this.logger.logError("FSAVM", "Error", th);
    }

    /**
     * authProgress.throwOnError() is called only after TestFsAccount returns, so anything it
     * raises comes after the library call has finished.
     */
    public void testFsAccount(Object obj, boolean z, AuthProgress authProgress) {
        GoodSyncLib.TestFsAccount(this.fsAccountType.ordinal(), obj, z, authProgress);
        authProgress.throwOnError();
    }
}
