/*
 * Shared model for account edit screens. It loads an account by id, and tests or saves edited data
 * through GoodSyncLib on a background executor, reporting back through live data. Progress goes to
 * stateSource, messages to messages, a finished save to progressSource and a loaded account to
 * newMessageSource. The view reads each of these through a paired field. Background results are
 * posted because they are produced off the main thread, and the account type's ordinal tells the
 * engine which kind of account each call concerns.
 */
package com.evvitia.miravia.filesystems.accounts.edit;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.miravia.accounts.GoodSyncRoots;
import app.liveevent.EventLiveData;
import app.navigation2.NavigationHost;
import app.resources4.StringIds;
import app.theme.MessageViewState;
import app.ui.menu.LiteralText;
import app.ui.menu.ResourceText;

import com.evvitia.filesystems.user.auth.AuthProgress;
import com.evvitia.filesystems.util.lifecycle.AppViewModel;
import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;
import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.api.GoodSyncLib;
import com.evvitia.miravia.filesystems.accounts.FsAccountType;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class FsAccountEditViewModel extends AppViewModel {
    public final GoodSyncRoots accountApi;
    /** Runs the engine calls (load, test, save) off the main thread, one at a time. */
    public final ExecutorService asyncScheduler;
    public final FsAccountType fsAccountType;
    public final AppLogger logger;
    public final MutableLiveData<MessageViewState> messages;
    public final MutableLiveData<MessageViewState> messagesView;
    public final MutableLiveData<Object> newMessageSource;
    public final EventLiveData newMessageView;
    public final MutableLiveData<Object> progressSource;
    public final NavigationHost navigationRouter;
    public final EventLiveData progressView;
    public final MutableLiveData<Boolean> stateSource;
    public final MutableLiveData<Boolean> stateView;

    public FsAccountEditViewModel(Application application, FsAccountType fsAccountType, GoodSyncRoots goodSyncRoots, AppLogger logger) {
        super(application);
        this.logger = logger;
        this.fsAccountType = fsAccountType;
        this.accountApi = goodSyncRoots;
        MutableLiveData<MessageViewState> messageState = new MutableLiveData<>();
        // messages and messagesView are one object, so the view observes exactly what is posted
        // here; stateSource and stateView work the same way.
        this.messages = messageState;
        this.messagesView = messageState;
        MutableLiveData<Boolean> state = new MutableLiveData<>();
        this.stateSource = state;
        this.stateView = state;
        MutableLiveData<Object> progressState = new MutableLiveData<>();
        this.progressSource = progressState;
        // The save result and the loaded account are exposed only through event live data wrappers.
        this.progressView = LifecycleUtilsKt.toEventLiveData(progressState);
        MutableLiveData<Object> newMessageState = new MutableLiveData<>();
        this.newMessageSource = newMessageState;
        this.newMessageView = LifecycleUtilsKt.toEventLiveData(newMessageState);
        this.asyncScheduler = Executors.newSingleThreadExecutor();
        this.navigationRouter = new NavigationHost();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // shutdown lets queued tasks finish but accepts no new ones, so the worker thread ends
        // once the model is cleared.
        asyncScheduler.shutdown();
    }

    /**
     * Not final, so a subclass may replace how an account is looked up.
     */
    public Object loadFsAccount(String str) {
        return GoodSyncLib.GetFsAccountById(str, this.fsAccountType.ordinal());
    }

    /** An empty id posts nothing; a found account goes to newMessageView, which fills the form. */
    public final void fetchAccountAsync(String str) {
        if (str.isEmpty()) {
            return;
        }
        asyncScheduler.execute(() -> {
            try {
                // A null lookup is only logged, so the form keeps its current values.
                Object account = loadFsAccount(str);
                if (account != null) {
                    newMessageSource.postValue(account);
                } else {
                    logger.logError("FSAVM", "Could not get fs account by id", null);
                }
            } catch (Throwable th) {
                // Any throwable from the lookup, engine errors included, becomes an error message
                // through reportError.
                reportError(th);
            }
        });
    }

    public final void reportError(Throwable th) {
        // A throwable without a message shows "Unknown error". The message is flagged as an error,
        // so the view colors it with the accent color.
        String message = th.getMessage();
        if (message == null) {
            message = "Unknown error";
        }
        this.messages.postValue(new MessageViewState(new LiteralText(message), true));
        this.logger.logError("FSAVM", "Error", th);
    }

    /** Showing progress clears any earlier message, so a stale result is not shown while a request runs. */
    public final void onProgress(boolean show) {
        if (show) {
            messages.postValue(null);
        }
        // postValue lets this be called from any thread. Together with the false posted in
        // submit's finally block, the bar always ends hidden, whether the call succeeds or fails.
        stateSource.postValue(show);
    }

    /** Saves (tests with the save flag set); success is signalled on progressView. */
    public final void onSaveClick(Object account) {
        submit(account, true);
    }

    /** Tests without saving; success shows the connection-test message. */
    public final void onTestClick(Object account) {
        submit(account, false);
    }

    private void submit(Object account, boolean save) {
        // Created on the calling thread and captured by the task, so testFsAccount can read this
        // request's error state after the engine call.
        AuthProgress authProgress = new AuthProgress();
        onProgress(true);
        asyncScheduler.execute(() -> {
            try {
                // The log line is "Save " or "Test " followed by the account's toString.
                logger.logInfoTagged("FSAVM", (save ? "Save " : "Test ") + account);
                testFsAccount(account, save, authProgress);
                // Reached only when testFsAccount did not throw. A save posts the account, which
                // the view answers by opening the accounts list; a test posts a success message
                // instead.
                if (save) {
                    progressSource.postValue(account);
                } else {
                    messages.postValue(new MessageViewState(new ResourceText(StringIds.IDS_Iphone_ConnectionTestSuccessful), false));
                }
            } catch (Throwable th) {
                reportError(th);
            } finally {
                // Runs after both success and failure, so the busy flag is always cleared.
                stateSource.postValue(false);
            }
        });
    }

    public void testFsAccount(Object obj, boolean z, AuthProgress authProgress) {
        GoodSyncLib.TestFsAccount(this.fsAccountType.ordinal(), obj, z, authProgress);
        // Any exception raised here reaches submit's catch and is shown through reportError.
        authProgress.throwOnError();
    }
}
