/*
 * Checks whether biometric authentication can run and runs a prompt whose outcome arrives later
 * through LiveData. getAvailability asks BiometricManager and maps its result onto Availability.
 * authenticate builds a BiometricPrompt and hands back a fresh MutableLiveData. The private
 * PromptCallback fills that LiveData with a Success or with a LoadError wrapping a
 * BiometricsException. Callers can pass that exception's code to isUserCancelled to tell a
 * dismissal apart from a real failure.
 */
package com.evvitia.miravia.api.locker;

import android.content.Context;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvitia.miravia.api.logs.Logger;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.evvitia.filesystems.util.lifecycle.LoadError;
import com.evvitia.filesystems.util.lifecycle.Success;

public final class BiometricAuthenticator {
    // Error codes 10 and 13 mean the user dismissed the prompt
    public final boolean isUserCancelled(int errorCode) {
        return errorCode == 10 || errorCode == 13;
    }

    /**
     * Holds the same LiveData that authenticate returned, so callbacks fired by the prompt reach
     * the caller's observers.
     */
    private static final class PromptCallback extends BiometricPrompt.AuthenticationCallback {
        private final MutableLiveData publisher;

        public PromptCallback(MutableLiveData publisher) {
            this.publisher = publisher;
        }

        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            super.onAuthenticationError(errorCode, errString);
            String msg = errString.toString();
            Logger.debug("Browser:", msg);
            // The raw error code is kept beside the message so observers can pass getErrorCode to
            // isUserCancelled.
            Exception exception = new BiometricsException(errorCode, msg);
            publisher.setValue(new LoadError<>(exception, null));
        }

        @Override
        public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);
            // A success carries no data, only Unit, and the AuthenticationResult is not forwarded.
            publisher.setValue(new Success<>(Unit.INSTANCE));
        }

    }

    public enum Availability
    {
        Ok,
        NotReadyNow,
        NotEnrolled,
        NotWorking;

        private static final EnumEntries<Availability> ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    /**
     * The three named codes map one-to-one, and any other result from canAuthenticate becomes
     * NotWorking.
     */
    public final Availability getAvailability(Context context) {
        int res = BiometricManager.from(context).canAuthenticate();
        switch (res) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                return Availability.Ok;
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                return Availability.NotReadyNow;
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                return Availability.NotEnrolled;
            default:
                return Availability.NotWorking;
        }
    }

    public final LiveData authenticate(FragmentActivity activity, String titleText,
                                       String cancelText) {
        // The main executor makes the callbacks run on the main thread, where
        // MutableLiveData.setValue is allowed.
        Executor executor = ContextCompat.getMainExecutor(activity);
        // With confirmation not required, passive biometrics such as face can finish without an
        // extra confirm tap.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(titleText)
                .setNegativeButtonText(cancelText)
                .setConfirmationRequired(false)
                .build();
        // Each call gets a new LiveData that holds no value until the prompt reports success or
        // error.
        MutableLiveData listener = new MutableLiveData();
        BiometricPrompt biometricPrompt = new BiometricPrompt(activity, executor, new PromptCallback(listener));
        biometricPrompt.authenticate(promptInfo);
        return listener;
    }

    public static final class BiometricsException extends Exception {
        private final int errorCode;

        public BiometricsException(int errorCode, String message) {
            super(message);
            this.errorCode = errorCode;
        }

        public final int getErrorCode() {
            return this.errorCode;
        }
    }
}
