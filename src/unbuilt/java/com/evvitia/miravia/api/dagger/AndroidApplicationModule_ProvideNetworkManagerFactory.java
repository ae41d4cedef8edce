/*
 * Supplies the AppNetworkManager for Dagger from the Application and a logger, resolved in that
 * order on each get() call. The static helper forwards them to the module's
 * provideAppNetworkManager and throws NullPointerException if the module returns null.
 */
package com.evvitia.miravia.api.dagger;

import android.app.Application;

import com.evvitia.filesystems.util.android.network.AppNetworkManager;
import com.evvitia.filesystems.util.log.AppLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AndroidApplicationModule_ProvideNetworkManagerFactory implements Factory<AppNetworkManager> {
  private final AndroidApplicationModule module;

  // A plain Application, unlike the LogUtils and MediaScanner factories, which need MiraViaApp.
  private final Provider<Application> applicationProvider;

  private final Provider<AppLogger> loggerProvider;

  public AndroidApplicationModule_ProvideNetworkManagerFactory(AndroidApplicationModule module,
      Provider<Application> applicationProvider, Provider<AppLogger> loggerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AppNetworkManager get() {
    return provideNetworkManager(module, applicationProvider.get(), loggerProvider.get());
  }

  public static AndroidApplicationModule_ProvideNetworkManagerFactory create(
      AndroidApplicationModule module, Provider<Application> applicationProvider,
      Provider<AppLogger> loggerProvider) {
    return new AndroidApplicationModule_ProvideNetworkManagerFactory(module, applicationProvider, loggerProvider);
  }

  // The helper is named provideNetworkManager but calls the module's provideAppNetworkManager, so
  // a search for one name will not find the other.
  public static AppNetworkManager provideNetworkManager(AndroidApplicationModule instance,
      Application context, AppLogger logger) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppNetworkManager(context, logger));
  }
}
