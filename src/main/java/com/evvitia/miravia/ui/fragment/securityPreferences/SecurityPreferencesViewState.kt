/*
 * Holds the display state of a security preferences screen: checked flags for password, PIN and
 * biometrics, enabled flags and summaries for PIN and biometrics, and a visibility flag for
 * biometrics. Equality, hashing and string form are written by hand with field-by-field value
 * semantics, so two states built from the same eight values compare equal and hash alike. Adding
 * or removing a property means updating all three methods together.
 */
package com.evvitia.miravia.ui.fragment.securityPreferences

class SecurityPreferencesViewState(
    val passwordPrefChecked: Boolean,
    val pinPrefChecked: Boolean,
    val pinPrefEnabled: Boolean,
    val pinPrefSummary: String,
    val biometricsPrefVisible: Boolean,
    val biometricsPrefChecked: Boolean,
    val biometricsPrefEnabled: Boolean,
    val biometricsPrefSummary: String,
) {

    /**
     * Identity short-circuits; otherwise every property is compared in declaration order and the
     * first difference returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SecurityPreferencesViewState) return false

        if (passwordPrefChecked != other.passwordPrefChecked) return false
        if (pinPrefChecked != other.pinPrefChecked) return false
        if (pinPrefEnabled != other.pinPrefEnabled) return false
        if (pinPrefSummary != other.pinPrefSummary) return false
        if (biometricsPrefVisible != other.biometricsPrefVisible) return false
        if (biometricsPrefChecked != other.biometricsPrefChecked) return false
        if (biometricsPrefEnabled != other.biometricsPrefEnabled) return false
        if (biometricsPrefSummary != other.biometricsPrefSummary) return false

        return true
    }

    // Booleans contribute 1 or 0, like a data class
    override fun hashCode(): Int {
        // Example: with passwordPrefChecked true, pinPrefChecked false and pinPrefEnabled true,
        // result goes 1, then 31, then 31*31+1 = 962 before the summary hash is mixed in.
        var result = if (passwordPrefChecked) 1 else 0
        result = 31 * result + if (pinPrefChecked) 1 else 0
        result = 31 * result + if (pinPrefEnabled) 1 else 0
        result = 31 * result + pinPrefSummary.hashCode()
        result = 31 * result + if (biometricsPrefVisible) 1 else 0
        result = 31 * result + if (biometricsPrefChecked) 1 else 0
        result = 31 * result + if (biometricsPrefEnabled) 1 else 0
        result = 31 * result + biometricsPrefSummary.hashCode()
        return result
    }

    /**
     * Summaries are interpolated as they are, without quotes.
     */
    override fun toString(): String {
        return "SecurityPreferencesViewState(passwordPrefChecked=$passwordPrefChecked, pinPrefChecked=$pinPrefChecked, pinPrefEnabled=$pinPrefEnabled, pinPrefSummary=$pinPrefSummary, biometricsPrefVisible=$biometricsPrefVisible, biometricsPrefChecked=$biometricsPrefChecked, biometricsPrefEnabled=$biometricsPrefEnabled, biometricsPrefSummary=$biometricsPrefSummary)"
    }
}
