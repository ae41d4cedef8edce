/*
 * Holds a one-time-password secret on top of the URL and item fields of UrlDataItem; it is built
 * like Login but has no user id.
 */
package com.evvitia.lib_util.data;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class TotpItem extends UrlDataItem {
    @SerializedName("totpSecret")
    @Expose
    private String totpSecret;

    public TotpItem() {
        // Mask 1 selects the default, so the secret starts as an empty string; the implicit super
        // call gives the inherited URLs and path empty values too.
        this(null, 1, null);
    }

    public final String getTotpSecret() {
        return this.totpSecret;
    }

    public final void setTotpSecret(String totpSecret) {
        Intrinsics.checkNotNullParameter(totpSecret, "<set-?>");
        this.totpSecret = totpSecret;
    }

    // Each set bit in mask selects the default value for the matching parameter
    public TotpItem(String totpSecret, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? "" : totpSecret);
    }

    public TotpItem(String totpSecret) {
        Intrinsics.checkNotNullParameter(totpSecret, "totpSecret");
        this.totpSecret = totpSecret;
    }
}
