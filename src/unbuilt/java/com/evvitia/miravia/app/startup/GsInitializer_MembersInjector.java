/*
 * Injects nineteen dependencies into a GsInitializer. The constructor only keeps one Provider per
 * dependency, so nothing is resolved until injectMembers runs. That method then calls get() on
 * eighteen of the providers and passes each result to its matching public static setter. The
 * GlideDependenciesProvider is not resolved there but handed over wrapped in a Lazy. The static
 * setters read no state of the injector, so they can also be called on their own with any
 * GsInitializer.
 */
package com.evvitia.miravia.app.startup;

import android.app.Application;

import com.evvitia.filesystems.connections.FsConnectionsManager;
import com.evvitia.filesystems.file.cache.DiskCacheStorage;
import com.evvitia.filesystems.partitions.PartitionsManager;
import com.evvitia.filesystems.user.account.UserAccountStorage;
import com.evvitia.filesystems.util.android.network.NativeNetworkListener;
import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.api.GoodSyncApi;
import com.evvitia.miravia.api.dagger.GlideDependenciesProvider;
import com.evvitia.miravia.app.AppInfoHolder;
import com.evvitia.miravia.app.GsFolders;
import com.evvitia.miravia.app.notifications.NotificationChannelHolder;
import com.evvitia.miravia.app.preferences.GsAppPreferences;
import com.evvitia.miravia.file.operations.tasks.GsFileTasksManager;
import com.evvitia.miravia.file.server.model.MiraViaManager;
import com.evvitia.miravia.file.server.preferences.schedule.ServerScheduleManager;
import com.evvitia.miravia.file.server.service.MiraViaServiceController;
import com.evvitia.miravia.file.server.widget.MiraViaWidgetController;
import com.evvitia.miravia.utils.network.settings.NetworkSettingsManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills GsInitializer's fields by plain assignment. The fields must stay visible to this class and
 * keep their names and types, or the setters stop compiling.
 */
@DaggerGenerated
public final class GsInitializer_MembersInjector implements MembersInjector<GsInitializer> {
  /**
   * The provider fields are final and set once by the constructor. Each injectMembers call asks
   * them again, so injecting two GsInitializer objects calls apiProvider.get() twice; whether both
   * get the same object is up to that provider.
   */
  private final Provider<GoodSyncApi> apiProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<DiskCacheStorage> diskCacheStorageProvider;

  private final Provider<GsFolders> foldersProvider;

  private final Provider<FsConnectionsManager> connectionsManagerProvider;

  private final Provider<GlideDependenciesProvider> glideProviderProvider;

  private final Provider<AppInfoHolder> appInfoHolderProvider;

  private final Provider<AppLogger> loggerProvider;

  private final Provider<NativeNetworkListener> networkListenerProvider;

  private final Provider<NetworkSettingsManager> networkSettingsManagerProvider;

  private final Provider<NotificationChannelHolder> notificationChannelHolderProvider;

  private final Provider<PartitionsManager> partitionsManagerProvider;

  private final Provider<GsAppPreferences> preferencesProvider;

  private final Provider<MiraViaManager> serverManagerProvider;

  private final Provider<ServerScheduleManager> scheduleManagerProvider;

  private final Provider<MiraViaServiceController> serviceControllerProvider;

  private final Provider<MiraViaWidgetController> widgetControllerProvider;

  private final Provider<GsFileTasksManager> fileTasksManagerProvider;

  private final Provider<UserAccountStorage> accountStorageProvider;

