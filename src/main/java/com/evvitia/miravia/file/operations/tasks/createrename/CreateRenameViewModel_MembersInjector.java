/*
 * Sets the two injected fields of an existing CreateRenameViewModel: the file tasks manager and
 * the app preferences. create wraps one provider for each. injectMembers reads each provider once
 * per call, tasks manager first, and passes the value to a static method that does nothing but
 * assign the matching field.
 */
package com.evvitia.miravia.file.operations.tasks.createrename;

import com.evvitia.miravia.app.preferences.GsAppPreferences;
import com.evvitia.miravia.file.operations.tasks.GsFileTasksManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class CreateRenameViewModel_MembersInjector implements MembersInjector<CreateRenameViewModel> {
  @Override
  public void injectMembers(CreateRenameViewModel instance) {
    // Calling injectMembers twice on one instance asks the providers again and overwrites both
    // fields with whatever they return at that point.
    injectFileTasksManager(instance, fileTasksManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static MembersInjector<CreateRenameViewModel> create(
      Provider<GsFileTasksManager> fileTasksManagerProvider,
      Provider<GsAppPreferences> preferencesProvider) {
    return new CreateRenameViewModel_MembersInjector(fileTasksManagerProvider, preferencesProvider);
  }

  @InjectedFieldSignature("com.evvitia.miravia.file.operations.tasks.createrename.CreateRenameViewModel.fileTasksManager")
  public static void injectFileTasksManager(CreateRenameViewModel instance,
      GsFileTasksManager fileTasksManager) {
    instance.fileTasksManager = fileTasksManager;
  }

  @InjectedFieldSignature("com.evvitia.miravia.file.operations.tasks.createrename.CreateRenameViewModel.appPreferences")
  public static void injectPreferences(CreateRenameViewModel instance, GsAppPreferences preferences) {
    // The value lands in the field named appPreferences, as the signature annotation records, and
    // is stored without a null check.
    instance.appPreferences = preferences;
  }

  private final Provider<GsFileTasksManager> fileTasksManagerProvider;

  private final Provider<GsAppPreferences> preferencesProvider;

  private CreateRenameViewModel_MembersInjector(
      Provider<GsFileTasksManager> fileTasksManagerProvider,
      Provider<GsAppPreferences> preferencesProvider) {
    this.fileTasksManagerProvider = fileTasksManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }
}
