package com.evvitia.miravia.file.browser.dialogs;

import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.filesystems.operations.GsOperationsApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Writes the two injected fields of FileInfoViewModel directly. They stay unset until these
 * methods run, and values are stored without any null check.
 */
@DaggerGenerated
public final class FileInfoViewModel_MembersInjector implements MembersInjector<FileInfoViewModel> {
  @InjectedFieldSignature("com.evvitia.miravia.file.browser.dialogs.FileInfoViewModel.operationsApi")
  public static void injectOperationsApi(FileInfoViewModel instance, GsOperationsApi operationsApi) {
    instance.operationsApi = operationsApi;
  }

  @InjectedFieldSignature("com.evvitia.miravia.file.browser.dialogs.FileInfoViewModel.logger")
  public static void injectLogger(FileInfoViewModel instance, AppLogger logger) {
    instance.logger = logger;
  }
}
