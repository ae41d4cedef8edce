/*
 * Finishes a two-step schedule entry kept in the view model's pendingSchedule. A date result fills
 * day, month and year, and posts an alert-message event. A later time result fills hour and
 * minute. It then builds a Calendar from the five fields, logs the schedule, and passes the
 * regularity and the Calendar to ServerScheduleManager. The request key is ignored; only the
 * result bundle is read.
 */
package app.preferences;

import android.os.BaseBundle;
import android.os.Bundle;

import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;
import com.evvitia.miravia.app.preferences.OptionsFragment;
import com.evvitia.miravia.app.preferences.PreferencesViewModel;
import com.evvitia.miravia.file.server.preferences.schedule.ScheduleRegularity;
import com.evvitia.miravia.file.server.preferences.schedule.ServerScheduleManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

/**
 * Receives picker results. Kind 0 takes day, month and year; any other kind takes hour and minute
 * and saves the schedule. Both do nothing unless pendingSchedule holds a pending schedule.
 */
public final class SchedulePickerCallback implements Function2<Object, Object, Unit> {
    public final int kind;
    public final OptionsFragment fragment;

    public SchedulePickerCallback(OptionsFragment optionsFragment, int kind) {
        this.kind = kind;
        this.fragment = optionsFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Object requestKey, Object result) {
        switch (this.kind) {
            case 0:
                String str = (String) requestKey;
                BaseBundle baseBundle = (Bundle) result;
                // The request key is unused but must be non-null, or checkNotNullParameter throws.
                Intrinsics.checkNotNullParameter(str, "<unused var>");
                Intrinsics.checkNotNullParameter(baseBundle, "bundle");
                // Bundle.getInt returns 0 for a missing key, so a result without ARG_DAY stores
                // day 0. The lenient Calendar later turns that into the last day of the previous
                // month.
                int day = baseBundle.getInt("ARG_DAY");
                // The month goes straight to Calendar.set, where months are zero-based (0 is the
                // first month). The date picker must therefore report zero-based months.
                int month = baseBundle.getInt("ARG_MONTH");
                int year = baseBundle.getInt("ARG_YEAR");
                OptionsFragment optionsFragment = this.fragment;
                PreferencesViewModel viewModel = optionsFragment.getModel();
                ServerStartSchedule serverStartSchedule = viewModel.pendingSchedule;
                if (serverStartSchedule != null) {
                    // Writes the date into the pending schedule and keeps it in pendingSchedule for
                    // the time step.
                    viewModel.pendingSchedule = ServerStartSchedule.copy$default(serverStartSchedule, day, month, year, null, null, 49);
                    // The alert event is posted only when a pending schedule existed.
                    LifecycleUtilsKt.postUnit(viewModel.getAlertMessage());
                    break;
                }
                break;
            default:
                String str2 = (String) requestKey;
                BaseBundle baseBundle2 = (Bundle) result;
                Intrinsics.checkNotNullParameter(str2, "<unused var>");
                Intrinsics.checkNotNullParameter(baseBundle2, "bundle");
                int hour = baseBundle2.getInt("ARG_HOUR");
                int minute = baseBundle2.getInt("ARG_MINUTE");
                OptionsFragment optionsFragment2 = this.fragment;
                PreferencesViewModel viewModel2 = optionsFragment2.getModel();
                ServerStartSchedule serverStartSchedule2 = viewModel2.pendingSchedule;
                if (serverStartSchedule2 != null) {
                    // Adds hour and minute, then clears pendingSchedule. A second time result without
                    // a new date is therefore ignored.
                    ServerStartSchedule schedule = ServerStartSchedule.copy$default(serverStartSchedule2, null, null, null, minute, hour, 15);
                    // pendingSchedule is cleared before the field checks below. If one of them
                    // throws, no pending schedule is left behind.
                    viewModel2.pendingSchedule = null;
                    // getInstance starts from the current instant in the default time zone. The
                    // later set call overwrites year through second, but MILLISECOND is never set,
                    // so it keeps the current value (0 to 999).
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.SECOND, 0);
                    Integer num = schedule.year;
                    // Each of the five fields must be non-null, or checkNotNull throws. Day, month
                    // and year come from an earlier date step or from the schedule as first
                    // created.
                    Intrinsics.checkNotNull(num);
                    int intValue = num.intValue();
                    Integer num2 = schedule.month;
                    Intrinsics.checkNotNull(num2);
                    int intValue2 = num2.intValue();
                    Integer num3 = schedule.day;
                    Intrinsics.checkNotNull(num3);
                    int intValue3 = num3.intValue();
                    Integer num4 = schedule.hour;
                    Intrinsics.checkNotNull(num4);
                    int intValue4 = num4.intValue();
                    Integer num5 = schedule.minute;
                    Intrinsics.checkNotNull(num5);
                    // For example, hour 9 and minute 30 give 09:30:00 local time on the chosen
                    // day.
                    calendar.set(intValue, intValue2, intValue3, intValue4, num5.intValue(), 0);
                    // The log line uses the schedule's toString.
                    viewModel2.getLogger().logInfo("Save server start schedule: " + schedule);
                    ServerScheduleManager serverScheduleManager = viewModel2.getServerScheduleManager();
                    ScheduleRegularity scheduleRegularity = schedule.regularity;
                    long timeInMillis2 = calendar.getTimeInMillis();
                    // Regularity is stored by ordinal, so reordering ScheduleRegularity's
                    // constants changes the meaning of saved values. Both values are written
                    // before the next start is scheduled.
                    serverScheduleManager.setSchedule(scheduleRegularity, calendar);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