  /**
   * Only stores the providers and calls none of them, so building the injector creates no
   * dependency. A null provider is not checked here; it surfaces as a NullPointerException when
   * injectMembers reaches it.
   */
  public GsInitializer_MembersInjector(Provider<GoodSyncApi> apiProvider,
      Provider<Application> applicationProvider,
      Provider<DiskCacheStorage> diskCacheStorageProvider,
      Provider<GsFolders> foldersProvider,
      Provider<FsConnectionsManager> connectionsManagerProvider,
      Provider<GlideDependenciesProvider> glideProviderProvider,
      Provider<AppInfoHolder> appInfoHolderProvider,
      Provider<AppLogger> loggerProvider,
      Provider<NativeNetworkListener> networkListenerProvider,
      Provider<NetworkSettingsManager> networkSettingsManagerProvider,
      Provider<NotificationChannelHolder> notificationChannelHolderProvider,
      Provider<PartitionsManager> partitionsManagerProvider,
      Provider<GsAppPreferences> preferencesProvider,
      Provider<MiraViaManager> serverManagerProvider,
      Provider<ServerScheduleManager> scheduleManagerProvider,
      Provider<MiraViaServiceController> serviceControllerProvider,
      Provider<MiraViaWidgetController> widgetControllerProvider,
      Provider<GsFileTasksManager> fileTasksManagerProvider,
      Provider<UserAccountStorage> accountStorageProvider) {
    this.apiProvider = apiProvider;
    this.applicationProvider = applicationProvider;
    this.diskCacheStorageProvider = diskCacheStorageProvider;
    this.foldersProvider = foldersProvider;
    this.connectionsManagerProvider = connectionsManagerProvider;
    this.glideProviderProvider = glideProviderProvider;
    this.appInfoHolderProvider = appInfoHolderProvider;
    this.loggerProvider = loggerProvider;
    this.networkListenerProvider = networkListenerProvider;
    this.networkSettingsManagerProvider = networkSettingsManagerProvider;
    this.notificationChannelHolderProvider = notificationChannelHolderProvider;
    this.partitionsManagerProvider = partitionsManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.serverManagerProvider = serverManagerProvider;
    this.scheduleManagerProvider = scheduleManagerProvider;
    this.serviceControllerProvider = serviceControllerProvider;
    this.widgetControllerProvider = widgetControllerProvider;
    this.fileTasksManagerProvider = fileTasksManagerProvider;
    this.accountStorageProvider = accountStorageProvider;
  }

