package com.evvitia.filesystems.user.auth;

import com.evvitia.filesystems.user.locker.LockMethod;

import app.resources4.StringIds;

/**
 * Describes an unlock prompt: the primary method, whether a fallback is allowed, and the fallback
 * method.
 */
public final class UnlockRequest extends AuthRequest {
    public final LockMethod lockMethod;
    public final boolean allowFallback;
    public final LockMethod fallbackMethod;
    /** The password field's hint, and the login button's text (Unlock, or OK for a lock setting's change). */
    public final int titleId = StringIds.IDS_Android_password_hint;
    public final int settingsLabelId;

    public UnlockRequest(LockMethod lockMethod, boolean allowFallback, LockMethod lockMethod2) {
        super(0);
        this.lockMethod = lockMethod;
        this.allowFallback = allowFallback;
        this.fallbackMethod = lockMethod2;
        this.settingsLabelId = lockMethod2 == null ? StringIds.IDS_Android_unlock_goodsync : StringIds.IDS_Btn_Ok;
    }

    /** The account password unlocks this request. */
    public boolean hasPasswordUnlockWay() {
        return lockMethod == LockMethod.Password;
    }

    /** Only biometrics unlock it (no password way): the login button hides, the account switch shows. */
    public boolean useByCmds() {
        return !hasPasswordUnlockWay() && allowFallback;
    }
}
