/*
 * Gson data holder for a wear icon made of a domain string and an icon string. @Keep shields it
 * from code shrinking. The domain can be changed later, but the icon is fixed at construction.
 */
package com.evvitia.lib_util.wearcommon;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class RfWearIcon {

    @Expose
    @SerializedName("domain")
    private String domain;
    @Expose
    @SerializedName("icon")
    private final String icon;

    public final String getDomain() {
        return this.domain;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final void setDomain(String domain) {
        this.domain = domain;
    }

    public RfWearIcon(String domain, String icon) {
        this.domain = domain;
        this.icon = icon;
    }

    /**
     * Both fields default to empty strings.
     */
    public RfWearIcon() {
        this("", "");
    }
}
