/*
 * Builds GsPartitionsManager objects for Dagger from four providers: a GsUnixPartitionsManager, a
 * DocumentPartitionsManager, a StorageStateReceiver and an AppLogger. The constructor and create()
 * store the providers. Each get() reads every provider once and passes the values to
 * newInstance(), which calls the GsPartitionsManager constructor. The GsUnixPartitionsManager
 * dependency is the type built by GsUnixPartitionsManager_Factory, so that factory's dependencies
 * are pulled in as well.
 */
package com.evvitia.miravia.partitions;

import com.evvitia.filesystems.partitions.document.DocumentPartitionsManager;
import com.evvitia.filesystems.util.android.StorageStateReceiver;
import com.evvitia.filesystems.util.log.AppLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GsPartitionsManager_Factory implements Factory<GsPartitionsManager> {
  // Each field is read once per get() call, so a manager is always built from values fetched at
  // that moment.
  private final Provider<GsUnixPartitionsManager> unixPartitionsManagerProvider;

  private final Provider<DocumentPartitionsManager> documentPartitionsManagerProvider;

  private final Provider<StorageStateReceiver> storageStateReceiverProvider;

  private final Provider<AppLogger> loggerProvider;

  public GsPartitionsManager_Factory(Provider<GsUnixPartitionsManager> unixPartitionsManagerProvider,
      Provider<DocumentPartitionsManager> documentPartitionsManagerProvider,
      Provider<StorageStateReceiver> storageStateReceiverProvider,
      Provider<AppLogger> loggerProvider) {
    this.unixPartitionsManagerProvider = unixPartitionsManagerProvider;
    this.documentPartitionsManagerProvider = documentPartitionsManagerProvider;
    this.storageStateReceiverProvider = storageStateReceiverProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GsPartitionsManager get() {
    // Providers are queried in constructor order (unix manager, document manager, storage
    // receiver, logger), and a new GsPartitionsManager results on every call.
    return newInstance(unixPartitionsManagerProvider.get(), documentPartitionsManagerProvider.get(), storageStateReceiverProvider.get(), loggerProvider.get());
  }

  public static GsPartitionsManager_Factory create(
      Provider<GsUnixPartitionsManager> unixPartitionsManagerProvider,
      Provider<DocumentPartitionsManager> documentPartitionsManagerProvider,
      Provider<StorageStateReceiver> storageStateReceiverProvider,
      Provider<AppLogger> loggerProvider) {
    // Returns a fresh factory per call; nothing is shared between factories made this way.
    return new GsPartitionsManager_Factory(unixPartitionsManagerProvider, documentPartitionsManagerProvider, storageStateReceiverProvider, loggerProvider);
  }

  // Direct construction path for callers that already hold the four dependencies; the order must
  // match the GsPartitionsManager constructor.
  public static GsPartitionsManager newInstance(GsUnixPartitionsManager unixPartitionsManager,
      DocumentPartitionsManager documentPartitionsManager,
      StorageStateReceiver storageStateReceiver, AppLogger logger) {
    return new GsPartitionsManager(unixPartitionsManager, documentPartitionsManager, storageStateReceiver, logger);
  }
}
