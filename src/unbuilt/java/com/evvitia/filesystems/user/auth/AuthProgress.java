package com.evvitia.filesystems.user.auth;

import T7.f_2;

import authprogress.Companion;

import androidx.lifecycle.D_2;
import androidx.lifecycle.G_2;
import androidx.lifecycle.H_2;

import com.evvitia.filesystems.operations.OperationProgress;

/**
 * Tracks one authentication run and publishes requests that need user input. The requesting
 * methods return only the answer set on each request's result.
 */
public class AuthProgress extends OperationProgress {
    public static volatile boolean oAuthInBrowserInProgress;
    private final D_2 authCompletedEvent;
    private final H_2 authCompletedSignal;
    private final D_2 authRequestLive;
    private final G_2 authRequestLiveMutable;
    private volatile boolean authIsCompleted;
    private volatile boolean firstOtpRequest;
    private boolean smsAvailable;
    public static final Companion Companion = new Companion();
    /**
     * This is static, so browser OAuth requests from every instance go to the same observers.
     */
    private static final H_2 _oAuthRequestInBrowser = new H_2();
    public static final D_2 oAuthRequestInBrowser = _oAuthRequestInBrowser;

    public AuthProgress() {
        G_2 requestLiveData = new G_2();
        this.authRequestLiveMutable = requestLiveData;
        this.authRequestLive = requestLiveData;
        H_2 completedLiveData = new H_2();
        this.authCompletedSignal = completedLiveData;
        this.authCompletedEvent = completedLiveData;
        // Only the first OTP prompt of each run is flagged as first.
        this.firstOtpRequest = true;
    }

    public static final void openOAuthUrlInBrowser(String str) {
        f_2.e("url", str);
        _oAuthRequestInBrowser.k(new OAuthInBrowserRequest(str));
    }

    public static final void setOAuthInProgress(boolean z) {
        oAuthInBrowserInProgress = z;
    }

    public final D_2 getAuthCompletedEvent() {
        return this.authCompletedEvent;
    }

    public final boolean getAuthIsCompleted() {
        return this.authIsCompleted;
    }

    public final D_2 getAuthRequestLive() {
        return this.authRequestLive;
    }

    public final G_2 getAuthRequestLiveMutable() {
        return this.authRequestLiveMutable;
    }

    public final boolean getSmsAvailable() {
        return this.smsAvailable;
    }

    /**
     * The flag is set before signalling, so observers reading getAuthIsCompleted already see true.
     */
    public final void onAuthCompleted() {
        this.authIsCompleted = true;
        this.authCompletedSignal.k(this);
    }

    public final String onOTPRequest(String str, String str2) {
        f_2.e("title", str);
        f_2.e("prompt", str2);
        OtpRequest otpRequest = new OtpRequest(str, str2, this, this.firstOtpRequest);
        // Later prompts in this run are created with firstRequest false.
        this.firstOtpRequest = false;
        this.authRequestLiveMutable.k(otpRequest);
        // The returned code is whatever the UI passes back through this request's result.
        return (String) otpRequest.result.await();
    }

    public final String requestGoogleAuthCode(String str, int i) {
        f_2.e("clientId", str);
        // Type code 1 selects Drive. Any other value, such as 0 or 2, selects Photos.
        GoogleAuthRequest googleAuthRequest = new GoogleAuthRequest(str, i == 1 ? GoogleAuthRequest.GoogleFsType.DRIVE : GoogleAuthRequest.GoogleFsType.PHOTOS);
        this.authRequestLiveMutable.k(googleAuthRequest);
        return (String) googleAuthRequest.result.await();
    }

    public final void setAuthIsCompleted(boolean z) {
        this.authIsCompleted = z;
    }

    public final void setSmsAvailable(boolean z) {
        this.smsAvailable = z;
    }
}
