/*
 * Builds the FsConnectionsManager for Dagger from a GsConnectionsApi and a PartitionsManager.
 * get() resolves them in that order on every call and hands them, with the stored module, to the
 * static provideFsConnectionsManager. That method calls the module and rejects a null result.
 */
package com.evvitia.miravia.api.dagger;

import com.evvitia.filesystems.connections.FsConnectionsManager;
import com.evvitia.filesystems.partitions.PartitionsManager;
import com.evvitia.miravia.filesystems.connections.GsConnectionsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AndroidApplicationModule_ProvideFsConnectionsManagerFactory implements Factory<FsConnectionsManager> {
  private final AndroidApplicationModule module;

  private final Provider<GsConnectionsApi> gsConnectionsApiProvider;

  // The same PartitionsManager interface type that
  // AndroidApplicationModule_ProvidePartitionsManagerFactory supplies.
  private final Provider<PartitionsManager> partitionsManagerProvider;

  public AndroidApplicationModule_ProvideFsConnectionsManagerFactory(
      AndroidApplicationModule module, Provider<GsConnectionsApi> gsConnectionsApiProvider,
      Provider<PartitionsManager> partitionsManagerProvider) {
    this.module = module;
    this.gsConnectionsApiProvider = gsConnectionsApiProvider;
    this.partitionsManagerProvider = partitionsManagerProvider;
  }

  @Override
  public FsConnectionsManager get() {
    return provideFsConnectionsManager(module, gsConnectionsApiProvider.get(), partitionsManagerProvider.get());
  }

  public static AndroidApplicationModule_ProvideFsConnectionsManagerFactory create(
      AndroidApplicationModule module, Provider<GsConnectionsApi> gsConnectionsApiProvider,
      Provider<PartitionsManager> partitionsManagerProvider) {
    return new AndroidApplicationModule_ProvideFsConnectionsManagerFactory(module, gsConnectionsApiProvider, partitionsManagerProvider);
  }

  // A null from the module becomes a NullPointerException here rather than a null handed to the
  // caller; the two argument values themselves are not checked.
  public static FsConnectionsManager provideFsConnectionsManager(AndroidApplicationModule instance,
      GsConnectionsApi gsConnectionsApi, PartitionsManager partitionsManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideFsConnectionsManager(gsConnectionsApi, partitionsManager));
  }
}
