package com.evvitia.filesystems.user.auth;

import com.evvitia.filesystems.user.locker.LockMethod;

/**
 * Describes an unlock prompt: the primary method, whether a fallback is allowed, and the fallback
 * method.
 */
public final class UnlockRequest extends AuthRequest {
    public final LockMethod lockMethod;
    public final boolean allowFallback;
    public final LockMethod fallbackMethod;

    public UnlockRequest(LockMethod lockMethod, boolean z, LockMethod lockMethod2) {
        super(0);
        this.lockMethod = lockMethod;
        this.allowFallback = z;
        this.fallbackMethod = lockMethod2;
    }
}