  /**
   * Fields are filled in the order of the calls below. If one get() throws, say
   * foldersProvider.get(), then api, application and diskCacheStorage are already set, and folders
   * and every later field keep the value they had before.
   */
  @Override
  public void injectMembers(GsInitializer instance) {
    injectApi(instance, apiProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectDiskCacheStorage(instance, diskCacheStorageProvider.get());
    injectFolders(instance, foldersProvider.get());
    injectConnectionsManager(instance, connectionsManagerProvider.get());
    // DoubleCheck.lazy builds a new wrapper on every injectMembers call, so two GsInitializer
    // objects hold separate wrappers. Within one wrapper, the first get() asks
    // glideProviderProvider once and caches the result. Later calls return that cached object,
    // including from other threads.
    injectGlideProvider(instance, DoubleCheck.lazy(glideProviderProvider));
    injectAppInfoHolder(instance, appInfoHolderProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectNetworkListener(instance, networkListenerProvider.get());
    injectNetworkSettingsManager(instance, networkSettingsManagerProvider.get());
    injectNotificationChannelHolder(instance, notificationChannelHolderProvider.get());
    injectPartitionsManager(instance, partitionsManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectServerManager(instance, serverManagerProvider.get());
    injectScheduleManager(instance, scheduleManagerProvider.get());
    injectServiceController(instance, serviceControllerProvider.get());
    injectWidgetController(instance, widgetControllerProvider.get());
    injectFileTasksManager(instance, fileTasksManagerProvider.get());
    injectAccountStorage(instance, accountStorageProvider.get());
  }

  /**
   * Each setter only stores its argument and reads no other field, so the order in which they run
   * does not matter here. Null is stored unchanged.
   */
  @InjectedFieldSignature("com.evvitia.miravia.app.startup.GsInitializer.api")
  public static void injectApi(GsInitializer instance, GoodSyncApi api) {
    // A direct field write with no check, no copy and no return value. A value already in the
    // field is overwritten.
    instance.api = api;
  }

  /**
   * The annotation's string records, as a qualified name, the GsInitializer field this setter
   * writes.
   */
  @InjectedFieldSignature("com.evvitia.miravia.app.startup.GsInitializer.application")
  public static void injectApplication(GsInitializer instance, Application application) {
    instance.application = application;
  }

  @InjectedFieldSignature("com.evvitia.miravia.app.startup.GsInitializer.diskCacheStorage")
  public static void injectDiskCacheStorage(GsInitializer instance,
      DiskCacheStorage diskCacheStorage) {
    instance.diskCacheStorage = diskCacheStorage;
  }

  @InjectedFieldSignature("com.evvitia.miravia.app.startup.GsInitializer.folders")
  public static void injectFolders(GsInitializer instance, GsFolders folders) {
    instance.folders = folders;
  }

  @InjectedFieldSignature("com.evvitia.miravia.app.startup.GsInitializer.connectionsManager")
  public static void injectConnectionsManager(GsInitializer instance,
      FsConnectionsManager connectionsManager) {
    instance.connectionsManager = connectionsManager;
  }

  /**
   * Stores the Lazy wrapper, not the GlideDependenciesProvider itself. The provider is only
   * obtained when GsInitializer first calls get() on the wrapper.
   */
  @InjectedFieldSignature("com.evvitia.miravia.app.startup.GsInitializer.glideProvider")
  public static void injectGlideProvider(GsInitializer instance,
      Lazy<GlideDependenciesProvider> glideProvider) {
    // The field's declared type must be Lazy<GlideDependenciesProvider>, not the provider itself.
    // GsInitializer code reaches the object through get() on this wrapper.
    instance.glideProvider = glideProvider;
  }

  @InjectedFieldSignature("com.evvitia.miravia.app.startup.GsInitializer.appInfoHolder")
  public static void injectAppInfoHolder(GsInitializer instance, AppInfoHolder appInfoHolder) {
    instance.appInfoHolder = appInfoHolder;
  }

  @InjectedFieldSignature("com.evvitia.miravia.app.startup.GsInitializer.logger")
  public static void injectLogger(GsInitializer instance, AppLogger logger) {
    instance.logger = logger;
  }

  @InjectedFieldSignature("com.evvitia.miravia.app.startup.GsInitializer.networkListener")
  public static void injectNetworkListener(GsInitializer instance,
      NativeNetworkListener networkListener) {
    instance.networkListener = networkListener;
  }

  @InjectedFieldSignature("com.evvitia.miravia.app.startup.GsInitializer.networkSettingsManager")
  public static void injectNetworkSettingsManager(GsInitializer instance,
      NetworkSettingsManager networkSettingsManager) {
    instance.networkSettingsManager = networkSettingsManager;
  }

  @InjectedFieldSignature("com.evvitia.miravia.app.startup.GsInitializer.notificationChannelHolder")
  public static void injectNotificationChannelHolder(GsInitializer instance,
      NotificationChannelHolder notificationChannelHolder) {
    instance.notificationChannelHolder = notificationChannelHolder;
  }

  @InjectedFieldSignature("com.evvitia.miravia.app.startup.GsInitializer.partitionsManager")
  public static void injectPartitionsManager(GsInitializer instance,
      PartitionsManager partitionsManager) {
    instance.partitionsManager = partitionsManager;
  }

  @InjectedFieldSignature("com.evvitia.miravia.app.startup.GsInitializer.preferences")
  public static void injectPreferences(GsInitializer instance, GsAppPreferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.evvitia.miravia.app.startup.GsInitializer.serverManager")
  public static void injectServerManager(GsInitializer instance, MiraViaManager serverManager) {
    instance.serverManager = serverManager;
  }

  @InjectedFieldSignature("com.evvitia.miravia.app.startup.GsInitializer.scheduleManager")
  public static void injectScheduleManager(GsInitializer instance,
      ServerScheduleManager scheduleManager) {
    instance.scheduleManager = scheduleManager;
  }

  @InjectedFieldSignature("com.evvitia.miravia.app.startup.GsInitializer.serviceController")
  public static void injectServiceController(GsInitializer instance,
      MiraViaServiceController serviceController) {
    instance.serviceController = serviceController;
  }

  @InjectedFieldSignature("com.evvitia.miravia.app.startup.GsInitializer.widgetController")
  public static void injectWidgetController(GsInitializer instance,
      MiraViaWidgetController widgetController) {
    instance.widgetController = widgetController;
  }

  @InjectedFieldSignature("com.evvitia.miravia.app.startup.GsInitializer.fileTasksManager")
  public static void injectFileTasksManager(GsInitializer instance,
      GsFileTasksManager fileTasksManager) {
    instance.fileTasksManager = fileTasksManager;
  }

  @InjectedFieldSignature("com.evvitia.miravia.app.startup.GsInitializer.accountStorage")
  public static void injectAccountStorage(GsInitializer instance,
      UserAccountStorage accountStorage) {
    // This is the last setter injectMembers calls. Once it returns without an exception, all
    // nineteen fields hold what their providers gave, with glideProvider holding only the wrapper.
    instance.accountStorage = accountStorage;
  }
}
