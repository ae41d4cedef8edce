/*
 * Adapts one FsAccountsViewModel to single-argument callbacks, with kind choosing what the
 * argument means. Kinds 0 and 4, and any kind not listed, take a Boolean and store it as
 * isLoading, isSaving or isBlocked, then call updateState. Kinds 1, 3 and 5 take a Throwable and
 * turn it into an IndexedEffect for effects or an auth request for authRequests. Kind 2 ignores
 * its argument and returns a BottomActionBarState built from the current task type; every other
 * kind returns Unit.
 */
package com.evvitia.miravia.filesystems.accounts;

import androidx.lifecycle.H_2;

import app.effects.IndexedEffect;
import app.file.FsFileListKt;
import app.filebrowser.BottomActionBarState;
import app.functions.Function1;
import kotlin.Unit;
import app.resources4.StringIds;
import app.support.Checks;
import app.ui.menu.ResourceText;
import app.ui.menu.UiText;

import com.evvitia.filesystems.file.operations.tasks.FileTask$Type;
import com.evvitia.filesystems.user.auth.UserAccountBasicAuthRequest;
import com.evvitia.filesystems.user.auth.UserAccountCustomAuthRequest;
import com.evvitia.miravia.filesystems.accounts.auth.ServerAccountAuthenticator$OAuthInProgressException;
import com.evvitia.miravia.filesystems.accounts.source.ServerAccountsStorage$PrimaryAccountDeletionException;
import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;
import com.evvitia.lib_util.SibErrorInfo;

import kotlin.Result;
import kotlin.collections.EmptyList;

public final class AccountsViewModelCallback implements Function1 {
    public final int kind;
    public final FsAccountsViewModel viewModel;

    public AccountsViewModelCallback(FsAccountsViewModel fsAccountsViewModel, int i) {
        this.kind = i;
        this.viewModel = fsAccountsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        BottomActionBarState bottomActionBarState;
        Object objA;
        UiText errorMessage;
        Unit unitValue = Unit.INSTANCE;
        FsAccountsViewModel viewModelVar = this.viewModel;
        boolean zIsSibError;
        switch (this.kind) {
            case 0:
                viewModelVar.isLoading = (Boolean) obj;
                viewModelVar.updateState();
                return unitValue;
            case 1:
                H_2 authRequests = viewModelVar.authRequests;
                Throwable th = (Throwable) obj;
                Checks.checkParameter("error", th);
                // A rejected password is tested first: it calls reauthenticate, and a throwable
                // from that call is wrapped into objA by kotlin.b_2.a.
                zIsSibError = th instanceof SibErrorInfo;
                if (zIsSibError && LifecycleUtilsKt.isPasswordRejected((SibErrorInfo) th)) {
                    try {
                        viewModelVar.authenticator.reauthenticate();
                        objA = unitValue;
                    } catch (Throwable th2) {
                        objA = kotlin.b_2.a(th2);
                    }
                    // A non-null Result.a(objA) leads to a UserAccountBasicAuthRequest being
                    // passed to authRequests.k; otherwise nothing further is sent.
                    if (Result.a(objA) != null) {
                        authRequests.k(new UserAccountBasicAuthRequest());
                    }
                } else if (zIsSibError && LifecycleUtilsKt.isOneTimePasswordRequired((SibErrorInfo) th)) {
                    authRequests.k(new UserAccountCustomAuthRequest());
                } else {
                    errorMessage = viewModelVar.mapError(th);
                    viewModelVar.effects.k(new IndexedEffect(errorMessage));
                }
                return unitValue;
            case 2:
                Unit unitValue2 = (Unit) obj;
                FileTask$Type type = viewModelVar.taskState.type;

                // Upload, SelectFolder and SelectFile tasks get a bar built from a one-item list
                // holding that type; any other type gets an empty list. Both bars pass false.
                if (LifecycleUtilsKt.isAnyOf(type, new FileTask$Type[]{FileTask$Type.Upload, FileTask$Type.SelectFolder, FileTask$Type.SelectFile})) {
                    bottomActionBarState = new BottomActionBarState(FsFileListKt.listOf(type), false);
                } else {
                    bottomActionBarState = new BottomActionBarState(EmptyList.r, false);
                }
                return bottomActionBarState;
            case 3:
                Throwable th3 = (Throwable) obj;
                Checks.checkParameter("error", th3);
                // A PrimaryAccountDeletionException gets a fixed resource message; every other
                // throwable goes through mapError.
                UiText zMapError = th3 instanceof ServerAccountsStorage$PrimaryAccountDeletionException ? new ResourceText(StringIds.IDS_Android_primary_account_not_deleted) : viewModelVar.mapError(th3);

                viewModelVar.effects.k(new IndexedEffect(zMapError));
                return unitValue;
            case 4:
                viewModelVar.isSaving = (Boolean) obj;
                viewModelVar.updateState();
                return unitValue;
            case 5:
                Throwable th4 = (Throwable) obj;
                Checks.checkParameter("error", th4);
                if (th4 instanceof ServerAccountAuthenticator$OAuthInProgressException) {
                    errorMessage = new ResourceText(StringIds.IDS_Android_oauth_in_progress);
                } else {
                    zIsSibError = th4 instanceof SibErrorInfo;
                    // The checks run in order: OAuth in progress, then a stop by the user, then an
                    // EXIST error type. Only a throwable that matches none of them reaches
                    // mapError.
                    errorMessage = zIsSibError && ((SibErrorInfo) th4).isStoppedByUser() ? new ResourceText(StringIds.IDS_Android_creating_account_cancelled) : zIsSibError && ((SibErrorInfo) th4).getSibErrorType() == SibErrorInfo.SibErrorType.EXIST ? new ResourceText(StringIds.IDS_Android_creating_existing_account) : viewModelVar.mapError(th4);
                }

                viewModelVar.effects.k(new IndexedEffect(errorMessage));
                return unitValue;
            default:
                // Any kind not matched above, negative values included, lands here and treats the
                // argument as the isBlocked flag.
                viewModelVar.isBlocked = (Boolean) obj;
                viewModelVar.updateState();
                return unitValue;
        }
    }
}
