/*
 * Produces an AppAlarmManager for Dagger by fetching the Application from its provider on each
 * get() and passing it to the module's provideAppAlarmManager. The module's result goes through
 * Preconditions.d before it is returned.
 */
package com.evvitia.miravia.api.dagger;

import android.app.Application;

import com.evvitia.filesystems.util.android.AppAlarmManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class AndroidApplicationModule_ProvideAppAlarmManagerFactory implements Factory<AppAlarmManager> {
  private final AndroidApplicationModule module;

  private final Provider<Application> applicationProvider;

  public AndroidApplicationModule_ProvideAppAlarmManagerFactory(AndroidApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppAlarmManager get() {
    // The Application is fetched when get() runs, not at construction, so building this factory
    // resolves nothing.
    return provideAppAlarmManager(module, applicationProvider.get());
  }

  public static AndroidApplicationModule_ProvideAppAlarmManagerFactory create(
      AndroidApplicationModule module, Provider<Application> applicationProvider) {
    return new AndroidApplicationModule_ProvideAppAlarmManagerFactory(module, applicationProvider);
  }

  public static AppAlarmManager provideAppAlarmManager(AndroidApplicationModule instance,
      Application application) {
    // Callers that already hold an Application can call this static method directly and skip the
    // provider.
    return Preconditions.d(instance.provideAppAlarmManager(application));
  }
}
