/*
 * Builds MiraViaServiceController objects from an Android Application, a logger and a server
 * manager. create() wraps three providers into a factory. get() asks each provider for a value and
 * hands the three to newInstance, which runs the constructor.
 */
package com.evvitia.miravia.file.server.service;

import android.app.Application;

import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.file.server.model.MiraViaManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds MiraViaServiceController through its constructor. It holds providers rather than values,
 * so nothing is resolved until get() runs.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MiraViaServiceController_Factory implements Factory<MiraViaServiceController> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppLogger> appLoggerProvider;

  private final Provider<MiraViaManager> serverManagerProvider;

  public MiraViaServiceController_Factory(Provider<Application> applicationProvider,
      Provider<AppLogger> appLoggerProvider, Provider<MiraViaManager> serverManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appLoggerProvider = appLoggerProvider;
    this.serverManagerProvider = serverManagerProvider;
  }

  // Each call constructs a new controller. Nothing is cached here, so any sharing of one instance
  // must come from whatever wraps this factory.
  @Override
  public MiraViaServiceController get() {
    // Java evaluates the arguments left to right, so the application is fetched first and the
    // server manager last; if a provider throws, no controller is built.
    return newInstance(applicationProvider.get(), appLoggerProvider.get(), serverManagerProvider.get());
  }

  public static MiraViaServiceController_Factory create(Provider<Application> applicationProvider,
      Provider<AppLogger> appLoggerProvider, Provider<MiraViaManager> serverManagerProvider) {
    return new MiraViaServiceController_Factory(applicationProvider, appLoggerProvider, serverManagerProvider);
  }

  public static MiraViaServiceController newInstance(Application application,
      AppLogger appLogger, MiraViaManager serverManager) {
    return new MiraViaServiceController(application, appLogger, serverManager);
  }
}
