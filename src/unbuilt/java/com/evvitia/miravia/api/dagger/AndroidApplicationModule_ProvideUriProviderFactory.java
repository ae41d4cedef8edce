/*
 * Supplies the FsFileUriProvider for Dagger by calling the module's no-argument provideUriProvider
 * each time get() runs. The same type is one of the three inputs GlideDependenciesProvider_Factory
 * takes.
 */
package com.evvitia.miravia.api.dagger;

import com.evvitia.filesystems.file.provider.FsFileUriProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AndroidApplicationModule_ProvideUriProviderFactory implements Factory<FsFileUriProvider> {
  private final AndroidApplicationModule module;

  public AndroidApplicationModule_ProvideUriProviderFactory(AndroidApplicationModule module) {
    this.module = module;
  }

  @Override
  public FsFileUriProvider get() {
    return provideUriProvider(module);
  }

  public static AndroidApplicationModule_ProvideUriProviderFactory create(
      AndroidApplicationModule module) {
    return new AndroidApplicationModule_ProvideUriProviderFactory(module);
  }

  public static FsFileUriProvider provideUriProvider(AndroidApplicationModule instance) {
    // A null from the module throws NullPointerException rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideUriProvider());
  }
}
