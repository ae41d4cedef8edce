/*
 * Holds one value object for a server start schedule: a ScheduleRegularity plus day, month, year,
 * minute and hour, each of which may be null. equals and hashCode both cover all six fields and
 * treat two nulls as equal, so schedules compare by value and can serve as map keys. copy$default
 * derives a new instance from an existing one, taking each optional field from either the
 * arguments or the source according to a bit mask.
 */
package app.preferences;

import com.evvitia.miravia.file.server.preferences.schedule.ScheduleRegularity;

import kotlin.jvm.internal.Intrinsics;

public final class ServerStartSchedule {
    public final Integer day;
    public final Integer hour;
    public final Integer minute;
    public final Integer month;
    public final ScheduleRegularity regularity;
    public final Integer year;

    /**
     * The parameters run regularity, day, month, year, minute, hour, with minute before hour, so
     * swapping those two Integer arguments still compiles.
     */
    public ServerStartSchedule(ScheduleRegularity regularity, Integer day, Integer month, Integer year, Integer minute, Integer hour) {
        this.regularity = regularity;
        this.day = day;
        this.month = month;
        this.year = year;
        this.minute = minute;
        this.hour = hour;
    }

    /**
     * A set bit in keepMask keeps the existing field instead of the argument: 2 day, 4 month, 8 year, 16
     * minute, 32 hour. Regularity is always copied. For example, keepMask = 6 keeps day and month and
     * takes the rest from the arguments.
     */
    public static ServerStartSchedule copy$default(ServerStartSchedule serverStartSchedule, Integer day, Integer month, Integer year, Integer minute, Integer hour, int keepMask) {
        ScheduleRegularity scheduleRegularity = serverStartSchedule.regularity;
        if ((keepMask & 2) != 0) {
            day = serverStartSchedule.day;
        }
        if ((keepMask & 4) != 0) {
            month = serverStartSchedule.month;
        }
        if ((keepMask & 8) != 0) {
            year = serverStartSchedule.year;
        }
        if ((keepMask & 16) != 0) {
            minute = serverStartSchedule.minute;
        }
        if ((keepMask & 32) != 0) {
            hour = serverStartSchedule.hour;
        }
        serverStartSchedule.getClass();
        return new ServerStartSchedule(scheduleRegularity, day, month, year, minute, hour);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServerStartSchedule)) {
            return false;
        }
        ServerStartSchedule serverStartSchedule = (ServerStartSchedule) obj;
        // Regularity is compared with ==, which is identity for enum constants; each Integer goes
        // through Intrinsics.areEqual, which is true when both are null or when they are equal by
        // equals.
        return this.regularity == serverStartSchedule.regularity && Intrinsics.areEqual(this.day, serverStartSchedule.day) && Intrinsics.areEqual(this.month, serverStartSchedule.month) && Intrinsics.areEqual(this.year, serverStartSchedule.year) && Intrinsics.areEqual(this.minute, serverStartSchedule.minute) && Intrinsics.areEqual(this.hour, serverStartSchedule.hour);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order regularity, day, month, year, minute, hour with multiplier
        // 31, and a null field adds 0; regularity itself must be non-null or this throws
        // NullPointerException.
        int hashCode = this.regularity.hashCode() * 31;
        Integer num = this.day;
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.month;
        int hashCode3 = (hashCode2 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Integer num3 = this.year;
        int hashCode4 = (hashCode3 + (num3 == null ? 0 : num3.hashCode())) * 31;
        Integer num4 = this.minute;
        int hashCode5 = (hashCode4 + (num4 == null ? 0 : num4.hashCode())) * 31;
        Integer num5 = this.hour;
        return hashCode5 + (num5 != null ? num5.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ServerStartSchedule(regularity=" + this.regularity + ", day=" + this.day + ", month=" + this.month + ", year=" + this.year + ", minute=" + this.minute + ", hour=" + this.hour + ")";
    }
}
