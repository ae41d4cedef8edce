/*
 * A basic-credentials request for one file-system account, holding the account id and an error
 * message; neither may be null.
 */
package com.evvitia.filesystems.user.auth;

import kotlin.jvm.internal.Intrinsics;

public final class FsAccountBasicAuthRequest extends AuthRequest {
    public final String accountId;
    public final String errorMessage;

    public FsAccountBasicAuthRequest(String str, String str2) {
        super(0);
        Intrinsics.checkNotNullParameter("accountId", str);
        Intrinsics.checkNotNullParameter("errorMessage", str2);
        this.accountId = str;
        this.errorMessage = str2;
    }
}
