/*
 * Carries a Google sign-in request with its client id and whether Drive or Photos is targeted.
 */
package com.evvitia.filesystems.user.auth;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class GoogleAuthRequest extends AuthRequest {
    private final GoogleFsType fsType;
    private final String clientId;

    public GoogleAuthRequest(String clientId, GoogleFsType googleFsType) {
        // Every Google request passes 0 to AuthRequest, whichever GoogleFsType is chosen.
        super(0);
        this.clientId = clientId;
        this.fsType = googleFsType;
    }

    public final String getClientId() {
        return this.clientId;
    }

    public final GoogleFsType getFsType() {
        return this.fsType;
    }

    public enum GoogleFsType {
        DRIVE,
        PHOTOS;

        private static final EnumEntries<GoogleFsType> entries = EnumEntriesKt.enumEntries(values());
    }
}
