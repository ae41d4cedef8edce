/*
 * Derives the app's lock state from AppPreferences and a volatile in-memory unlocked flag. Every
 * preference read and write goes through a delegated property paired with a fixed slot of
 * AppPreferences.delegatedProperties (21 password, 22 biometric, 23 PIN code, 24 PIN failure
 * flag), so each index must stay matched to its property. isLockRequired combines the flag, the
 * password setting and the account's sign-in state, while onPasswordUnlocked sets the flag and may
 * clear every lock setting. This class only ever sets the flag to true.
 */
package app.lock;

import app.helpers.BiometricHelper;

import app.preferences.AppPreferences;

import app.reflection.OptionsTab;

import app.runtime.ArgumentChecks;

import app.server.ServerApi;

import com.evvitia.filesystems.user.account.UserAccountManager;
import com.evvitia.filesystems.user.auth.UnlockRequest;
import com.evvitia.filesystems.user.locker.LockMethod;

public final class LockStateManager {
    /**
     * Holds the UserAccountManager passed in; isLockRequired uses it only for isSignedIn.
     */
    public final UserAccountManager isAutoLockEnabled;
    public final AppPreferences preferences;
    /**
     * volatile so that a true written on one thread is seen by isLockRequired on another.
     */
    public volatile boolean unlocked;
    public final ServerApi api;

    public LockStateManager(UserAccountManager userAccountManager, BiometricHelper biometricHelper, AppPreferences appPreferences, ServerApi serverApi) {
        ArgumentChecks.checkParameterNotNull("userAccountStorage", userAccountManager);
        ArgumentChecks.checkParameterNotNull("preferences", appPreferences);
        ArgumentChecks.checkParameterNotNull("api", serverApi);
        this.isAutoLockEnabled = userAccountManager;
        this.preferences = appPreferences;
        this.api = serverApi;
    }

    public final boolean isBiometricLockEnabled() {
        AppPreferences preferences = this.preferences;
        return (Boolean) preferences.biometricLockEnabled.getValue(preferences, AppPreferences.delegatedProperties[22]);
    }

    public final boolean isPasswordEnabled() {
        AppPreferences preferences = this.preferences;
        return (Boolean) preferences.passwordLockEnabled.getValue(preferences, AppPreferences.delegatedProperties[21]);
    }

    public final LockMethod getLockMethod() {
        AppPreferences preferences = this.preferences;
        OptionsTab[] properties = AppPreferences.delegatedProperties;
        // A stored PIN takes precedence unless the PIN lock has been flagged as failed.
        if (((String) preferences.pinCode.getValue(preferences, properties[23])).length() > 0 && !(Boolean) preferences.pinLockFailed.getValue(preferences, properties[24])) {
            return LockMethod.PIN;
        }
        // Without a usable PIN the password setting decides, and the biometric flag plays no part.
        // Example: an empty pinCode with the password enabled gives Password, and a non-empty PIN
        // with pinLockFailed true also falls through to this line.
        return isPasswordEnabled() ? LockMethod.Password : LockMethod.None;
    }

    public final void onPasswordUnlocked(UnlockRequest unlockRequest) {
        LockMethod lockMethod = unlockRequest.lockMethod;
        LockMethod fallbackMethod = unlockRequest.fallbackMethod;
        boolean allowFallback = unlockRequest.allowFallback;
        com.bumptech.glide.c_2.g("APP:", "after password unlocked: " + lockMethod + ", " + fallbackMethod + ", " + allowFallback + " ");
        this.unlocked = true;
        AppPreferences preferences = this.preferences;
        OptionsTab[] properties = AppPreferences.delegatedProperties;
        // Any successful password unlock clears the PIN failure flag, so a stored PIN becomes the
        // method getLockMethod reports again.
        preferences.pinLockFailed.setValue(preferences, properties[24], Boolean.FALSE);
        // With no fallback method, only the flag changes above are applied.
        if (fallbackMethod == null) {
            return;
        }
        switch (fallbackMethod) {
            case None:
                // Switching to no lock clears every stored lock setting.
                preferences.passwordLockEnabled.setValue(preferences, properties[21], Boolean.FALSE);
                preferences.pinCode.setValue(preferences, properties[23], "");
                preferences.biometricLockEnabled.setValue(preferences, properties[22], Boolean.FALSE);
                this.unlocked = true;
                preferences.pinLockFailed.setValue(preferences, properties[24], Boolean.FALSE);
                return;
            // Password and PIN are rejected as fallbacks, but the unlocked flag and the cleared
            // failure flag were already written before the throw and stay set.
            case Password:
                throw new IllegalStateException("Redundant password unlock to set new password lock");
            case PIN:
                throw new IllegalStateException("Password lock is not required to enable pin lock");
            default:
                return;
        }
    }

    public final boolean isLockRequired() {
        // Only the password setting counts here, so a PIN alone never makes a lock required.
        // Example: a fresh instance with the password enabled and a signed-in account requires a
        // lock; after onPasswordUnlocked it does not.
        return !this.unlocked && isPasswordEnabled() && this.isAutoLockEnabled.isSignedIn();
    }
}
