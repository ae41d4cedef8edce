/*
 * Supplies LogUtils for Dagger by passing the application object to the module's provideLogUtils.
 * get() resolves the app on each call, and a null result from the module is rejected with a
 * NullPointerException.
 */
package com.evvitia.miravia.api.dagger;

import com.evvitia.miravia.MiraViaApp;
import com.evvitia.lib_util.util.LogUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Takes the concrete MiraViaApp rather than a plain Application.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AndroidApplicationModule_ProvideLogUtilsFactory implements Factory<LogUtils> {
  private final AndroidApplicationModule module;

  // The graph needs a binding for MiraViaApp itself for this provider to be filled; a binding for
  // Application alone does not satisfy it.
  private final Provider<MiraViaApp> appProvider;

  public AndroidApplicationModule_ProvideLogUtilsFactory(AndroidApplicationModule module,
      Provider<MiraViaApp> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public LogUtils get() {
    return provideLogUtils(module, appProvider.get());
  }

  public static AndroidApplicationModule_ProvideLogUtilsFactory create(
      AndroidApplicationModule module, Provider<MiraViaApp> appProvider) {
    return new AndroidApplicationModule_ProvideLogUtilsFactory(module, appProvider);
  }

  public static LogUtils provideLogUtils(AndroidApplicationModule instance, MiraViaApp app) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogUtils(app));
  }
}
