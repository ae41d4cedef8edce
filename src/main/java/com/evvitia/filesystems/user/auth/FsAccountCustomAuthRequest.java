/*
 * A custom authentication request for one file-system account, identified by its non-null account
 * id.
 */
package com.evvitia.filesystems.user.auth;

import kotlin.jvm.internal.Intrinsics;

public final class FsAccountCustomAuthRequest extends AuthRequest {
    public final String accountId;

    public FsAccountCustomAuthRequest(String str) {
        super(0);
        Intrinsics.checkNotNullParameter("accountId", str);
        this.accountId = str;
    }
}
