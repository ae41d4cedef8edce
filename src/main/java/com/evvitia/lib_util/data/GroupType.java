/*
 * Describes groups of fields, each with a display name, a fixed list of well-known field names and
 * an ordering number. getByName looks a group up by display name and falls back to UNKNOWN. The
 * companion's findByOrder looks one up by ordering number and throws when nothing matches.
 * isFamousFieldName checks whether a field name is in a group's built-in list.
 */
package com.evvitia.lib_util.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

@Keep
public enum GroupType implements Serializable {
    PERSON("Person", new String[]{"First Name", "Last Name", "Phone", "Email"}, 0),
    LOCATION("Location", new String[]{"Address Line 1", "City", "Zip Or PostCode"}, 1),
    CREDIT_CARD("Credit Card", new String[]{"Card Type", "Card Number", "Card PIN Number"}, 2),
    BANK_ACCOUNT("Bank Account", new String[]{"Bank Name", "Bank Account Name", "Bank Phone"}, 3),
    BUSINESS("Business", new String[]{"Company", "Web Site", "Toll Free Phone"}, 4),
    PASSPORT("Passport", new String[]{"Passport Type", "Passport Series", "Passport Number Only"}, 5),
    CAR("Car", new String[]{"Car Plate Number", "Car Make", "Vehicle Identification Number"}, 6),
    /**
     * DEFAULT_PASSWORD, CUSTOM and UNKNOWN all share order 7, so an order number does not identify
     * a single group.
     */
    DEFAULT_PASSWORD("Default Password", new String[]{"User ID", "Password", "Password Question", "Password Answer"}, 7),
    CUSTOM("Custom", new String[0], 7),
    UNKNOWN("Unknown", new String[0], 7);

    private static final EnumEntries<GroupType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final GroupTypeCompanion Companion = new GroupTypeCompanion(null);
    private final String groupName;
    private final List<String> mFamousFieldNames;
    private final int order;

    private GroupType(String groupName, String[] famousFieldNames, int order) {
        this.groupName = groupName;
        this.order = order;
        // Copies the array before wrapping it, so the list has a fixed size and is not tied to the
        // array passed in.
        this.mFamousFieldNames = Arrays.asList(Arrays.copyOf(famousFieldNames, famousFieldNames.length));
    }

    public static EnumEntries<GroupType> getEntries() {
        return $ENTRIES;
    }

    public final String getGroupName() {
        return this.groupName;
    }

    public final int getOrder() {
        return this.order;
    }

    /**
     * Matches exactly and with case: PERSON.isFamousFieldName("Phone") is true, while "phone" or
     * null gives false. CUSTOM and UNKNOWN return false for every name because their lists are
     * empty.
     */
    public final boolean isFamousFieldName(String fieldName) {
        for (String famousFieldName : this.mFamousFieldNames) {
            if (Intrinsics.areEqual(famousFieldName, fieldName)) {
                return true;
            }
        }
        return false;
    }

    public static final GroupType getByName(String name) {
        return Companion.findByName(name);
    }

    public static final class GroupTypeCompanion {
        private GroupTypeCompanion() {
        }

        /**
         * Returns the first constant in declaration order, so findByOrder(7) gives
         * DEFAULT_PASSWORD and never CUSTOM or UNKNOWN; any value outside 0 to 7, such as 8,
         * throws IllegalArgumentException.
         */
        public final GroupType findByOrder(int order) {
            for (GroupType groupType : GroupType.getEntries()) {
                if (groupType.getOrder() == order) {
                    return groupType;
                }
            }
            throw new IllegalArgumentException("Unknown enum value :" + order);
        }

        /**
         * Null or an unmatched name, such as "Summary" from IdentityGroupType, gives UNKNOWN,
         * which is the same result as passing "Unknown".
         */
        public final GroupType findByName(String name) {
            for (GroupType groupType : GroupType.values()) {
                if (Intrinsics.areEqual(name, groupType.getGroupName())) {
                    return groupType;
                }
            }
            return GroupType.UNKNOWN;
        }

        public GroupTypeCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
