/*
 * Fills the seventeen dependency fields of an existing FileBrowserViewModel from providers handed
 * in when the injector is built. The constructor only stores the providers. injectMembers then
 * asks each provider for one value, in a fixed order, and passes it to a matching static setter
 * that assigns a single field. The setters can also be called on their own to set one field. The
 * providers live in final fields and are reused on every call, so one injector can fill any number
 * of instances.
 */
package com.evvitia.miravia.file.browser;

import android.os.Vibrator;

import com.evvitia.filesystems.file.cache.FileCacher;
import com.evvitia.filesystems.file.operations.tasks.FileClipboard;
import com.evvitia.filesystems.partitions.PartitionsManager;
import com.evvitia.filesystems.user.account.UserAccountStorage;
import com.evvitia.filesystems.util.android.network.AppNetworkManager;
import com.evvitia.filesystems.util.android.permissions.AppPermissionsManager;
import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.app.GsFolders;
import com.evvitia.miravia.app.preferences.GsAppPreferences;
import com.evvitia.miravia.file.cache.GsCacheStorage;
import com.evvitia.miravia.file.operations.tasks.GsFileTasksManager;
import com.evvitia.miravia.filesystems.connections.GsConnectionsApi;
import com.evvitia.miravia.filesystems.operations.GsOperationsApi;
import com.evvitia.miravia.ui.fragment.accounts.ServerAccountsApi;
import com.evvitia.miravia.ui.fragment.accounts.ServerAccountsStorage;
import com.evvitia.viewers.image.loader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Writes FileBrowserViewModel's injected fields after the instance already exists, so none of them
 * is set while its constructor runs. Each field is assigned directly, so it must stay visible to
 * this package rather than private. The methods are independent: none reads another field, so they
 * can run in any order.
 */
@DaggerGenerated
public final class FileBrowserViewModel_MembersInjector implements MembersInjector<FileBrowserViewModel> {
  /**
   * Each provider field backs exactly one target field and is read only in injectMembers. Because
   * these fields are final, the same providers serve every instance this injector fills.
   */
  private final Provider<GsFolders> appFoldersProvider;

  private final Provider<GsConnectionsApi> connectionsApiProvider;

  private final Provider<FileCacher> fileCacherProvider;

  private final Provider<FileClipboard> fileClipboardProvider;

  private final Provider<GsFileTasksManager> fileTasksManagerProvider;

  private final Provider<GsCacheStorage> cacheStorageProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppLogger> loggerProvider;

  private final Provider<AppNetworkManager> networkManagerProvider;

  private final Provider<GsOperationsApi> operationsApiProvider;

  private final Provider<PartitionsManager> partitionsManagerProvider;

  private final Provider<AppPermissionsManager> permissionsManagerProvider;

  private final Provider<GsAppPreferences> preferencesProvider;

  private final Provider<ServerAccountsApi> serverAccountsApiProvider;

  private final Provider<ServerAccountsStorage> serverAccountsStorageProvider;

  private final Provider<UserAccountStorage> userAccountStorageProvider;

  private final Provider<Vibrator> vibratorProvider;

