package com.evvitia.miravia.app.preferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.os.Bundle;

/**
 * Handles fragment results from the options screen. Kind 0 is the stop-after-file-operation
 * timeout, 1 is the stop-after-timeout delay, and any other value is a theme change.
 */
public final class OptionsResultListener implements Function2<String, Bundle, Unit> {
    public final int kind;
    public final OptionsFragment fragment;

    public OptionsResultListener(OptionsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // functions.ResultHandler
    public final Unit invoke(String obj, Bundle obj2) {
        Unit unitValue = Unit.INSTANCE;
        int i2 = this.kind;
        OptionsFragment optionsFragment = this.fragment;
        switch (i2) {
            case 0:
                String str = (String) obj;
                Bundle bundle = (Bundle) obj2;
                // Bundle.getLong returns 0 when the key is missing, so a result without this key
                // is applied as a 0 timeout.
                long j = bundle.getLong("PICK_SERVER_FOP_TIMEOUT_KEY");
                PreferencesViewModel viewModel = optionsFragment.getModel();
                viewModel.stopServerAfterFileOperation(j);
                return unitValue;
            case 1:
                String str2 = (String) obj;
                Bundle bundle2 = (Bundle) obj2;
                long j2 = bundle2.getLong("PICK_SERVER_TIMEOUT_KEY");
                PreferencesViewModel viewModel2 = optionsFragment.getModel();
                viewModel2.stopServerAfterTimeout(j2);
                return unitValue;
            default:
                String str3 = (String) obj;
                Bundle bundle3 = (Bundle) obj2;
                // The theme is read under the request key itself, not a fixed key. If that key is
                // absent, getInt gives 0.
                int i7 = bundle3.getInt(str3);
                PreferencesViewModel viewModel3 = optionsFragment.getModel();
                viewModel3.changeTheme(i7);
                return unitValue;
        }
    }
}
