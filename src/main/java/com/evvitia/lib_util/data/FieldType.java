/*
 * Names the kinds of value a field can hold, such as text, numbers, date, password and several
 * fixed-choice types; name() returns these lower-case constant names as written.
 */
package com.evvitia.lib_util.data;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum FieldType {
    text,
    numbers,
    date,
    password,
    person_title,
    person_sex,
    address_region,
    credit_card_type,
    bank_account_type,
    passport_type;

    private static final EnumEntries<FieldType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<FieldType> getEntries() {
        return $ENTRIES;
    }
}
