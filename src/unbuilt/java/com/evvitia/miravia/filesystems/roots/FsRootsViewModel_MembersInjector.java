/*
 * Injects dependencies into the fields of an existing FsRootsViewModel rather than constructing
 * it. The constructor keeps five providers. injectMembers() reads each one once and passes the
 * value to a static injectX method that assigns one field directly. The fields must therefore be
 * visible from this package, not private. They stay unset on a view model that has not been
 * through injectMembers().
 */
package com.evvitia.miravia.filesystems.roots;

import com.evvitia.filesystems.connections.FsConnectionsManager;
import com.evvitia.filesystems.file.operations.tasks.FileClipboard;
import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.app.preferences.GsAppPreferences;
import com.evvitia.miravia.ui.fragment.accounts.ServerAccountsStorage;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FsRootsViewModel_MembersInjector implements MembersInjector<FsRootsViewModel> {
  // Sets server account storage, connections manager, file clipboard, logger and preferences in
  // that order; every provider is read exactly once per call.
  @Override
  public void injectMembers(FsRootsViewModel instance) {
    injectServerAccountsStorage(instance, serverAccountsStorageProvider.get());
    injectConnectionsManager(instance, connectionsManagerProvider.get());
    injectFileClipboard(instance, fileClipboardProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  // One provider per injected field. Because injectMembers() calls get() on each, the providers
  // decide whether several view models receive the same objects.
  private final Provider<ServerAccountsStorage> serverAccountsStorageProvider;

  private final Provider<FsConnectionsManager> connectionsManagerProvider;

  private final Provider<FileClipboard> fileClipboardProvider;

  private final Provider<AppLogger> loggerProvider;

  private final Provider<GsAppPreferences> preferencesProvider;

  // The parameter order here is what generated code must follow when building the injector.
  public FsRootsViewModel_MembersInjector(Provider<ServerAccountsStorage> serverAccountsStorageProvider,
      Provider<FsConnectionsManager> connectionsManagerProvider, Provider<FileClipboard> fileClipboardProvider,
      Provider<AppLogger> loggerProvider, Provider<GsAppPreferences> preferencesProvider) {
    this.serverAccountsStorageProvider = serverAccountsStorageProvider;
    this.connectionsManagerProvider = connectionsManagerProvider;
    this.fileClipboardProvider = fileClipboardProvider;
    this.loggerProvider = loggerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  // The annotation names the FsRootsViewModel field this method fills; the string has to change
  // along with the field's name.
  @InjectedFieldSignature("com.evvitia.miravia.filesystems.roots.FsRootsViewModel.serverAccountsStorage")
  public static void injectServerAccountsStorage(FsRootsViewModel instance,
      ServerAccountsStorage serverAccountsStorage) {
    // Plain assignment: no null check, and any earlier value is replaced.
    instance.serverAccountsStorage = serverAccountsStorage;
  }

  @InjectedFieldSignature("com.evvitia.miravia.filesystems.roots.FsRootsViewModel.connectionsManager")
  public static void injectConnectionsManager(FsRootsViewModel instance,
      FsConnectionsManager connectionsManager) {
    instance.connectionsManager = connectionsManager;
  }

  // Also usable on its own to set just the clipboard without injecting the other fields.
  @InjectedFieldSignature("com.evvitia.miravia.filesystems.roots.FsRootsViewModel.fileClipboard")
  public static void injectFileClipboard(FsRootsViewModel instance,
      FileClipboard fileClipboard) {
    instance.fileClipboard = fileClipboard;
  }

  @InjectedFieldSignature("com.evvitia.miravia.filesystems.roots.FsRootsViewModel.logger")
  public static void injectLogger(FsRootsViewModel instance, AppLogger logger) {
    instance.logger = logger;
  }

  // Last field written by injectMembers(), so the other four fields are already set when this
  // assignment happens.
  @InjectedFieldSignature("com.evvitia.miravia.filesystems.roots.FsRootsViewModel.preferences")
  public static void injectPreferences(FsRootsViewModel instance,
      GsAppPreferences preferences) {
    instance.preferences = preferences;
  }
}
