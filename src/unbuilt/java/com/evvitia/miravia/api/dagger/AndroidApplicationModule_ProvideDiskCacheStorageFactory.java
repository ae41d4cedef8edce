/*
 * Binds DiskCacheStorage for Dagger by resolving a GsCacheStorage from its provider on each get()
 * and passing it to the module's provideDiskCacheStorage. The result of that call is returned
 * through Preconditions.d.
 */
package com.evvitia.miravia.api.dagger;

import com.evvitia.filesystems.file.cache.DiskCacheStorage;
import com.evvitia.miravia.file.cache.GsCacheStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class AndroidApplicationModule_ProvideDiskCacheStorageFactory implements Factory<DiskCacheStorage> {
  private final AndroidApplicationModule module;

  private final Provider<GsCacheStorage> storageProvider;

  public AndroidApplicationModule_ProvideDiskCacheStorageFactory(AndroidApplicationModule module,
      Provider<GsCacheStorage> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public DiskCacheStorage get() {
    // The GsCacheStorage is fetched on each call, so this factory caches nothing between calls.
    return provideDiskCacheStorage(module, storageProvider.get());
  }

  public static AndroidApplicationModule_ProvideDiskCacheStorageFactory create(
      AndroidApplicationModule module, Provider<GsCacheStorage> storageProvider) {
    return new AndroidApplicationModule_ProvideDiskCacheStorageFactory(module, storageProvider);
  }

  public static DiskCacheStorage provideDiskCacheStorage(AndroidApplicationModule instance,
      GsCacheStorage storage) {
    // Callers that already hold a GsCacheStorage can use this static method directly and skip the
    // provider.
    return Preconditions.d(instance.provideDiskCacheStorage(storage));
  }
}
