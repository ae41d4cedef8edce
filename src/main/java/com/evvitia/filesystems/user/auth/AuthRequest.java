/*
 * Base for authentication prompts: each request owns a DeferredResult that the asking code waits
 * on and that the UI completes with a string.
 */
package com.evvitia.filesystems.user.auth;

import kotlin.jvm.internal.Intrinsics;

import com.evvitia.filesystems.util.async.DeferredResult;

public abstract class AuthRequest extends Exception {
    public final DeferredResult result;

    private AuthRequest() {
        super("AuthRequest");
        this.result = new DeferredResult();
    }

    /**
     * Returns the completed state of the result, the same value as isFinished.
     */
    public final boolean awaitResult() {
        return this.result.isCompleted();
    }

    public final boolean isFinished() {
        return this.result.isCompleted();
    }

    /**
     * A cancel completes the result with the given string, just as an answer would.
     */
    public final void cancel(String str) {
        setResult(str);
    }

    public final void setResult(String str) {
        Intrinsics.checkNotNullParameter("result", str);
        this.result.complete(str);
    }

    /**
     * The int argument is ignored; every subclass shown here passes 0.
     */
    public AuthRequest(int i) {
        this();
    }
}
