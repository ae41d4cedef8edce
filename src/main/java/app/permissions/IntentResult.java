/*
 * Immutable value holding one activity result: the request code, the result code and the returned
 * intent. Equality and hashing cover all three fields, and a null intent is allowed.
 */
package app.permissions;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class IntentResult {
    public final Intent data;

    public final int requestCode;

    public final int resultCode;

    public IntentResult(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    /**
     * True when this result answers the request started with the given code; the result code and
     * the data are not checked.
     */
    public final boolean matchesRequestCode(int code) {
        return this.requestCode == code;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IntentResult)) {
            return false;
        } else {
            IntentResult result = (IntentResult) other;
            if (this.requestCode != result.requestCode) {
                return false;
            } else if (this.resultCode != result.resultCode) {
                return false;
            } else {
                // Null-aware comparison: two null intents are equal, and otherwise the intent's
                // own equals decides.
                return Intrinsics.areEqual(this.data, result.data);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Example: requestCode 2 and resultCode -1 with null data give 2*31-1 = 61, then 61*31+0 =
        // 1891.
        int hash = this.requestCode * 31 + this.resultCode;
        Intent data = this.data;
        int dataHash;
        if (data == null) {
            dataHash = 0;
        } else {
            dataHash = data.hashCode();
        }

        return hash * 31 + dataHash;
    }

    @Override
    public final String toString() {
        return "IntentResult(requestCode=" + this.requestCode + ", resultCode=" + this.resultCode + ", data=" + this.data + ')';
    }
}
