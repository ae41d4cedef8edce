package app.preferences;

import android.os.BaseBundle;
import android.os.Bundle;

import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;
import com.evvitia.miravia.app.preferences.OptionsFragment;
import com.evvitia.miravia.app.preferences.PreferencesViewModel;
import com.evvitia.miravia.file.server.preferences.schedule.ScheduleRegularity;

import app.meta.UnitValue;
import app.functions.BiFunction;
import app.reflect.PropertyRef;
import app.runtime.Checks;
import app.schedule.ServerStartScheduler;
import app.util2.MultiTaskWorker;

import java.util.Calendar;

/**
 * Receives picker results. Kind 0 takes day, month and year; any other kind takes hour and minute
 * and saves the schedule. Both do nothing unless helperCache holds a pending schedule.
 */
public final class SchedulePickerCallback implements BiFunction {
    public final int kind;
    public final OptionsFragment fragment;

    public SchedulePickerCallback(OptionsFragment optionsFragment, int i) {
        this.kind = i;
        this.fragment = optionsFragment;
    }

    @Override // app.functions.BiFunction
    public final Object apply(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                BaseBundle baseBundle = (Bundle) obj2;
                PropertyRef[] propertyRefs = OptionsFragment.propertyRefs;
                Checks.checkParameter("<unused var>", str);
                Checks.checkParameter("bundle", baseBundle);
                int i = baseBundle.getInt("ARG_DAY");
                int i2 = baseBundle.getInt("ARG_MONTH");
                int i3 = baseBundle.getInt("ARG_YEAR");
                OptionsFragment optionsFragment = this.fragment;
                PreferencesViewModel viewModel = optionsFragment.getViewModel();
                ServerStartSchedule serverStartSchedule = viewModel.helperCache;
                if (serverStartSchedule != null) {
                    // Writes the date into the pending schedule and keeps it in helperCache for
                    // the time step.
                    viewModel.helperCache = ServerStartSchedule.copy(serverStartSchedule, i, i2, i3, null, null, 49);
                    LifecycleUtilsKt.postUnit(viewModel.alertMessage);
                    break;
                }
                break;
            default:
                String str2 = (String) obj;
                BaseBundle baseBundle2 = (Bundle) obj2;
                PropertyRef[] propertyRefs2 = OptionsFragment.propertyRefs;
                Checks.checkParameter("<unused var>", str2);
                Checks.checkParameter("bundle", baseBundle2);
                int i4 = baseBundle2.getInt("ARG_HOUR");
                int i5 = baseBundle2.getInt("ARG_MINUTE");
                OptionsFragment optionsFragment2 = this.fragment;
                PreferencesViewModel viewModel2 = optionsFragment2.getViewModel();
                ServerStartSchedule serverStartSchedule2 = viewModel2.helperCache;
                if (serverStartSchedule2 != null) {
                    // Adds hour and minute, then clears helperCache. A second time result without
                    // a new date is therefore ignored.
                    ServerStartSchedule schedule = ServerStartSchedule.copy(serverStartSchedule2, null, null, null, i5, i4, 15);
                    viewModel2.helperCache = null;
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.SECOND, 0);
                    Integer num = schedule.year;
                    // Year, month, day, hour and minute must all be set by now. A missing one
                    // fails its null check before anything is saved.
                    Checks.checkNotNull(num);
                    int intValue = num.intValue();
                    Integer num2 = schedule.month;
                    Checks.checkNotNull(num2);
                    int intValue2 = num2.intValue();
                    Integer num3 = schedule.day;
                    Checks.checkNotNull(num3);
                    int intValue3 = num3.intValue();
                    Integer num4 = schedule.hour;
                    Checks.checkNotNull(num4);
                    int intValue4 = num4.intValue();
                    Integer num5 = schedule.minute;
                    Checks.checkNotNull(num5);
                    // Calendar months are zero-based, so the stored month must be too. For
                    // example, month 0, day 15 means 15 January.
                    calendar.set(intValue, intValue2, intValue3, intValue4, num5.intValue(), 0);
                    viewModel2.getLogger().i("Save server start schedule: " + schedule);
                    ServerStartScheduler serverScheduleManager = viewModel2.getServerScheduleManager();
                    ScheduleRegularity scheduleRegularity = schedule.regularity;
                    long timeInMillis2 = calendar.getTimeInMillis();
                    MultiTaskWorker multiTaskWorker = serverScheduleManager.preferences.serverScheduleStartTime;
                    AppPreferences appPreferences = serverScheduleManager.preferences;
                    PropertyRef[] propertyRefs3 = AppPreferences.propertyRefs;
                    // Regularity is stored by ordinal, so reordering ScheduleRegularity's
                    // constants changes the meaning of saved values. Both values are written
                    // before scheduleNextStart runs.
                    multiTaskWorker.writePreference(appPreferences, propertyRefs3[35], timeInMillis2);
                    AppPreferences appPreferences2 = serverScheduleManager.preferences;
                    appPreferences2.serverScheduleRegularityOrdinal.writePreference(appPreferences2, propertyRefs3[34], scheduleRegularity.ordinal());
                    serverScheduleManager.scheduleNextStart();
                    break;
                }
                break;
        }
        return UnitValue.instance;
    }
}
