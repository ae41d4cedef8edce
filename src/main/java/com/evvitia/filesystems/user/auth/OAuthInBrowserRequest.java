/*
 * A request to open the given URL in a browser for OAuth.
 */
package com.evvitia.filesystems.user.auth;

public final class OAuthInBrowserRequest extends AuthRequest {
    public final String url;

    public OAuthInBrowserRequest(String url) {
        super(0);
        this.url = url;
    }
}
