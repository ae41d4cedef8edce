/*
 * Builds GsFileCacher instances from seven providers covering disk cache storage, partitions, file
 * tasks, network state, preferences, folders and the operations API. The providers are stored
 * once, through create or the constructor. Each get call then draws one value from every provider
 * and forwards them to newInstance, which calls the GsFileCacher constructor with the arguments in
 * the same order. Code that already holds all seven dependencies can call newInstance directly and
 * skip the providers.
 */
package com.evvitia.miravia.file.cache;

import com.evvitia.filesystems.file.cache.DiskCacheStorage;
import com.evvitia.filesystems.partitions.PartitionsManager;
import com.evvitia.filesystems.util.android.network.AppNetworkManager;
import com.evvitia.miravia.app.GsFolders;
import com.evvitia.miravia.app.preferences.GsAppPreferences;
import com.evvitia.miravia.file.operations.tasks.GsFileTasksManager;
import com.evvitia.miravia.filesystems.operations.GsOperationsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GsFileCacher_Factory implements Factory<GsFileCacher> {
  // The storage dependency is typed as DiskCacheStorage, so any provider that yields that type can
  // supply it.
  private final Provider<DiskCacheStorage> storageProvider;

  private final Provider<PartitionsManager> partitionsManagerProvider;

  private final Provider<GsFileTasksManager> tasksManagerProvider;

  private final Provider<AppNetworkManager> networkManagerProvider;

  private final Provider<GsAppPreferences> preferencesProvider;

  private final Provider<GsFolders> foldersProvider;

  private final Provider<GsOperationsApi> operationsApiProvider;

  // This only stores the providers and requests no values, so none of the dependencies are created
  // at construction time.
  public GsFileCacher_Factory(Provider<DiskCacheStorage> storageProvider,
      Provider<PartitionsManager> partitionsManagerProvider,
      Provider<GsFileTasksManager> tasksManagerProvider,
      Provider<AppNetworkManager> networkManagerProvider,
      Provider<GsAppPreferences> preferencesProvider, Provider<GsFolders> foldersProvider,
      Provider<GsOperationsApi> operationsApiProvider) {
    this.storageProvider = storageProvider;
    this.partitionsManagerProvider = partitionsManagerProvider;
    this.tasksManagerProvider = tasksManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.foldersProvider = foldersProvider;
    this.operationsApiProvider = operationsApiProvider;
  }

  @Override
  public GsFileCacher get() {
    // The providers are read in constructor order, one get each per call, and newInstance always
    // runs new, so every call returns a separate GsFileCacher.
    return newInstance(storageProvider.get(), partitionsManagerProvider.get(), tasksManagerProvider.get(), networkManagerProvider.get(), preferencesProvider.get(), foldersProvider.get(), operationsApiProvider.get());
  }

  // A static alternative to the constructor that takes the same seven providers in the same order
  // and asks none of them for a value.
  public static GsFileCacher_Factory create(Provider<DiskCacheStorage> storageProvider,
      Provider<PartitionsManager> partitionsManagerProvider,
      Provider<GsFileTasksManager> tasksManagerProvider,
      Provider<AppNetworkManager> networkManagerProvider,
      Provider<GsAppPreferences> preferencesProvider, Provider<GsFolders> foldersProvider,
      Provider<GsOperationsApi> operationsApiProvider) {
    return new GsFileCacher_Factory(storageProvider, partitionsManagerProvider, tasksManagerProvider, networkManagerProvider, preferencesProvider, foldersProvider, operationsApiProvider);
  }

  // Builds from values already in hand; the parameter order must match the GsFileCacher
  // constructor, since get relies on the same sequence.
  public static GsFileCacher newInstance(DiskCacheStorage storage,
      PartitionsManager partitionsManager, GsFileTasksManager tasksManager,
      AppNetworkManager networkManager, GsAppPreferences preferences, GsFolders folders,
      GsOperationsApi operationsApi) {
    return new GsFileCacher(storage, partitionsManager, tasksManager, networkManager, preferences, folders, operationsApi);
  }
}
