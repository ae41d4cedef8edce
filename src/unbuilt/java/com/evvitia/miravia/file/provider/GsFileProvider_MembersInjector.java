/*
 * Fills the operations API, logger and partitions manager fields of a GsFileProvider created
 * elsewhere. create stores three providers. injectMembers reads each once, in that order, and
 * passes the value to its static inject method, which just assigns the field. Nothing here checks
 * for null, and calling injectMembers again replaces all three fields with fresh provider values.
 */
package com.evvitia.miravia.file.provider;

import com.evvitia.filesystems.partitions.PartitionsManager;
import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.filesystems.operations.GsOperationsApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class GsFileProvider_MembersInjector implements MembersInjector<GsFileProvider> {
  @Override
  public void injectMembers(GsFileProvider instance) {
    // Order matters only on failure: if the logger or partitions provider throws, the operations
    // API is already set and the remaining fields are not.
    injectOperationsApi(instance, operationsApiProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectPartitionsManager(instance, partitionsManagerProvider.get());
  }

  public static MembersInjector<GsFileProvider> create(
      Provider<GsOperationsApi> operationsApiProvider, Provider<AppLogger> loggerProvider,
      Provider<PartitionsManager> partitionsManagerProvider) {
    return new GsFileProvider_MembersInjector(operationsApiProvider, loggerProvider, partitionsManagerProvider);
  }

  @InjectedFieldSignature("com.evvitia.miravia.file.provider.GsFileProvider.operationsApi")
  public static void injectOperationsApi(GsFileProvider instance, GsOperationsApi operationsApi) {
    instance.operationsApi = operationsApi;
  }

  @InjectedFieldSignature("com.evvitia.miravia.file.provider.GsFileProvider.logger")
  public static void injectLogger(GsFileProvider instance, AppLogger logger) {
    instance.logger = logger;
  }

  /**
   * PartitionsManager here is the com.evvitia.filesystems.partitions type, not the
   * GsUnixPartitionsManager that the server manager also takes.
   */
  @InjectedFieldSignature("com.evvitia.miravia.file.provider.GsFileProvider.partitionsManager")
  public static void injectPartitionsManager(GsFileProvider instance,
      PartitionsManager partitionsManager) {
    instance.partitionsManager = partitionsManager;
  }

  private final Provider<GsOperationsApi> operationsApiProvider;

  private final Provider<AppLogger> loggerProvider;

  private final Provider<PartitionsManager> partitionsManagerProvider;

  /**
   * The constructor is private, so other classes can get an injector only through create. It
   * stores the providers and calls none of them.
   */
  private GsFileProvider_MembersInjector(Provider<GsOperationsApi> operationsApiProvider,
      Provider<AppLogger> loggerProvider, Provider<PartitionsManager> partitionsManagerProvider) {
    this.operationsApiProvider = operationsApiProvider;
    this.loggerProvider = loggerProvider;
    this.partitionsManagerProvider = partitionsManagerProvider;
  }
}
