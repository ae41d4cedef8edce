/*
 * A one-time-code prompt holding its prompt text, the progress that posted it, and whether it is
 * that progress's first OTP request.
 */
package com.evvitia.filesystems.user.auth;

public final class OtpRequest extends AuthRequest {
    public final String prompt;
    public final AuthProgress progress;
    public final boolean firstRequest;

    public OtpRequest(String str, String prompt, AuthProgress authProgress, boolean firstRequest) {
        super(0);
        this.prompt = prompt;
        this.progress = authProgress;
        this.firstRequest = firstRequest;
    }
}
