/*
 * Supplies the MediaScanner for Dagger from the application object and a logger. get() resolves
 * both, app first, on every call and hands them with the module to the static provideMediaScanner,
 * which calls the module and throws NullPointerException if it returns null.
 */
package com.evvitia.miravia.api.dagger;

import com.evvitia.filesystems.util.android.MediaScanner;
import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.MiraViaApp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AndroidApplicationModule_ProvideMediaScannerFactory implements Factory<MediaScanner> {
  private final AndroidApplicationModule module;

  // Like the LogUtils factory, this takes the concrete MiraViaApp rather than Application, so it
  // depends on a binding for that class.
  private final Provider<MiraViaApp> appProvider;

  private final Provider<AppLogger> loggerProvider;

  public AndroidApplicationModule_ProvideMediaScannerFactory(AndroidApplicationModule module,
      Provider<MiraViaApp> appProvider, Provider<AppLogger> loggerProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public MediaScanner get() {
    return provideMediaScanner(module, appProvider.get(), loggerProvider.get());
  }

  public static AndroidApplicationModule_ProvideMediaScannerFactory create(
      AndroidApplicationModule module, Provider<MiraViaApp> appProvider,
      Provider<AppLogger> loggerProvider) {
    return new AndroidApplicationModule_ProvideMediaScannerFactory(module, appProvider, loggerProvider);
  }

  public static MediaScanner provideMediaScanner(AndroidApplicationModule instance, MiraViaApp app,
      AppLogger logger) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaScanner(app, logger));
  }
}
