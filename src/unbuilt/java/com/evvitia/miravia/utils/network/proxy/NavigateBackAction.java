/*
 * Callback that ignores its argument, tells the binder's fragment navigator to go back and returns
 * Unit; ProxySettingsBinder observes result with it.
 */
package com.evvitia.miravia.utils.network.proxy;

import kotlin.Unit;

import callbacks.Callback;

public final class NavigateBackAction implements Callback {

    public final ProxySettingsBinder binder;

    public NavigateBackAction(ProxySettingsBinder proxySettingsBinder) {
        this.binder = proxySettingsBinder;
    }

    @Override
    public final Object invoke(Object obj) {
        this.binder.fragment.getNavigator().back();
        return Unit.instance;
    }
}
