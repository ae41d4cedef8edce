/*
 * Immutable snapshot of the security preference screen: a checked flag for password; checked,
 * enabled and summary for PIN; and visible, checked, enabled and summary for biometrics. Value
 * equality covers all eight fields, so two states built from the same inputs compare equal.
 */
package app.security;

import kotlin.jvm.internal.Intrinsics;

public final class SecurityPreferencesViewState {
    public final boolean passwordPrefChecked;
    public final boolean pinPrefChecked;
    public final boolean pinPrefEnabled;
    /**
     * The constructor and equals accept null here, but hashCode calls hashCode on it, so a null
     * summary makes hashCode throw NullPointerException; the same holds for biometricsPrefSummary.
     */
    public final String pinPrefSummary;
    public final boolean biometricsPrefVisible;
    public final boolean biometricsPrefChecked;
    public final boolean biometricsPrefEnabled;
    public final String biometricsPrefSummary;

    public SecurityPreferencesViewState(boolean passwordPrefChecked, boolean pinPrefChecked, boolean pinPrefEnabled, String pinPrefSummary, boolean biometricsPrefVisible, boolean biometricsPrefChecked, boolean biometricsPrefEnabled, String biometricsPrefSummary) {
        this.passwordPrefChecked = passwordPrefChecked;
        this.pinPrefChecked = pinPrefChecked;
        this.pinPrefEnabled = pinPrefEnabled;
        this.pinPrefSummary = pinPrefSummary;
        this.biometricsPrefVisible = biometricsPrefVisible;
        this.biometricsPrefChecked = biometricsPrefChecked;
        this.biometricsPrefEnabled = biometricsPrefEnabled;
        this.biometricsPrefSummary = biometricsPrefSummary;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SecurityPreferencesViewState)) {
            return false;
        }
        SecurityPreferencesViewState securityPreferencesViewState = (SecurityPreferencesViewState) obj;
        // Booleans compare with ==, summaries with Intrinsics.areEqual, which treats two nulls as
        // equal and does not throw on null.
        return this.passwordPrefChecked == securityPreferencesViewState.passwordPrefChecked && this.pinPrefChecked == securityPreferencesViewState.pinPrefChecked && this.pinPrefEnabled == securityPreferencesViewState.pinPrefEnabled && Intrinsics.areEqual(this.pinPrefSummary, securityPreferencesViewState.pinPrefSummary) && this.biometricsPrefVisible == securityPreferencesViewState.biometricsPrefVisible && this.biometricsPrefChecked == securityPreferencesViewState.biometricsPrefChecked && this.biometricsPrefEnabled == securityPreferencesViewState.biometricsPrefEnabled && Intrinsics.areEqual(this.biometricsPrefSummary, securityPreferencesViewState.biometricsPrefSummary);
    }

    public final int hashCode() {
        // Each boolean maps to 1231 or 1237, as Boolean.hashCode does, and fields enter in
        // declaration order with factor 31: with the three leading flags all true the chain starts
        // at ((1231*31+1231)*31+1231)*31, then the PIN summary hash is added before the biometrics
        // flags continue it.
        return this.biometricsPrefSummary.hashCode() + ((((((((this.pinPrefSummary.hashCode() + ((((((this.passwordPrefChecked ? 1231 : 1237) * 31) + (this.pinPrefChecked ? 1231 : 1237)) * 31) + (this.pinPrefEnabled ? 1231 : 1237)) * 31)) * 31) + (this.biometricsPrefVisible ? 1231 : 1237)) * 31) + (this.biometricsPrefChecked ? 1231 : 1237)) * 31) + (this.biometricsPrefEnabled ? 1231 : 1237)) * 31);
    }

    public final String toString() {
        return "SecurityPreferencesViewState(passwordPrefChecked=" + this.passwordPrefChecked + ", pinPrefChecked=" + this.pinPrefChecked + ", pinPrefEnabled=" + this.pinPrefEnabled + ", pinPrefSummary=" + this.pinPrefSummary + ", biometricsPrefVisible=" + this.biometricsPrefVisible + ", biometricsPrefChecked=" + this.biometricsPrefChecked + ", biometricsPrefEnabled=" + this.biometricsPrefEnabled + ", biometricsPrefSummary=" + this.biometricsPrefSummary + ")";
    }
}
