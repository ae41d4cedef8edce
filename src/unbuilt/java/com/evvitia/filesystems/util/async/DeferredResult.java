/*
 * Holds a value created by v_2.a. waitResult runs DeferredResult$waitResult$1 through v_2.q with
 * an empty coroutine context and returns that call's result.
 */
package com.evvitia.filesystems.util.async;

import scheduler.n_2;
import scheduler.v_2;

import kotlin.coroutines.EmptyCoroutineContext;

public final class DeferredResult {
    public final n_2 deferred = v_2.a();

    public final Object waitResult() {
        return v_2.q(EmptyCoroutineContext.r, new DeferredResult$waitResult$1(this, null));
    }
}
