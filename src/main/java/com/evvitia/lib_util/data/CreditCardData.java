/*
 * Holds one credit-card entry as a Gson-mapped record, on top of the path, file type and save flag
 * it inherits from PasscardDataItem. Every constructor ends in the four-argument one, which checks
 * its arguments. Its implicit super call fills the inherited fields with their own defaults.
 * Setters for the reference fields refuse null, so code that goes through the constructors and
 * setters never stores null.
 */
package com.evvitia.lib_util.data;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class CreditCardData extends PasscardDataItem {
    @SerializedName("instanceName")
    @Expose
    private String instanceName;

    /**
     * Set to -1 when the object is built with no arguments; the setter accepts any int.
     */
    @SerializedName("instanceIndex")
    @Expose
    private int instanceIndex;

    @SerializedName("instanceSummary")
    @Expose
    private String instanceSummary;

    @SerializedName("type")
    @Expose
    private CreditCardType type;

    public final int getInstanceIndex() {
        return instanceIndex;
    }

    public final void setInstanceIndex(int instanceIndex) {
        this.instanceIndex = instanceIndex;
    }

    public final String getInstanceName() {
        return instanceName;
    }

    public final void setInstanceName(String instanceName) {
        Intrinsics.checkNotNullParameter(instanceName, "<set-?>");
        this.instanceName = instanceName;
    }

    public final String getInstanceSummary() {
        return instanceSummary;
    }

    public final void setInstanceSummary(String instanceSummary) {
        Intrinsics.checkNotNullParameter(instanceSummary, "<set-?>");
        this.instanceSummary = instanceSummary;
    }

    public final CreditCardType getType() {
        return type;
    }

    public final void setType(CreditCardType type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    // Each set bit in mask selects the default value for the matching parameter
    public CreditCardData(String instanceName, int instanceIndex, String instanceSummary, CreditCardType type, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask 15, as passed by the no-argument constructor, sets all four bits: bits 1 and 4 give
        // an empty name and summary, bit 2 gives index -1, and bit 8 gives CreditCardType.OTHER.
        this((mask & 1) != 0 ? "" : instanceName, (mask & 2) != 0 ? -1 : instanceIndex, (mask & 4) != 0 ? "" : instanceSummary, (mask & 8) != 0 ? CreditCardType.OTHER : type);
    }

    /**
     * Rejects null for the three reference arguments before any field is set; the int index is
     * stored as given.
     */
    public CreditCardData(String instanceName, int instanceIndex, String instanceSummary, CreditCardType type) {
        Intrinsics.checkNotNullParameter(instanceName, "instanceName");
        Intrinsics.checkNotNullParameter(instanceSummary, "instanceSummary");
        Intrinsics.checkNotNullParameter(type, "type");
        this.instanceName = instanceName;
        this.instanceIndex = instanceIndex;
        this.instanceSummary = instanceSummary;
        this.type = type;
    }

    public CreditCardData() {
        this(null, 0, null, null, 15, null);
    }

    @Override
    public String toString() {
        // Reads the path through the inherited getter, so a default instance prints as "path:
        // instanceName: instanceIndex:-1 instanceSummary: type:OTHER".
        return "path:" + getPath() + " instanceName:" + instanceName + " instanceIndex:" + instanceIndex + " instanceSummary:" + instanceSummary + " type:" + type;
    }
}
