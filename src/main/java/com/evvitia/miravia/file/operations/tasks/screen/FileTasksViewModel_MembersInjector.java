/*
 * Injects the logger and the file tasks manager into a FileTasksViewModel after it has been
 * constructed. injectMembers takes one value from each of the two providers stored by create,
 * logger first. Each value goes to a static method that only assigns a field.
 */
package com.evvitia.miravia.file.operations.tasks.screen;

import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.file.operations.tasks.GsFileTasksManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class FileTasksViewModel_MembersInjector implements MembersInjector<FileTasksViewModel> {
  @Override
  public void injectMembers(FileTasksViewModel instance) {
    // The logger is set before the manager, so if the manager's provider throws, the logger is
    // already in place.
    injectLogger(instance, loggerProvider.get());
    injectFileTasksManager(instance, fileTasksManagerProvider.get());
  }

  public static MembersInjector<FileTasksViewModel> create(Provider<AppLogger> loggerProvider,
      Provider<GsFileTasksManager> fileTasksManagerProvider) {
    return new FileTasksViewModel_MembersInjector(loggerProvider, fileTasksManagerProvider);
  }

  @InjectedFieldSignature("com.evvitia.miravia.file.operations.tasks.screen.FileTasksViewModel.logger")
  public static void injectLogger(FileTasksViewModel instance, AppLogger logger) {
    instance.logger = logger;
  }

  @InjectedFieldSignature("com.evvitia.miravia.file.operations.tasks.screen.FileTasksViewModel.fileTasksManager")
  public static void injectFileTasksManager(FileTasksViewModel instance,
      GsFileTasksManager fileTasksManager) {
    // The assignment targets the field taskManager. A null manager is stored as is, since nothing
    // here checks it.
    instance.taskManager = fileTasksManager;
  }

  private final Provider<AppLogger> loggerProvider;

  private final Provider<GsFileTasksManager> fileTasksManagerProvider;

  private FileTasksViewModel_MembersInjector(Provider<AppLogger> loggerProvider,
      Provider<GsFileTasksManager> fileTasksManagerProvider) {
    this.loggerProvider = loggerProvider;
    this.fileTasksManagerProvider = fileTasksManagerProvider;
  }
}
