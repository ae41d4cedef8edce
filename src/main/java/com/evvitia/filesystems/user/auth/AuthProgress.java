/*
 * Turns the authentication prompts of a running operation into LiveData requests for the UI and
 * waits until the UI answers. onOTPRequest and requestGoogleAuthCode each build a request, post it
 * to authRequestLive, then wait on that request's DeferredResult and return the string the UI set.
 * onAuthCompleted marks the run finished and posts this progress to the completed event. Static
 * members hold one browser-OAuth request stream and one in-progress flag for the whole process,
 * shared by every instance. firstOtpRequest is true only until the first OTP request of each
 * instance.
 */
package com.evvitia.filesystems.user.auth;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvitia.filesystems.operations.OperationProgress;

public class AuthProgress extends OperationProgress {
    /**
     * Static and volatile, so one flag is shared by all instances and written without locks.
     */
    public static volatile boolean oAuthInBrowserInProgress;
    private final LiveData<AuthProgress> authCompletedEvent;
    private final MutableLiveData<AuthProgress> authCompletedSignal;
    private final LiveData<AuthRequest> authRequestLive;
    private final MutableLiveData<AuthRequest> authRequestLiveMutable;
    private volatile boolean authIsCompleted;
    /**
     * Starts true in the constructor and is cleared by the first onOTPRequest, so only that
     * request is marked first.
     */
    private volatile boolean firstOtpRequest;
    private boolean smsAvailable;
    /**
     * Static, so a browser request posted from any progress reaches every observer of
     * oAuthRequestInBrowser.
     */
    private static final MutableLiveData<OAuthInBrowserRequest> _oAuthRequestInBrowser = new MutableLiveData<>();
    public static final LiveData<OAuthInBrowserRequest> oAuthRequestInBrowser = _oAuthRequestInBrowser;

    public AuthProgress() {
        MutableLiveData<AuthRequest> requestLiveData = new MutableLiveData<>();
        this.authRequestLiveMutable = requestLiveData;
        this.authRequestLive = requestLiveData;
        MutableLiveData<AuthProgress> completedLiveData = new MutableLiveData<>();
        this.authCompletedSignal = completedLiveData;
        this.authCompletedEvent = completedLiveData;
        this.firstOtpRequest = true;
    }

    public static final void openOAuthUrlInBrowser(String str) {
        Intrinsics.checkNotNullParameter("url", str);
        // postValue may be called from any thread; if several URLs are posted before the main
        // thread runs, only the last is delivered.
        _oAuthRequestInBrowser.postValue(new OAuthInBrowserRequest(str));
    }

    public static final void setOAuthInProgress(boolean inProgress) {
        oAuthInBrowserInProgress = inProgress;
    }

    public final LiveData<AuthProgress> getAuthCompletedEvent() {
        return this.authCompletedEvent;
    }

    public final boolean getAuthIsCompleted() {
        return this.authIsCompleted;
    }

    public final LiveData<AuthRequest> getAuthRequestLive() {
        return this.authRequestLive;
    }

    public final MutableLiveData<AuthRequest> getAuthRequestLiveMutable() {
        return this.authRequestLiveMutable;
    }

    public final boolean getSmsAvailable() {
        return this.smsAvailable;
    }

    public final void onAuthCompleted() {
        this.authIsCompleted = true;
        // The flag is set before the post, so an observer that reads getAuthIsCompleted already
        // sees true.
        this.authCompletedSignal.postValue(this);
    }

    public final String onOTPRequest(String str, String str2) {
        Intrinsics.checkNotNullParameter("title", str);
        Intrinsics.checkNotNullParameter("prompt", str2);
        OtpRequest otpRequest = new OtpRequest(str, str2, this, this.firstOtpRequest);
        // Cleared after the request is built, so the first call passes true and every later call
        // on this instance passes false.
        this.firstOtpRequest = false;
        this.authRequestLiveMutable.postValue(otpRequest);
        // The returned value is the string the UI passed to setResult or cancel on this request.
        return (String) otpRequest.result.waitResult();
    }

    public final String requestGoogleAuthCode(String clientId, int fsType) {
        Intrinsics.checkNotNullParameter("clientId", clientId);
        // fsType 1 selects DRIVE; any other value, such as 0 or 2, selects PHOTOS.
        GoogleAuthRequest googleAuthRequest = new GoogleAuthRequest(clientId, fsType == 1 ? GoogleAuthRequest.GoogleFsType.DRIVE : GoogleAuthRequest.GoogleFsType.PHOTOS);
        this.authRequestLiveMutable.postValue(googleAuthRequest);
        // Waits the same way as onOTPRequest and returns the auth code string the UI supplies.
        return (String) googleAuthRequest.result.waitResult();
    }

    public final void setAuthIsCompleted(boolean authIsCompleted) {
        this.authIsCompleted = authIsCompleted;
    }

    public final void setSmsAvailable(boolean smsAvailable) {
        this.smsAvailable = smsAvailable;
    }
}
