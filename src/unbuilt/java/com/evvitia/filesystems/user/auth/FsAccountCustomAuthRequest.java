package com.evvitia.filesystems.user.auth;

import T7.f_2;

/**
 * A request tied to one file-system account, identified by its id.
 */
public final class FsAccountCustomAuthRequest extends AuthRequest {
    public final String accountId;

    public FsAccountCustomAuthRequest(String str) {
        super(0);
        f_2.e("accountId", str);
        this.accountId = str;
    }
}
