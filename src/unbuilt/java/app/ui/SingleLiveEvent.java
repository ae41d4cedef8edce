package app.ui;

import androidx.lifecycle.G_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent extends G_2 {
    // Set when a new value arrives; cleared once the observer has been notified.
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override // androidx.lifecycle.G_2
    public final void e(LifecycleOwner owner, Observer observer) {
        Intrinsics.e("owner", owner);
        // This is only a warning; the observer is still registered below.
        if (this.c > 0) {
            Logger.log("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        // Every wrapper shares the one pending flag, so the first to see a value clears it and the
        // others skip that value.
        super.e(owner, new ChangeObserver(0, this, observer));
    }

    @Override // androidx.lifecycle.G_2
    public final void j(Object obj) {
        // The flag is set before forwarding so that the wrapper finds it set when the value is
        // dispatched.
        this.pending.set(true);
        super.j(obj);
    }
}
