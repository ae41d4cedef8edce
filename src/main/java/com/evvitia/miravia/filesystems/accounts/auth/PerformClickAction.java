/*
 * Wraps a programmatic click on the binding's auth button as a no-argument function, so invoking
 * it runs whatever click listener the button has, as a tap would.
 */
package com.evvitia.miravia.filesystems.accounts.auth;

import com.evvitia.miravia.databinding.FAuthBasicBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PerformClickAction implements Function0<Unit> {
    public final FAuthBasicBinding binding;

    public PerformClickAction(FAuthBasicBinding fAuthBasicBinding) {
        this.binding = fAuthBasicBinding;
    }

    @Override
    public final Unit invoke() {
        this.binding.authButton.performClick();
        return Unit.INSTANCE;
    }
}
