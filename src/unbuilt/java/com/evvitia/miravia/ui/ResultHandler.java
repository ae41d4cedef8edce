/*
 * A Function1 that feeds results into a GsActivityViewModel, with kind choosing how the argument
 * is handled. Kind 0 takes a Throwable and logs it as an account-authorization error under the tag
 * AVM. Kind 1 takes a Boolean, and any other kind takes a general Throwable. Both error branches
 * log the Throwable and then emit its message as a LiteralText inside an IndexedEffect on
 * appLockStateLiveData. Every branch returns Unit.
 */
package com.evvitia.miravia.ui;

import functions.Function1;

import internal.Intrinsics;

import app.effects.IndexedEffect;
import kotlin.Unit;
import app.resources4.StringIds;
import app.ui.menu.LiteralText;

public final class ResultHandler implements Function1 {
    public final int kind;
    public final GsActivityViewModel viewModel;

    public ResultHandler(GsActivityViewModel gsActivityViewModel, int i) {
        this.kind = i;
        this.viewModel = gsActivityViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Throwable th = (Throwable) obj;
                Intrinsics.e("it", th);
                GsActivityViewModel gsActivityViewModel = this.viewModel;
                gsActivityViewModel.getLogger().logError("AVM", "Error on authorizing fs account", th);
                String message = th.getMessage();
                if (message == null) {
                    // A null message falls back to the literal "Error", whereas the default branch
                    // uses a localized string.
                    message = "Error";
                }
                gsActivityViewModel.appLockStateLiveData.emit(new IndexedEffect(new LiteralText(message)));
                break;
            case 1:
                Boolean bool = (Boolean) obj;
                // Unboxing here means a null argument throws NullPointerException before anything
                // is emitted.
                bool.booleanValue();
                // The Boolean is forwarded unchanged to rateDialogLiveData.
                this.viewModel.rateDialogLiveData.emit(bool);
                break;
            default:
                Throwable th2 = (Throwable) obj;
                Intrinsics.e("it", th2);
                GsActivityViewModel gsActivityViewModel2 = this.viewModel;
                // Logged through logThrowable with no tag or text, unlike kind 0, which passes the
                // AVM tag and its own message.
                gsActivityViewModel2.getLogger().logThrowable(th2);
                String message2 = th2.getMessage();
                if (message2 == null) {
                    message2 = gsActivityViewModel2.app.getString(StringIds.IDS_Android_error_unknown);
                    Intrinsics.d("getString(...)", message2);
                }
                gsActivityViewModel2.appLockStateLiveData.emit(new IndexedEffect(new LiteralText(message2)));
                break;
        }
        return Unit.instance;
    }
}
