/*
 * Fills the three injected fields of a FileConflictViewModel that already exists; it does not
 * build one. create stores one provider per field. injectMembers asks each provider once, in the
 * order operations API, logger, tasks manager, and hands each value to the matching static inject
 * method, which only assigns the field. The static methods can also be called directly with a
 * value in hand, without any injector instance.
 */
package com.evvitia.miravia.file.operations.conflict;

import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.file.operations.tasks.GsFileTasksManager;
import com.evvitia.miravia.filesystems.operations.GsOperationsApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class FileConflictViewModel_MembersInjector implements MembersInjector<FileConflictViewModel> {
  @Override
  public void injectMembers(FileConflictViewModel instance) {
    // If a provider's get throws, fields set earlier in this method stay set and later ones stay
    // untouched, so the instance is left partly injected.
    injectOperationsApi(instance, operationsApiProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectFileTasksManager(instance, fileTasksManagerProvider.get());
  }

  public static MembersInjector<FileConflictViewModel> create(
      Provider<GsOperationsApi> operationsApiProvider, Provider<AppLogger> loggerProvider,
      Provider<GsFileTasksManager> fileTasksManagerProvider) {
    return new FileConflictViewModel_MembersInjector(operationsApiProvider, loggerProvider, fileTasksManagerProvider);
  }

  @InjectedFieldSignature("com.evvitia.miravia.file.operations.conflict.FileConflictViewModel.api")
  public static void injectOperationsApi(FileConflictViewModel instance, GsOperationsApi api) {
    // There is no null check, so whatever value is passed is stored. The assignment compiles only
    // because the field is not private.
    instance.api = api;
  }

  @InjectedFieldSignature("com.evvitia.miravia.file.operations.conflict.FileConflictViewModel.logger")
  public static void injectLogger(FileConflictViewModel instance, AppLogger logger) {
    instance.logger = logger;
  }

  @InjectedFieldSignature("com.evvitia.miravia.file.operations.conflict.FileConflictViewModel.tasksManager")
  public static void injectFileTasksManager(FileConflictViewModel instance,
      GsFileTasksManager fileTasksManager) {
    instance.tasksManager = fileTasksManager;
  }

  private final Provider<GsOperationsApi> operationsApiProvider;

  private final Provider<AppLogger> loggerProvider;

  private final Provider<GsFileTasksManager> fileTasksManagerProvider;

  private FileConflictViewModel_MembersInjector(Provider<GsOperationsApi> operationsApiProvider,
      Provider<AppLogger> loggerProvider, Provider<GsFileTasksManager> fileTasksManagerProvider) {
    this.operationsApiProvider = operationsApiProvider;
    this.loggerProvider = loggerProvider;
    this.fileTasksManagerProvider = fileTasksManagerProvider;
  }
}
