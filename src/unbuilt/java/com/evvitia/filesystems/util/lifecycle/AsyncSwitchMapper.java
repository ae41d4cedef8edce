/*
 * Function1 that, for each input, returns the result of k_2.i given a coroutine block that applies
 * the stored Function2 transform to that input.
 */
package com.evvitia.filesystems.util.lifecycle;

import S7.Function1;
import S7.Function2;

import androidx.lifecycle.k_2;

public final class AsyncSwitchMapper implements Function1 {
    /**
     * Stored as Object and cast back to Function2 in k, so only a Function2 can be passed in
     * through the constructor.
     */
    public final Object transform;

    public AsyncSwitchMapper(Function2 transform) {
        this.transform = transform;
    }

    @Override
    public final Object k(Object input) {
        return k_2.i(null, new UtilExtensionsKt$liveAsync$1(null, new UtilExtensionsKt$switchMapAsync$1$1((Function2) this.transform, input, null)), 1);
    }
}
