/*
 * Lists the card brands a credit-card entry can carry, each paired with a display string, and maps
 * such a string back to its constant with the companion's linear search. fromValue only forwards
 * to that search, which falls back to OTHER, so any non-null string yields a constant.
 */
package com.evvitia.lib_util.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public enum CreditCardType {
    VISA("Visa"),
    MASTER_CARD("Master Card"),
    AMERICAN_EXPRESS("American Express"),
    DINERS_CLUB("Diners Club"),
    DISCOVER("Discover"),
    JCB("JCB"),
    DELTA("Delta"),
    MAESTRO("Maestro"),
    UATP("UATP"),
    CARTE_BANCAIRE("Carte Bancaire"),
    CARTE_BLANCHE("Carte Blanche"),
    CARTE_BLEUE("Carte Bleue"),
    UNION_PAY("UnionPay"),
    MIR("MIR"),
    /**
     * Because this value is empty, an empty input string resolves here through the normal match as
     * well as through the fallback.
     */
    OTHER("");

    private static final EnumEntries<CreditCardType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final CreditCardTypeCompanion Companion = new CreditCardTypeCompanion(null);
    private final String value;

    private CreditCardType(String value) {
        this.value = value;
    }

    public static EnumEntries<CreditCardType> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }

    @SerializedName("fromValue")
    public static final CreditCardType fromValue(String inputVal) {
        return Companion.findByValue(inputVal);
    }

    public static final class CreditCardTypeCompanion {
        private CreditCardTypeCompanion() {
        }

        /**
         * Compares exactly and with case in declaration order: "Visa" gives VISA, while "visa" or
         * "Amex" gives OTHER. A null input is rejected with an exception rather than mapped.
         */
        public final CreditCardType findByValue(String inputVal) {
            Intrinsics.checkNotNullParameter(inputVal, "inputVal");
            for (CreditCardType creditCardType : CreditCardType.values()) {
                if (Intrinsics.areEqual(creditCardType.getValue(), inputVal)) {
                    return creditCardType;
                }
            }
            return CreditCardType.OTHER;
        }

        public CreditCardTypeCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
