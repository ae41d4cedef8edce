/*
 * Builds a lookup table, sized to the number of ScheduleRegularity constants, that turns a
 * constant's ordinal into a switch case label. Ordinals 0 to 3 map to labels 1 to 4 in order.
 */
package app.preferences;

import com.evvitia.miravia.file.server.preferences.schedule.ScheduleRegularity;

public abstract class ScheduleRegularityMap {
    // Maps ScheduleRegularity ordinals to switch case labels.
    public static final int[] $SwitchMap$com$evvitia$miravia$file$server$preferences$schedule$ScheduleRegularity;

    static {
        // Sized from values() so every constant's ordinal is a valid index; slots left unset keep
        // the default 0.
        int[] switchMap = new int[ScheduleRegularity.values().length];
        try {
            switchMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[3] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        // The static field is assigned only once every entry has been written.
        $SwitchMap$com$evvitia$miravia$file$server$preferences$schedule$ScheduleRegularity = switchMap;
    }
}
