/*
 * A basic authentication request for the user account, carrying no data.
 */
package com.evvitia.filesystems.user.auth;

public final class UserAccountBasicAuthRequest extends AuthRequest {
    public UserAccountBasicAuthRequest() {
        super(0);
    }
}
