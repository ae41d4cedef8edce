/*
 * Holds a login entry: a user id and a one-time-password secret, added to the URLs and item fields
 * inherited from UrlDataItem and PasscardDataItem. Every constructor ends in the two-argument one.
 * Its implicit super call gives the inherited fields their empty defaults.
 */
package com.evvitia.lib_util.data;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Login extends UrlDataItem {
    @SerializedName("totpSecret")
    @Expose
    private String totpSecret;

    @SerializedName("userId")
    @Expose
    private String userId;

    public Login() {
        // Mask 3 sets both bits, so userId and totpSecret both start as empty strings.
        this(null, null, 3, null);
    }

    public final String getTotpSecret() {
        return this.totpSecret;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setTotpSecret(String totpSecret) {
        Intrinsics.checkNotNullParameter(totpSecret, "<set-?>");
        this.totpSecret = totpSecret;
    }

    public final void setUserId(String userId) {
        Intrinsics.checkNotNullParameter(userId, "<set-?>");
        this.userId = userId;
    }

    // Each set bit in mask selects the default value for the matching parameter
    public Login(String userId, String totpSecret, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? "" : userId, (mask & 2) != 0 ? "" : totpSecret);
    }

    /**
     * Rejects null for either argument; neither value is checked for format.
     */
    public Login(String userId, String totpSecret) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(totpSecret, "totpSecret");
        this.userId = userId;
        this.totpSecret = totpSecret;
    }
}
