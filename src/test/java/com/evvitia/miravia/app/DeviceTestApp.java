package com.evvitia.miravia.app;

import android.app.Activity;
import android.provider.Settings;
import androidx.activity.ComponentActivity;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

/** The app as the tests start it: Robolectric's device has no ANDROID_ID, which a phone always has and the init hands the engine, and denies exact alarms. */
public class DeviceTestApp extends GsProductionApp {
    @Override
    public void onCreate() {
        // Robolectric keeps statics from test to test: each test starts with a fresh engine and database and no task service running, and the view-model factory would hand the last test's app to new view models.
        com.evvitia.miravia.api.ShadowGoodSyncLib.reset();
        GoodSyncDB.instance = null;
        com.evvitia.miravia.file.operations.tasks.service.GsFileTasksService.RUNNING.set(false);
        try {
            java.lang.reflect.Field instance = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        // The exact-alarm permission the manifest asks for is granted, before the start-up work checks it (a test may revoke it).
        org.robolectric.shadows.ShadowAlarmManager.setCanScheduleExactAlarms(true);
        super.onCreate();
    }

    /** Robolectric ends each test's app here. As at the end of the process, the screens still open lose their view models: their timers (the rate dialog's) would otherwise post into a later test, even while Robolectric sets that test's app up. */
    @Override
    public void onTerminate() {
        for (Stage stage : Stage.values()) {
            for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                if (activity instanceof ComponentActivity) ((ComponentActivity) activity).getViewModelStore().clear();
            }
        }
        super.onTerminate();
    }
}
