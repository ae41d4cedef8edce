/*
 * Enumerates the group kinds an identity record is split into, each with a display string, and
 * maps a string back to its constant. The strings match GroupType's group names for the shared
 * kinds, but Summary and App Upload exist only here. The companion's search, reached through
 * fromValue, falls back to RF_STD_GROUP_SUMMARY.
 */
package com.evvitia.lib_util.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public enum IdentityGroupType {
    RF_STD_GROUP_SUMMARY("Summary"),
    RF_STD_GROUP_PERSON("Person"),
    RF_STD_GROUP_PASSPORT("Passport"),
    RF_STD_GROUP_BUSINESS("Business"),
    RF_STD_GROUP_LOCATION("Location"),
    RF_STD_GROUP_CREDIT_CARD("Credit Card"),
    RF_STD_GROUP_BANK_ACCOUNT("Bank Account"),
    RF_STD_GROUP_DEFAULT_PASSWORD("Default Password"),
    RF_STD_GROUP_CAR("Car"),
    RF_STD_GROUP_APP_UPLOAD("App Upload"),
    RF_STD_GROUP_CUSTOM("Custom");

    private static final EnumEntries<IdentityGroupType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final IdentityGroupTypeCompanion Companion = new IdentityGroupTypeCompanion(null);
    private final String value;

    private IdentityGroupType(String value) {
        this.value = value;
    }

    public static EnumEntries<IdentityGroupType> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }

    @SerializedName("fromValue")
    public static final IdentityGroupType fromValue(String inputVal) {
        return Companion.findByValue(inputVal);
    }

    public static final class IdentityGroupTypeCompanion {
        private IdentityGroupTypeCompanion() {
        }

        /**
         * Matches exactly and with case in declaration order, and rejects null with an exception.
         * An unknown string such as "Unknown" gives RF_STD_GROUP_SUMMARY, the same constant that
         * "Summary" gives, so callers cannot tell the two cases apart afterwards.
         */
        public final IdentityGroupType findByValue(String inputVal) {
            Intrinsics.checkNotNullParameter(inputVal, "inputVal");
            for (IdentityGroupType identityGroupType : IdentityGroupType.getEntries()) {
                if (Intrinsics.areEqual(identityGroupType.getValue(), inputVal)) {
                    return identityGroupType;
                }
            }
            return IdentityGroupType.RF_STD_GROUP_SUMMARY;
        }

        public IdentityGroupTypeCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
