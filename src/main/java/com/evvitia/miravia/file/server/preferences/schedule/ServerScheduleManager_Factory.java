/*
 * Builds a ServerScheduleManager from the Application, the app preferences and the app alarm
 * manager. The constructor or create stores the three providers, and they are read only in get.
 * get passes the values in that order to newServerScheduleManager, the single call site of the
 * constructor.
 */
package com.evvitia.miravia.file.server.preferences.schedule;

import android.app.Application;

import com.evvitia.filesystems.util.android.AppAlarmManager;
import com.evvitia.miravia.app.preferences.GsAppPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ServerScheduleManager_Factory implements Factory<ServerScheduleManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<GsAppPreferences> preferencesProvider;

  private final Provider<AppAlarmManager> alarmManagerProvider;

  public ServerScheduleManager_Factory(Provider<Application> applicationProvider,
      Provider<GsAppPreferences> preferencesProvider,
      Provider<AppAlarmManager> alarmManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.alarmManagerProvider = alarmManagerProvider;
  }

  @Override
  public ServerScheduleManager get() {
    // A new ServerScheduleManager is made on each call, and all three providers are asked again
    // every time.
    return newServerScheduleManager(applicationProvider.get(), preferencesProvider.get(), alarmManagerProvider.get());
  }

  public static ServerScheduleManager_Factory create(Provider<Application> applicationProvider,
      Provider<GsAppPreferences> preferencesProvider,
      Provider<AppAlarmManager> alarmManagerProvider) {
    return new ServerScheduleManager_Factory(applicationProvider, preferencesProvider, alarmManagerProvider);
  }

  public static ServerScheduleManager newServerScheduleManager(Application application,
      GsAppPreferences preferences, AppAlarmManager alarmManager) {
    // No checks or caching: the arguments go straight to the constructor in the same order.
    return new ServerScheduleManager(application, preferences, alarmManager);
  }
}
