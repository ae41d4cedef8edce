/*
 * Adapts a one-argument function for the PIN view model. The argument is cast to String and
 * passed, with the view model, into a new PinUnlockerViewModel$pinRow$1$1, which is handed to
 * k_2.i.
 */
package com.evvitia.miravia.api.locker.pin;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.k_2;

import scheduler.D_2;

public final class PinUnlockerCallback implements Function1 {
    public final PinUnlockerViewModel viewModel;

    public PinUnlockerCallback(PinUnlockerViewModel pinUnlockerViewModel) {
        this.viewModel = pinUnlockerViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An argument that is not a String throws ClassCastException here.
        return k_2.i(D_2.a, new PinUnlockerViewModel$pinRow$1$1(this.viewModel, (String) obj, null), 2);
    }
}
