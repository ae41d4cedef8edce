package com.evvitia.miravia.app.preferences;

import app.meta.UnitValue;

import functions.ResultHandler;

import reflection.PropertyRef;

import coroutines.CloseableScope;

import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;

import android.os.Bundle;

/**
 * Handles fragment results from the options screen. Kind 0 is the stop-after-file-operation
 * timeout, 1 is the stop-after-timeout delay, and any other value is a theme change.
 */
public final class OptionsResultListener implements ResultHandler {
    public final int kind;
    public final OptionsFragment fragment;

    public OptionsResultListener(OptionsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // functions.ResultHandler
    public final Object handleResult(Object obj, Object obj2) {
        int i2 = this.kind;
        UnitValue unitValue = UnitValue.instance;
        OptionsFragment optionsFragment = this.fragment;
        switch (i2) {
            case 0:
                String str = (String) obj;
                Bundle bundle = (Bundle) obj2;
                PropertyRef[] properties = OptionsFragment.prefProperties;
                // Bundle.getLong returns 0 when the key is missing, so a result without this key
                // is applied as a 0 timeout.
                long j = bundle.getLong("PICK_SERVER_FOP_TIMEOUT_KEY");
                PreferencesViewModel viewModel = optionsFragment.getViewModel();
                LifecycleUtilsKt.launch((CloseableScope) viewModel.scopeHolder.scope, new PreferencesViewModel$stopServerAfterFileOperation$1(viewModel, j, null));
                return unitValue;
            case 1:
                String str2 = (String) obj;
                Bundle bundle2 = (Bundle) obj2;
                PropertyRef[] properties2 = OptionsFragment.prefProperties;
                long j2 = bundle2.getLong("PICK_SERVER_TIMEOUT_KEY");
                PreferencesViewModel viewModel2 = optionsFragment.getViewModel();
                LifecycleUtilsKt.launch((CloseableScope) viewModel2.scopeHolder.scope, new PreferencesViewModel$stopServerAfterTimeout$1(viewModel2, j2, null));
                return unitValue;
            default:
                String str3 = (String) obj;
                Bundle bundle3 = (Bundle) obj2;
                PropertyRef[] properties3 = OptionsFragment.prefProperties;
                // The theme is read under the request key itself, not a fixed key. If that key is
                // absent, getInt gives 0.
                int i7 = bundle3.getInt(str3);
                PreferencesViewModel viewModel3 = optionsFragment.getViewModel();
                LifecycleUtilsKt.launch((CloseableScope) viewModel3.scopeHolder.scope, new PreferencesViewModel$changeTheme$1(i7, null, viewModel3));
                return unitValue;
        }
    }
}
