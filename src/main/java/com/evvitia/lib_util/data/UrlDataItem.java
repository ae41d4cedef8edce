/*
 * Adds two URL strings to the item fields of PasscardDataItem and is the parent of Login and
 * TotpItem. The no-argument constructor goes through the masked one to the checking two-argument
 * one. That constructor's implicit super call sets the inherited fields to their defaults.
 */
package com.evvitia.lib_util.data;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class UrlDataItem extends PasscardDataItem {
    @SerializedName("gotoUrl")
    @Expose
    private String gotoUrl;

    @SerializedName("matchUrl")
    @Expose
    private String matchUrl;

    public UrlDataItem() {
        // Mask 3 sets both bits, so gotoUrl and matchUrl start as empty strings.
        this(null, null, 3, null);
    }

    public final String getGotoUrl() {
        return this.gotoUrl;
    }

    public final String getMatchUrl() {
        return this.matchUrl;
    }

    public final void setGotoUrl(String gotoUrl) {
        Intrinsics.checkNotNullParameter(gotoUrl, "<set-?>");
        this.gotoUrl = gotoUrl;
    }

    public final void setMatchUrl(String matchUrl) {
        Intrinsics.checkNotNullParameter(matchUrl, "<set-?>");
        this.matchUrl = matchUrl;
    }

    // Each set bit in mask selects the default value for the matching parameter
    public UrlDataItem(String gotoUrl, String matchUrl, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? "" : gotoUrl, (mask & 2) != 0 ? "" : matchUrl);
    }

    /**
     * Both URLs must be non-null; their content is stored without any format check.
     */
    public UrlDataItem(String gotoUrl, String matchUrl) {
        Intrinsics.checkNotNullParameter(gotoUrl, "gotoUrl");
        Intrinsics.checkNotNullParameter(matchUrl, "matchUrl");
        this.gotoUrl = gotoUrl;
        this.matchUrl = matchUrl;
    }
}
