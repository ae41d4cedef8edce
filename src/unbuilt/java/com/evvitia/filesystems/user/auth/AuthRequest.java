package com.evvitia.filesystems.user.auth;

import T7.f_2;

import com.evvitia.filesystems.util.async.DeferredResult;

/**
 * Extends Exception so a request can travel like an error. Each instance owns a fresh result.
 */
public abstract class AuthRequest extends Exception {
    public final DeferredResult result;

    private AuthRequest() {
        super("AuthRequest");
        this.result = new DeferredResult();
    }

    public final boolean awaitResult() {
        return this.result.deferred.R();
    }

    public final void setResult(String str) {
        f_2.e("result", str);
        this.result.deferred.T(str);
    }

    /**
     * The int argument is ignored. Subclasses pass 0.
     */
    public AuthRequest(int i) {
        this();
    }
}
