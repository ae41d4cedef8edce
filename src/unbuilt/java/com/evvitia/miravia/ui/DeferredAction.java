/*
 * A Function0 that runs one of three deferred actions, chosen by kind, against the target object
 * given at construction. Kind 0 wraps a GsBaseFragment in a new FragmentNavigation and returns it.
 * Kind 1 cancels an AuthProgress. Any other kind checks a GsActivityViewModel's lock manager
 * before emitting a logoff event. Every kind except 0 returns Unit.
 */
package com.evvitia.miravia.ui;

import functions.Function0;

import reflect.KProperty;

import internal.Intrinsics;

import app.lock.LockStateManager;
import kotlin.Unit;

import com.evvitia.filesystems.user.auth.AuthProgress;
import com.evvitia.filesystems.util.navigation.FragmentNavigation;

public final class DeferredAction implements Function0 {
    public final int kind;
    /**
     * Its runtime type must match kind, since each branch casts it; a mismatch throws
     * ClassCastException.
     */
    public final Object target;

    public DeferredAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Unit unitValue = Unit.instance;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                KProperty[] kPropertyArr = GsBaseFragment.$$delegatedProperties;
                return new FragmentNavigation((GsBaseFragment) obj);
            case 1:
                ((AuthProgress) obj).cancel();
                return unitValue;
            default:
                GsActivityViewModel gsActivityViewModel = (GsActivityViewModel) obj;
                LockStateManager lockStateManager = gsActivityViewModel.appLocker;
                // An unset appLocker ends the call with an exception, so no logoff is emitted.
                if (lockStateManager == null) {
                    Intrinsics.i("appLocker");
                    throw null;
                }
                // The logoff event is emitted only when no lock is required.
                if (!lockStateManager.isLockRequired()) {
                    gsActivityViewModel.logoffEvents.emit(unitValue);
                    break;
                }
                break;
        }
        return unitValue;
    }
}
