/*
 * Supplies the ImageLoader for Dagger: get() takes a GlideDependenciesProvider from its provider
 * and passes it to the module's provideImageLoader, which builds the loader. The argument is the
 * type GlideDependenciesProvider_Factory builds from a logger, a cacher and a URI provider.
 */
package com.evvitia.miravia.api.dagger;

import com.evvitia.viewers.image.loader.ImageLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AndroidApplicationModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final AndroidApplicationModule module;

  private final Provider<GlideDependenciesProvider> glideDependenciesProvider;

  public AndroidApplicationModule_ProvideImageLoaderFactory(AndroidApplicationModule module,
      Provider<GlideDependenciesProvider> glideDependenciesProvider) {
    this.module = module;
    this.glideDependenciesProvider = glideDependenciesProvider;
  }

  @Override
  public ImageLoader get() {
    return provideImageLoader(module, glideDependenciesProvider.get());
  }

  public static AndroidApplicationModule_ProvideImageLoaderFactory create(
      AndroidApplicationModule module,
      Provider<GlideDependenciesProvider> glideDependenciesProvider) {
    return new AndroidApplicationModule_ProvideImageLoaderFactory(module, glideDependenciesProvider);
  }

  public static ImageLoader provideImageLoader(AndroidApplicationModule instance,
      GlideDependenciesProvider glideDependenciesProvider) {
    // Throws NullPointerException if the module returns null, so the caller never sees a null
    // loader.
    return Preconditions.checkNotNullFromProvides(instance.provideImageLoader(glideDependenciesProvider));
  }
}
