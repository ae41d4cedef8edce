/*
 * Sets the logger and partitionsManager fields of an existing GsLogsViewModel. Each injectMembers
 * call fetches one value per provider and assigns it through the static method for that field,
 * logger first.
 */
package com.evvitia.miravia.utils.logs;

import com.evvitia.filesystems.partitions.PartitionsManager;
import com.evvitia.filesystems.util.log.AppLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class GsLogsViewModel_MembersInjector implements MembersInjector<GsLogsViewModel> {
  private final Provider<AppLogger> loggerProvider;

  private final Provider<PartitionsManager> partitionsManagerProvider;

  public GsLogsViewModel_MembersInjector(Provider<AppLogger> loggerProvider,
      Provider<PartitionsManager> partitionsManagerProvider) {
    this.loggerProvider = loggerProvider;
    this.partitionsManagerProvider = partitionsManagerProvider;
  }

  @Override
  public void injectMembers(GsLogsViewModel instance) {
    // If loggerProvider throws, partitionsManager is not fetched and its field is left as it was.
    injectLogger(instance, loggerProvider.get());
    injectPartitionsManager(instance, partitionsManagerProvider.get());
  }

  @InjectedFieldSignature("com.evvitia.miravia.utils.logs.GsLogsViewModel.logger")
  public static void injectLogger(GsLogsViewModel instance, AppLogger logger) {
    instance.logger = logger;
  }

  /**
   * The static form allows a PartitionsManager from outside this injector to be assigned directly.
   * No null check is done.
   */
  @InjectedFieldSignature("com.evvitia.miravia.utils.logs.GsLogsViewModel.partitionsManager")
  public static void injectPartitionsManager(GsLogsViewModel instance,
      PartitionsManager partitionsManager) {
    instance.partitionsManager = partitionsManager;
  }
}
