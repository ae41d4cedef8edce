package com.evvitia.miravia.filesystems.accounts.auth;

import app.viewbinding.FAuthBasicBinding;

/**
 * Taps the auth button in code, so the same field checks run as for a real tap.
 */
public final class PerformClickAction implements S7.a_2 {
    public final FAuthBasicBinding binding;

    public PerformClickAction(FAuthBasicBinding fAuthBasicBinding) {
        this.binding = fAuthBasicBinding;
    }

    @Override // S7.a_2
    public final Object a() {
        this.binding.authButton.performClick();
        return E7.e_2.a;
    }
}
