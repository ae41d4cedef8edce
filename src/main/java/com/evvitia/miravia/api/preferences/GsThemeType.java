/*
 * Three theme choices, and getEntries returns them as a list in declaration order: SYSTEM_DEFAULT,
 * LIGHT, DARK.
 */
package com.evvitia.miravia.api.preferences;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GsThemeType {
    SYSTEM_DEFAULT,
    LIGHT,
    DARK;

    private static final EnumEntries<GsThemeType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<GsThemeType> getEntries() {
        return ENTRIES;
    }
}
