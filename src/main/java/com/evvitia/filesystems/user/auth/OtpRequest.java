package com.evvitia.filesystems.user.auth;

public final class OtpRequest extends AuthRequest {
    public final String prompt;
    public final AuthProgress progress;
    public final boolean firstRequest;

    /**
     * The title argument is not stored. Only the prompt is kept.
     */
    public OtpRequest(String str, String str2, AuthProgress authProgress, boolean z) {
        super(0);
        this.prompt = str2;
        this.progress = authProgress;
        this.firstRequest = z;
    }
}
