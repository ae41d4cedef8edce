/*
 * Abstract account-edit view model that passes each AuthProgress from an account test to
 * loadingState.k and exposes authStateFlow, derived from loadingState through k_2.k with
 * SelectorFunction(6), then com.bumptech.glide.c_2.p with SelectorFunction(7), then
 * toEventLiveData. testFsAccount is final, so subclasses cannot skip this recording step.
 */
package app.account;

import T7.f_2;

import android.app.Application;

import androidx.lifecycle.H_2;
import androidx.lifecycle.k_2;

import com.evvitia.filesystems.user.auth.AuthProgress;
import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;
import com.evvitia.miravia.filesystems.accounts.FsAccountType;
import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditViewModel;

import app.liveevent.EventLiveData;
import app.media.SelectorFunction;
import app.miravia.accounts.GoodSyncRoots;
import app.logging.Logger;

public abstract class BaseAccountViewModel extends FsAccountEditViewModel {
    public final EventLiveData authStateFlow;
    public final H_2 loadingState;

    public BaseAccountViewModel(Application application, FsAccountType fsAccountType, GoodSyncRoots api, Logger logger) {
        super(application, fsAccountType, api, logger);

        f_2.e("logger", logger);

        f_2.e("api", api);
        this.loadingState = new H_2();

        this.authStateFlow = LifecycleUtilsKt.toEventLiveData(com.bumptech.glide.c_2.p(k_2.k(this.loadingState, new SelectorFunction(6)), new SelectorFunction(7)));
    }

    @Override
    public final void testFsAccount(Object obj, boolean flag, AuthProgress authProgress) {
        // Recorded before the superclass call, so loadingState has the new progress before
        // super.testFsAccount runs.
        this.loadingState.k(authProgress);
        super.testFsAccount(obj, flag, authProgress);
    }
}
