/*
 * A custom authentication request for the user account, carrying no data.
 */
package com.evvitia.filesystems.user.auth;

public final class UserAccountCustomAuthRequest extends AuthRequest {
    public UserAccountCustomAuthRequest() {
        super(0);
    }
}