  /**
   * The seventeen parameters arrive in the same order as the provider fields and are stored by
   * reference without null checks. A null provider is therefore noticed only when injectMembers
   * calls get on it, as a NullPointerException.
   */
  public FileBrowserViewModel_MembersInjector(Provider<GsFolders> appFoldersProvider,
      Provider<GsConnectionsApi> connectionsApiProvider,
      Provider<FileCacher> fileCacherProvider,
      Provider<FileClipboard> fileClipboardProvider,
      Provider<GsFileTasksManager> fileTasksManagerProvider,
      Provider<GsCacheStorage> cacheStorageProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppLogger> loggerProvider,
      Provider<AppNetworkManager> networkManagerProvider,
      Provider<GsOperationsApi> operationsApiProvider,
      Provider<PartitionsManager> partitionsManagerProvider,
      Provider<AppPermissionsManager> permissionsManagerProvider,
      Provider<GsAppPreferences> preferencesProvider,
      Provider<ServerAccountsApi> serverAccountsApiProvider,
      Provider<ServerAccountsStorage> serverAccountsStorageProvider,
      Provider<UserAccountStorage> userAccountStorageProvider,
      Provider<Vibrator> vibratorProvider) {
    // Only assignments happen here and no provider is called, so building the injector creates
    // none of the dependencies themselves.
    this.appFoldersProvider = appFoldersProvider;
    this.connectionsApiProvider = connectionsApiProvider;
    this.fileCacherProvider = fileCacherProvider;
    this.fileClipboardProvider = fileClipboardProvider;
    this.fileTasksManagerProvider = fileTasksManagerProvider;
    this.cacheStorageProvider = cacheStorageProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.loggerProvider = loggerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.operationsApiProvider = operationsApiProvider;
    this.partitionsManagerProvider = partitionsManagerProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.serverAccountsApiProvider = serverAccountsApiProvider;
    this.serverAccountsStorageProvider = serverAccountsStorageProvider;
    this.userAccountStorageProvider = userAccountStorageProvider;
    this.vibratorProvider = vibratorProvider;
  }

