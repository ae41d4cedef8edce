/*
 * Fragment-result callback for the options screen. kind, fixed at construction, picks which result
 * it expects and which view-model call it makes. Kind 0 reads a timeout for stopping the server
 * after a file operation, kind 1 a timeout for stopping it after a set time, and any other kind a
 * theme id.
 */
package com.evvitia.miravia.app.preferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.os.Bundle;

public final class OptionsResultListener implements Function2<String, Bundle, Unit> {
    public final int kind;
    public final OptionsFragment fragment;

    public OptionsResultListener(OptionsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(String requestKey, Bundle result) {
        Unit unitValue = Unit.INSTANCE;
        OptionsFragment optionsFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // Bundle.getLong gives 0 when the key is absent, so a result without it passes a
                // zero timeout.
                long timeout = result.getLong("PICK_SERVER_FOP_TIMEOUT_KEY");
                PreferencesViewModel viewModel = optionsFragment.getModel();
                viewModel.stopServerAfterFileOperation(timeout);
                return unitValue;
            case 1:
                long timeout2 = result.getLong("PICK_SERVER_TIMEOUT_KEY");
                PreferencesViewModel viewModel2 = optionsFragment.getModel();
                viewModel2.stopServerAfterTimeout(timeout2);
                return unitValue;
            default:
                // The theme is stored under the request key itself, so the sender must use the
                // same string for both.
                int theme = result.getInt(requestKey);
                PreferencesViewModel viewModel3 = optionsFragment.getModel();
                viewModel3.changeTheme(theme);
                return unitValue;
        }
    }
}
