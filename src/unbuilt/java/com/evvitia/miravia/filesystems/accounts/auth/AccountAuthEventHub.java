package com.evvitia.miravia.filesystems.accounts.auth;

import androidx.lifecycle.H_2;

import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;

import app.liveevent.EventLiveData;

/**
 * Observers read messageFlow, which is built once from messageBus, so every post reaches them.
 */
public final class AccountAuthEventHub {
    public final H_2 messageBus = new H_2();
    public final EventLiveData messageFlow = LifecycleUtilsKt.toEventLiveData(messageBus);
}
