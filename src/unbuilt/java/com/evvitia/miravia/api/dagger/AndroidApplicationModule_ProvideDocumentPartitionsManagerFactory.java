/*
 * Supplies a DocumentPartitionsManager to Dagger by delegating to the module's
 * provideDocumentPartitionsManager with six dependencies: the Application, the Unix partitions
 * manager, the app preferences, a logger, the partitions API and a media scanner. get() resolves
 * every provider on each call, in that order, and passes the results with the stored module to the
 * static method. Unlike the other module factories here, the result is marked @Nullable and
 * returned without a null check, so get() can hand back null and callers must handle that.
 */
package com.evvitia.miravia.api.dagger;

import android.app.Application;

import com.evvitia.filesystems.partitions.document.DocumentPartitionsManager;
import com.evvitia.filesystems.util.android.MediaScanner;
import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.app.preferences.GsAppPreferences;
import com.evvitia.miravia.partitions.GsPartitionsApi;
import com.evvitia.miravia.partitions.GsUnixPartitionsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AndroidApplicationModule_ProvideDocumentPartitionsManagerFactory implements Factory<DocumentPartitionsManager> {
  // The module instance whose method does the real work; set once and kept for the life of the
  // factory.
  private final AndroidApplicationModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<GsUnixPartitionsManager> unixPartitionsManagerProvider;

  private final Provider<GsAppPreferences> preferencesProvider;

  private final Provider<AppLogger> loggerProvider;

  private final Provider<GsPartitionsApi> partitionsApiProvider;

  private final Provider<MediaScanner> scannerProvider;

  public AndroidApplicationModule_ProvideDocumentPartitionsManagerFactory(
      AndroidApplicationModule module, Provider<Application> applicationProvider,
      Provider<GsUnixPartitionsManager> unixPartitionsManagerProvider,
      Provider<GsAppPreferences> preferencesProvider, Provider<AppLogger> loggerProvider,
      Provider<GsPartitionsApi> partitionsApiProvider,
      Provider<MediaScanner> scannerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.unixPartitionsManagerProvider = unixPartitionsManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.loggerProvider = loggerProvider;
    this.partitionsApiProvider = partitionsApiProvider;
    this.scannerProvider = scannerProvider;
  }

  // Nothing is cached here: each call asks every provider again and calls the module again, so two
  // calls yield one shared manager only if the module or the providers return the same object.
  @Override
  @Nullable
  public DocumentPartitionsManager get() {
    return provideDocumentPartitionsManager(module, applicationProvider.get(), unixPartitionsManagerProvider.get(), preferencesProvider.get(), loggerProvider.get(), partitionsApiProvider.get(), scannerProvider.get());
  }

  public static AndroidApplicationModule_ProvideDocumentPartitionsManagerFactory create(
      AndroidApplicationModule module, Provider<Application> applicationProvider,
      Provider<GsUnixPartitionsManager> unixPartitionsManagerProvider,
      Provider<GsAppPreferences> preferencesProvider, Provider<AppLogger> loggerProvider,
      Provider<GsPartitionsApi> partitionsApiProvider,
      Provider<MediaScanner> scannerProvider) {
    return new AndroidApplicationModule_ProvideDocumentPartitionsManagerFactory(module, applicationProvider, unixPartitionsManagerProvider, preferencesProvider, loggerProvider, partitionsApiProvider, scannerProvider);
  }

  // The module's Application argument is named context here; a null returned by the module passes
  // straight through to the caller.
  @Nullable
  public static DocumentPartitionsManager provideDocumentPartitionsManager(
      AndroidApplicationModule instance, Application context,
      GsUnixPartitionsManager unixPartitionsManager, GsAppPreferences preferences,
      AppLogger logger, GsPartitionsApi partitionsApi, MediaScanner scanner) {
    return instance.provideDocumentPartitionsManager(context, unixPartitionsManager, preferences, logger, partitionsApi, scanner);
  }
}
