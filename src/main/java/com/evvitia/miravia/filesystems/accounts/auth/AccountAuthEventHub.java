/*
 * Pairs a mutable message bus with an event live data built from it, so values posted to
 * messageBus are observed through messageFlow.
 */
package com.evvitia.miravia.filesystems.accounts.auth;

import androidx.lifecycle.MutableLiveData;

import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;

import app.liveevent.EventLiveData;

public final class AccountAuthEventHub {
    public final MutableLiveData<Object> messageBus = new MutableLiveData<>();
    public final EventLiveData messageFlow = LifecycleUtilsKt.toEventLiveData(messageBus);
}
