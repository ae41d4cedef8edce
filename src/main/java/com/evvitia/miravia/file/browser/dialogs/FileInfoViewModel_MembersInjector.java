/*
 * Sets the two injected fields of a FileInfoViewModel from providers. injectMembers takes one
 * value from each provider and hands it to a static setter, which writes it straight into the
 * field. The static setters can also be called on their own to set a single field.
 */
package com.evvitia.miravia.file.browser.dialogs;

import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.filesystems.operations.GsOperationsApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class FileInfoViewModel_MembersInjector implements MembersInjector<FileInfoViewModel> {
  private final Provider<GsOperationsApi> operationsApiProvider;

  private final Provider<AppLogger> loggerProvider;

  public FileInfoViewModel_MembersInjector(Provider<GsOperationsApi> operationsApiProvider,
      Provider<AppLogger> loggerProvider) {
    this.operationsApiProvider = operationsApiProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public void injectMembers(FileInfoViewModel instance) {
    // The operations API is assigned before the logger, and each provider's get is called once per
    // injectMembers call.
    injectOperationsApi(instance, operationsApiProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  @InjectedFieldSignature("com.evvitia.miravia.file.browser.dialogs.FileInfoViewModel.operationsApi")
  public static void injectOperationsApi(FileInfoViewModel instance, GsOperationsApi operationsApi) {
    instance.operationsApi = operationsApi;
  }

  @InjectedFieldSignature("com.evvitia.miravia.file.browser.dialogs.FileInfoViewModel.logger")
  public static void injectLogger(FileInfoViewModel instance, AppLogger logger) {
    instance.logger = logger;
  }
}