  /**
   * Each call asks every provider for a value exactly once. Whether that value is a new object or
   * a shared one is decided by the provider, not by this method.
   */
  @Override
  public void injectMembers(FileBrowserViewModel instance) {
    // Steps run top to bottom with no rollback. If, say, the fourth provider throws from get, then
    // appFolders, connectionsApi and fileCacher are already set, while fileClipboard and every
    // later field keep their previous values.
    injectFolders(instance, appFoldersProvider.get());
    injectConnectionsApi(instance, connectionsApiProvider.get());
    injectFileCacher(instance, fileCacherProvider.get());
    injectFileClipboard(instance, fileClipboardProvider.get());
    injectFileTasksManager(instance, fileTasksManagerProvider.get());
    injectCacheStorage(instance, cacheStorageProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectNetworkManager(instance, networkManagerProvider.get());
    injectOperationsApi(instance, operationsApiProvider.get());
    injectPartitionsManager(instance, partitionsManagerProvider.get());
    injectPermissionsManager(instance, permissionsManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectServerAccountsApi(instance, serverAccountsApiProvider.get());
    injectServerAccountsStorage(instance, serverAccountsStorageProvider.get());
    injectUserAccountStorage(instance, userAccountStorageProvider.get());
    // A provider that returns null is not caught anywhere here, so the matching field simply ends
    // up null.
    injectVibrator(instance, vibratorProvider.get());
  }

  /**
   * The annotation string must match the target field name exactly. Here the method is called
   * injectFolders but the field is appFolders, so renaming the field means updating the annotation
   * string too.
   */
  @InjectedFieldSignature("com.evvitia.miravia.file.browser.FileBrowserViewModel.appFolders")
  public static void injectFolders(FileBrowserViewModel instance, GsFolders appFolders) {
    instance.appFolders = appFolders;
  }

  /**
   * No checks are made. Whatever value is passed, including null, is stored as is, and calling
   * again overwrites the previous value.
   */
  @InjectedFieldSignature("com.evvitia.miravia.file.browser.FileBrowserViewModel.connectionsApi")
  public static void injectConnectionsApi(FileBrowserViewModel instance, GsConnectionsApi connectionsApi) {
    instance.connectionsApi = connectionsApi;
  }

  /**
   * Being public and static, this setter and its siblings can be called directly, for example from
   * a test, to replace one dependency without running injectMembers or touching the other fields.
   */
  @InjectedFieldSignature("com.evvitia.miravia.file.browser.FileBrowserViewModel.fileCacher")
  public static void injectFileCacher(FileBrowserViewModel instance, FileCacher fileCacher) {
    instance.fileCacher = fileCacher;
  }

  @InjectedFieldSignature("com.evvitia.miravia.file.browser.FileBrowserViewModel.fileClipboard")
  public static void injectFileClipboard(FileBrowserViewModel instance, FileClipboard fileClipboard) {
    instance.fileClipboard = fileClipboard;
  }

  @InjectedFieldSignature("com.evvitia.miravia.file.browser.FileBrowserViewModel.fileTasksManager")
  public static void injectFileTasksManager(FileBrowserViewModel instance, GsFileTasksManager fileTasksManager) {
    instance.fileTasksManager = fileTasksManager;
  }

  @InjectedFieldSignature("com.evvitia.miravia.file.browser.FileBrowserViewModel.cacheStorage")
  public static void injectCacheStorage(FileBrowserViewModel instance, GsCacheStorage cacheStorage) {
    instance.cacheStorage = cacheStorage;
  }

  @InjectedFieldSignature("com.evvitia.miravia.file.browser.FileBrowserViewModel.imageLoader")
  public static void injectImageLoader(FileBrowserViewModel instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.evvitia.miravia.file.browser.FileBrowserViewModel.logger")
  public static void injectLogger(FileBrowserViewModel instance, AppLogger logger) {
    instance.logger = logger;
  }

  @InjectedFieldSignature("com.evvitia.miravia.file.browser.FileBrowserViewModel.networkManager")
  public static void injectNetworkManager(FileBrowserViewModel instance, AppNetworkManager networkManager) {
    instance.networkManager = networkManager;
  }

  /**
   * operationsApi and connectionsApi are separate fields with separate providers, so replacing one
   * through its setter leaves the other as it was.
   */
  @InjectedFieldSignature("com.evvitia.miravia.file.browser.FileBrowserViewModel.operationsApi")
  public static void injectOperationsApi(FileBrowserViewModel instance, GsOperationsApi operationsApi) {
    instance.operationsApi = operationsApi;
  }

  @InjectedFieldSignature("com.evvitia.miravia.file.browser.FileBrowserViewModel.partitionsManager")
  public static void injectPartitionsManager(FileBrowserViewModel instance, PartitionsManager partitionsManager) {
    instance.partitionsManager = partitionsManager;
  }

  /**
   * The parameter type is AppPermissionsManager while the field is named permissionsManager; the
   * annotation follows the field name.
   */
  @InjectedFieldSignature("com.evvitia.miravia.file.browser.FileBrowserViewModel.permissionsManager")
  public static void injectPermissionsManager(FileBrowserViewModel instance,
      AppPermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }

  /**
   * Calling this after injectMembers replaces the preferences object the view model holds. Nothing
   * here notifies the instance that its dependency changed.
   */
  @InjectedFieldSignature("com.evvitia.miravia.file.browser.FileBrowserViewModel.preferences")
  public static void injectPreferences(FileBrowserViewModel instance, GsAppPreferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.evvitia.miravia.file.browser.FileBrowserViewModel.serverAccountsApi")
  public static void injectServerAccountsApi(FileBrowserViewModel instance, ServerAccountsApi serverAccountsApi) {
    instance.serverAccountsApi = serverAccountsApi;
  }

  /**
   * ServerAccountsStorage here and UserAccountStorage below are different types stored in
   * different fields, and each setter writes only its own field.
   */
  @InjectedFieldSignature("com.evvitia.miravia.file.browser.FileBrowserViewModel.serverAccountsStorage")
  public static void injectServerAccountsStorage(FileBrowserViewModel instance,
      ServerAccountsStorage serverAccountsStorage) {
    instance.serverAccountsStorage = serverAccountsStorage;
  }

  @InjectedFieldSignature("com.evvitia.miravia.file.browser.FileBrowserViewModel.userAccountStorage")
  public static void injectUserAccountStorage(FileBrowserViewModel instance,
      UserAccountStorage userAccountStorage) {
    instance.userAccountStorage = userAccountStorage;
  }

  /**
   * The stored value is the platform android.os.Vibrator object.
   */
  @InjectedFieldSignature("com.evvitia.miravia.file.browser.FileBrowserViewModel.vibrator")
  public static void injectVibrator(FileBrowserViewModel instance, Vibrator vibrator) {
    // As the last step of injectMembers, this write happens only after all sixteen earlier
    // providers have returned without throwing.
    instance.vibrator = vibrator;
  }
}
