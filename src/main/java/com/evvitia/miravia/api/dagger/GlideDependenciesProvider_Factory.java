/*
 * Builds GlideDependenciesProvider objects for Dagger from three providers: a logger, a file
 * cacher and a file URI provider. get() pulls one value from each provider at the moment it is
 * called and hands them to newInstance, which runs the constructor. create is only a static way to
 * build the factory itself.
 */
package com.evvitia.miravia.api.dagger;

import com.evvitia.filesystems.file.cache.FileCacher;
import com.evvitia.filesystems.file.provider.FsFileUriProvider;
import com.evvitia.filesystems.util.log.AppLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GlideDependenciesProvider_Factory implements Factory<GlideDependenciesProvider> {
  private final Provider<AppLogger> loggerProvider;

  private final Provider<FileCacher> cacherProvider;

  private final Provider<FsFileUriProvider> uriProviderProvider;

  public GlideDependenciesProvider_Factory(Provider<AppLogger> loggerProvider,
      Provider<FileCacher> cacherProvider, Provider<FsFileUriProvider> uriProviderProvider) {
    this.loggerProvider = loggerProvider;
    this.cacherProvider = cacherProvider;
    this.uriProviderProvider = uriProviderProvider;
  }

  @Override
  public GlideDependenciesProvider get() {
    // Java evaluates arguments left to right, so the providers are asked in logger, cacher, URI
    // order; if one throws, the later ones are never asked and no object is built.
    return newInstance(loggerProvider.get(), cacherProvider.get(), uriProviderProvider.get());
  }

  public static GlideDependenciesProvider_Factory create(Provider<AppLogger> loggerProvider,
      Provider<FileCacher> cacherProvider, Provider<FsFileUriProvider> uriProviderProvider) {
    return new GlideDependenciesProvider_Factory(loggerProvider, cacherProvider, uriProviderProvider);
  }

  // Skips the providers entirely, for callers that already hold the three values.
  public static GlideDependenciesProvider newInstance(AppLogger logger, FileCacher cacher,
      FsFileUriProvider uriProvider) {
    return new GlideDependenciesProvider(logger, cacher, uriProvider);
  }
}
