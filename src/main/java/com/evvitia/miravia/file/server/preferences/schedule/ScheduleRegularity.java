/*
 * Four schedule intervals from Hourly to Monthly, which getEntries exposes as a list in that
 * declaration order.
 */
package com.evvitia.miravia.file.server.preferences.schedule;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ScheduleRegularity {
    Hourly,
    Daily,
    Weekly,
    Monthly;

    private static final EnumEntries<ScheduleRegularity> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ScheduleRegularity> getEntries() {
        return ENTRIES;
    }
}
