/*
 * Builds an AppLogger for Dagger from a GsLoggerApi and a LogUtils, each resolved from its
 * provider when get() runs and handed to the module's provideAppLogger. create() and the
 * constructor only store the module and the providers. The static provideAppLogger takes both
 * values already resolved, so it works without providers.
 */
package com.evvitia.miravia.api.dagger;

import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.utils.logs.GsLoggerApi;
import com.evvitia.lib_util.util.LogUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class AndroidApplicationModule_ProvideAppLoggerFactory implements Factory<AppLogger> {
  private final AndroidApplicationModule module;

  private final Provider<GsLoggerApi> gsLoggerApiProvider;

  private final Provider<LogUtils> logUtilsProvider;

  public AndroidApplicationModule_ProvideAppLoggerFactory(AndroidApplicationModule module,
      Provider<GsLoggerApi> gsLoggerApiProvider, Provider<LogUtils> logUtilsProvider) {
    this.module = module;
    this.gsLoggerApiProvider = gsLoggerApiProvider;
    this.logUtilsProvider = logUtilsProvider;
  }

  @Override
  public AppLogger get() {
    // Both providers are asked again on every get(), gsLoggerApi first and then logUtils, matching
    // the argument order of provideAppLogger.
    return provideAppLogger(module, gsLoggerApiProvider.get(), logUtilsProvider.get());
  }

  public static AndroidApplicationModule_ProvideAppLoggerFactory create(
      AndroidApplicationModule module, Provider<GsLoggerApi> gsLoggerApiProvider,
      Provider<LogUtils> logUtilsProvider) {
    return new AndroidApplicationModule_ProvideAppLoggerFactory(module, gsLoggerApiProvider, logUtilsProvider);
  }

  public static AppLogger provideAppLogger(AndroidApplicationModule instance,
      GsLoggerApi gsLoggerApi, LogUtils logUtils) {
    return Preconditions.d(instance.provideAppLogger(gsLoggerApi, logUtils));
  }
}
