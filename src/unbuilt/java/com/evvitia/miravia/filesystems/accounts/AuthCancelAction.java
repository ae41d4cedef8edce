/*
 * Zero-argument action over an AuthProgress. Kind 0 cancels the progress; any other kind answers
 * the current auth request, if there is one, with an empty-string result. Both return Unit.
 */
package com.evvitia.miravia.filesystems.accounts;

import com.evvitia.filesystems.user.auth.AuthProgress;
import com.evvitia.filesystems.user.auth.AuthRequest;

import app.functions.Function0;
import kotlin.Unit;

public final class AuthCancelAction implements Function0 {
    public final int kind;
    public final AuthProgress progress;

    public AuthCancelAction(AuthProgress progress, int i) {
        this.kind = i;
        this.progress = progress;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.progress.cancel();
                break;
            default:
                // The request is read from getAuthRequestLive through d(); when that gives null,
                // nothing is answered.
                AuthRequest request = (AuthRequest) this.progress.getAuthRequestLive().d();
                if (request != null) {
                    request.setResult("");
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
