/*
 * Builds and holds the application's object graph, and fills the fields of Android components and
 * view models with their dependencies. Construction does not create any dependency object. It only
 * gives each binding a javax.inject.Provider, in an order where every provider exists before a
 * later provider is handed it. Most providers are wrapped in Dagger's DoubleCheck. The first get()
 * on one of these builds the object and caches it, and this component returns that same instance
 * to every later caller. Each public inject method passes its target to a private fill method.
 * That method calls get() on the needed providers, or calls the module directly, and hands each
 * value to the target class's MembersInjector setter. Callers obtain the component through
 * builder(), set an AndroidApplicationModule, call build(), and only then call the inject methods.
 */
package com.evvitia.miravia.api.dagger;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Vibrator;

import com.evvitia.filesystems.connections.FsConnectionsManager;
import com.evvitia.filesystems.file.cache.DiskCacheStorage;
import com.evvitia.filesystems.file.operations.tasks.FileClipboard;
import com.evvitia.filesystems.file.provider.FsFileUriProvider;
import com.evvitia.filesystems.partitions.PartitionsManager;
import com.evvitia.filesystems.partitions.document.DocumentPartitionsManager;
import com.evvitia.filesystems.user.account.UserAccountApi;
import com.evvitia.filesystems.user.account.UserAccountStorage;
import com.evvitia.filesystems.util.android.AppAlarmManager;
import com.evvitia.filesystems.util.android.MediaScanner;
import com.evvitia.filesystems.util.android.StorageStateReceiver;
import com.evvitia.filesystems.util.android.network.AppNetworkManager;
import com.evvitia.filesystems.util.android.network.NativeNetworkListener;
import com.evvitia.filesystems.util.android.permissions.AppPermissionsManager;
import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.MiraViaApp;
import com.evvitia.miravia.api.GoodSyncApi;
import com.evvitia.miravia.api.GoodSyncApi_Factory;
import com.evvitia.miravia.api.locker.AppLocker;
import com.evvitia.miravia.api.locker.AppLocker_Factory;
import com.evvitia.miravia.api.locker.BiometricAuthenticator;
import com.evvitia.miravia.api.locker.BiometricAuthenticator_Factory;
import com.evvitia.miravia.api.locker.password.PasswordUnlockerViewModel;
import com.evvitia.miravia.api.locker.password.PasswordUnlockerViewModel_MembersInjector;
import com.evvitia.miravia.api.locker.pin.PinUnlockerViewModel;
import com.evvitia.miravia.api.locker.pin.PinUnlockerViewModel_MembersInjector;
import com.evvitia.miravia.api.logoff.LogoffPerformer;
import com.evvitia.miravia.api.logoff.LogoffPerformer_Factory;
import com.evvitia.miravia.api.usercredential.GsUserAccountApi;
import com.evvitia.miravia.api.usercredential.GsUserAccountApi_Factory;
import com.evvitia.miravia.app.AppInfoHolder;
import com.evvitia.miravia.app.AppInfoHolder_Factory;
import com.evvitia.miravia.app.GsFolders;
import com.evvitia.miravia.app.GsFolders_Factory;
import com.evvitia.miravia.app.notifications.GsNotificationManager;
import com.evvitia.miravia.app.notifications.GsNotificationManager_Factory;
import com.evvitia.miravia.app.notifications.NotificationChannelHolder;
import com.evvitia.miravia.app.notifications.NotificationChannelHolder_Factory;
import com.evvitia.miravia.app.permissions.GsPermissionsManager;
import com.evvitia.miravia.app.permissions.GsPermissionsManager_Factory;
import com.evvitia.miravia.app.preferences.GsAppPreferences;
import com.evvitia.miravia.app.preferences.GsAppPreferences_Factory;
import com.evvitia.miravia.app.preferences.PreferencesViewModel;
import com.evvitia.miravia.app.preferences.PreferencesViewModel_MembersInjector;
import com.evvitia.miravia.app.startup.GsInitializer;
import com.evvitia.miravia.app.startup.GsInitializer_MembersInjector;
import com.evvitia.miravia.app.startup.StartupViewModel;
import com.evvitia.miravia.app.startup.StartupViewModel_MembersInjector;
import com.evvitia.miravia.file.browser.FileBrowserViewModel;
import com.evvitia.miravia.file.browser.FileBrowserViewModel_MembersInjector;
import com.evvitia.miravia.file.browser.dialogs.FileInfoViewModel;
import com.evvitia.miravia.file.browser.dialogs.FileInfoViewModel_MembersInjector;
import com.evvitia.miravia.file.cache.GsCacheStorage;
import com.evvitia.miravia.file.cache.GsCacheStorage_Factory;
import com.evvitia.miravia.file.cache.GsFileCacher;
import com.evvitia.miravia.file.cache.GsFileCacher_Factory;
import com.evvitia.miravia.file.operations.conflict.FileConflictViewModel;
import com.evvitia.miravia.file.operations.conflict.FileConflictViewModel_MembersInjector;
import com.evvitia.miravia.file.operations.tasks.GsFileTasksManager;
import com.evvitia.miravia.file.operations.tasks.GsFileTasksManager_Factory;
import com.evvitia.miravia.file.operations.tasks.createrename.CreateRenameViewModel;
import com.evvitia.miravia.file.operations.tasks.createrename.CreateRenameViewModel_MembersInjector;
import com.evvitia.miravia.file.operations.tasks.screen.FileTasksViewModel;
import com.evvitia.miravia.file.operations.tasks.screen.FileTasksViewModel_MembersInjector;
import com.evvitia.miravia.file.operations.tasks.service.GsFileTasksService;
import com.evvitia.miravia.file.operations.tasks.service.GsFileTasksService_MembersInjector;
import com.evvitia.miravia.file.provider.GsFileProvider;
import com.evvitia.miravia.file.provider.GsFileProviderService;
import com.evvitia.miravia.file.provider.GsFileProviderService_MembersInjector;
import com.evvitia.miravia.file.provider.GsFileProvider_MembersInjector;
import com.evvitia.miravia.file.server.model.MiraViaApi;
import com.evvitia.miravia.file.server.model.MiraViaApi_Factory;
import com.evvitia.miravia.file.server.model.MiraViaManager;
import com.evvitia.miravia.file.server.model.MiraViaManager_Factory;
import com.evvitia.miravia.file.server.preferences.schedule.ServerScheduleManager;
import com.evvitia.miravia.file.server.preferences.schedule.ServerScheduleManager_Factory;
import com.evvitia.miravia.file.server.screen.MiraViaViewModel;
import com.evvitia.miravia.file.server.screen.MiraViaViewModel_MembersInjector;
import com.evvitia.miravia.file.server.service.GsBootReceiver;
import com.evvitia.miravia.file.server.service.GsBootReceiver_MembersInjector;
import com.evvitia.miravia.file.server.service.MiraViaExternalController;
import com.evvitia.miravia.file.server.service.MiraViaExternalController_MembersInjector;
import com.evvitia.miravia.file.server.service.MiraViaService;
import com.evvitia.miravia.file.server.service.MiraViaServiceController;
import com.evvitia.miravia.file.server.service.MiraViaServiceController_Factory;
import com.evvitia.miravia.file.server.service.MiraViaService_MembersInjector;
import com.evvitia.miravia.file.server.widget.MiraViaWidgetController;
import com.evvitia.miravia.file.server.widget.MiraViaWidgetController_Factory;
import com.evvitia.miravia.file.server.widget.MiraViaWidgetProvider;
import com.evvitia.miravia.file.server.widget.MiraViaWidgetProvider_MembersInjector;
import com.evvitia.miravia.filesystems.accounts.AccountsViewModel;
import com.evvitia.miravia.filesystems.accounts.AccountsViewModel_MembersInjector;
import com.evvitia.miravia.filesystems.accounts.auth.AccountAuthViewModel;
import com.evvitia.miravia.filesystems.accounts.auth.AccountAuthViewModel_MembersInjector;
import com.evvitia.miravia.filesystems.accounts.auth.ServerAccountAuthenticator;
import com.evvitia.miravia.filesystems.accounts.auth.ServerAccountAuthenticator_Factory;
import com.evvitia.miravia.filesystems.accounts.save.smb.FsAccountSmbViewModel;
import com.evvitia.miravia.filesystems.accounts.save.smb.FsAccountSmbViewModel_MembersInjector;
import com.evvitia.miravia.filesystems.connections.GsConnectionsApi;
import com.evvitia.miravia.filesystems.connections.GsConnectionsApi_Factory;
import com.evvitia.miravia.filesystems.operations.GsOperationsApi;
import com.evvitia.miravia.filesystems.operations.GsOperationsApi_Factory;
import com.evvitia.miravia.filesystems.roots.FsRootsViewModel;
import com.evvitia.miravia.filesystems.roots.FsRootsViewModel_MembersInjector;
import com.evvitia.miravia.media.GsMediaApi;
import com.evvitia.miravia.media.GsMediaApi_Factory;
import com.evvitia.miravia.media.GsVlcHolder;
import com.evvitia.miravia.media.GsVlcHolder_Factory;
import com.evvitia.miravia.media.audio.AudioPlayerHolder;
import com.evvitia.miravia.media.audio.AudioPlayerHolder_Factory;
import com.evvitia.miravia.media.audio.GsAudioPlayerService;
import com.evvitia.miravia.media.audio.GsAudioPlayerService_MembersInjector;
import com.evvitia.miravia.media.audio.screen.AudioPlayerViewModel;
import com.evvitia.miravia.media.audio.screen.AudioPlayerViewModel_MembersInjector;
import com.evvitia.miravia.media.audio.service.GsAudioNotificationView;
import com.evvitia.miravia.media.video.VideoPlayerHolder;
import com.evvitia.miravia.media.video.VideoPlayerHolder_Factory;
import com.evvitia.miravia.media.video.VideoPlayerViewModel;
import com.evvitia.miravia.media.video.VideoPlayerViewModel_MembersInjector;
import com.evvitia.miravia.partitions.GsPartitionsApi;
import com.evvitia.miravia.partitions.GsPartitionsApi_Factory;
import com.evvitia.miravia.partitions.GsPartitionsManager;
import com.evvitia.miravia.partitions.GsPartitionsManager_Factory;
import com.evvitia.miravia.partitions.GsUnixPartitionsManager;
import com.evvitia.miravia.partitions.GsUnixPartitionsManager_Factory;
import com.evvitia.miravia.partitions.screen.PartitionsViewModel;
import com.evvitia.miravia.partitions.screen.PartitionsViewModel_MembersInjector;
import com.evvitia.miravia.ui.GsActivityViewModel;
import com.evvitia.miravia.ui.GsActivityViewModel_MembersInjector;
import com.evvitia.miravia.ui.activity.MainActivity;
import com.evvitia.miravia.ui.activity.MainActivity_MembersInjector;
import com.evvitia.miravia.ui.dialog.changeServerIdDialog.ChangeServerIdViewModel;
import com.evvitia.miravia.ui.dialog.changeServerIdDialog.ChangeServerIdViewModel_MembersInjector;
import com.evvitia.miravia.ui.fragment.AboutFragment;
import com.evvitia.miravia.ui.fragment.AboutFragment_MembersInjector;
import com.evvitia.miravia.ui.fragment.accounts.ServerAccountsApi;
import com.evvitia.miravia.ui.fragment.accounts.ServerAccountsApi_Factory;
import com.evvitia.miravia.ui.fragment.accounts.ServerAccountsStorage;
import com.evvitia.miravia.ui.fragment.accounts.ServerAccountsStorage_Factory;
import com.evvitia.miravia.ui.fragment.securityPreferences.SecurityPreferencesViewModel;
import com.evvitia.miravia.ui.fragment.securityPreferences.SecurityPreferencesViewModel_MembersInjector;
import com.evvitia.miravia.user.otp.OtpViewModel;
import com.evvitia.miravia.user.otp.OtpViewModel_MembersInjector;
import com.evvitia.miravia.user.signin.SignInViewModel;
import com.evvitia.miravia.user.signin.SignInViewModel_MembersInjector;
import com.evvitia.miravia.user.signup.SignUpViewModel;
import com.evvitia.miravia.user.signup.SignUpViewModel_MembersInjector;
import com.evvitia.miravia.user.support.SupportTicketViewModel;
import com.evvitia.miravia.user.support.SupportTicketViewModel_MembersInjector;
import com.evvitia.miravia.utils.logs.GsLoggerApi;
import com.evvitia.miravia.utils.logs.GsLoggerApi_Factory;
import com.evvitia.miravia.utils.logs.GsLogsViewModel;
import com.evvitia.miravia.utils.logs.GsLogsViewModel_MembersInjector;
import com.evvitia.miravia.utils.network.GsNetworkManagerApi;
import com.evvitia.miravia.utils.network.GsNetworkManagerApi_Factory;
import com.evvitia.miravia.utils.network.proxy.ProxySettingsViewModel;
import com.evvitia.miravia.utils.network.proxy.ProxySettingsViewModel_MembersInjector;
import com.evvitia.miravia.utils.network.settings.NetworkSettingsManager;
import com.evvitia.miravia.utils.network.settings.NetworkSettingsManager_Factory;
import com.evvitia.miravia.viewers.document.pdf.PdfDocumentViewerViewModel;
import com.evvitia.miravia.viewers.document.pdf.PdfDocumentViewerViewModel_MembersInjector;
import com.evvitia.miravia.viewers.document.text.TextDocumentViewerViewModel;
import com.evvitia.miravia.viewers.document.text.TextDocumentViewerViewModel_MembersInjector;
import com.evvitia.miravia.viewers.image.ImageViewerViewModel;
import com.evvitia.miravia.viewers.image.ImageViewerViewModel_MembersInjector;
import com.evvitia.lib_util.util.LogUtils;
import com.evvitia.viewers.image.loader.ImageLoader;
import com.evvitia.viewers.media.audio.model.AudioTrackRepository;
import com.evvitia.viewers.media.audio.model.FsAudioPlayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every DoubleCheck provider is an instance field, so singletons belong to one component object.
 * If build() were called twice, the two components would each create their own GsAppPreferences,
 * AppLogger, MiraViaManager and so on, and objects injected from different components would not
 * share them. The warning suppressions cover the raw Provider casts passed to some factories in
 * initialize.
 */
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerApplicationComponents implements ApplicationComponents {
  // This is the source of the platform services obtained through a Context, namely
  // NotificationManager and Vibrator. The Builder always creates it with the no-argument
  // constructor.
  private final SystemModule systemModule;

  // This required module supplies the Application, MiraViaApp and Context instances, plus every
  // binding whose factory is named after AndroidApplicationModule. These include the
  // interface-typed views of several concrete singletons.
  private final AndroidApplicationModule androidApplicationModule;

  private final DaggerApplicationComponents component = this;

  // This provider is unscoped, because initialize assigns it without DoubleCheck. Each get() calls
  // the module again, so two consumers receive the same object only if the module itself returns
  // the same one.
  private Provider<MiraViaApp> miraViaAppProvider;

  // Like every field below that initialize wraps in DoubleCheck, this provider builds its object
  // on the first get() and returns the cached instance after that.
  private Provider<GsLoggerApi> gsLoggerApiProvider;

  private Provider<LogUtils> logUtilsProvider;

  private Provider<AppLogger> appLoggerProvider;

  private Provider<GsAppPreferences> gsAppPreferencesProvider;

  private Provider<GsUserAccountApi> gsUserAccountApiProvider;

  // This provider is also unscoped. It is the Application-typed binding that most singletons take
  // as their first constructor argument.
  private Provider<Application> applicationProvider;

  private Provider<UserAccountApi> userAccountApiProvider;

  private Provider<UserAccountStorage> userAccountStorageProvider;

  private Provider<ServerAccountAuthenticator> serverAccountAuthenticatorProvider;

  private Provider<ServerAccountsApi> serverAccountsApiProvider;

  private Provider<ServerAccountsStorage> serverAccountsStorageProvider;

  private Provider<FileClipboard> fileClipboardProvider;

  private Provider<GsOperationsApi> gsOperationsApiProvider;

  private Provider<MediaScanner> mediaScannerProvider;

  private Provider<GsPermissionsManager> gsPermissionsManagerProvider;

  // This is the interface-typed permissions binding handed to GsFileTasksManager,
  // GsUnixPartitionsManager and several view models.
  private Provider<AppPermissionsManager> appPermissionsManagerProvider;

  private Provider<GsFileTasksManager> gsFileTasksManagerProvider;

  private Provider<MiraViaApi> miraViaApiProvider;

  private Provider<AppNetworkManager> appNetworkManagerProvider;

  private Provider<AppAlarmManager> appAlarmManagerProvider;

  private Provider<StorageStateReceiver> storageStateReceiverProvider;

  private Provider<GsUnixPartitionsManager> gsUnixPartitionsManagerProvider;

  private Provider<GsPartitionsApi> gsPartitionsApiProvider;

  private Provider<DocumentPartitionsManager> documentPartitionsManagerProvider;

  private Provider<GsPartitionsManager> gsPartitionsManagerProvider;

  // This is the interface-typed partitions binding. It sits on top of gsPartitionsManagerProvider,
  // so building it first builds the GsPartitionsManager singleton.
  private Provider<PartitionsManager> partitionsManagerProvider;

  private Provider<MiraViaManager> miraViaManagerProvider;

  private Provider<GoodSyncApi> goodSyncApiProvider;

  private Provider<AppLocker> appLockerProvider;

  private Provider<LogoffPerformer> logoffPerformerProvider;

  private Provider<GsNotificationManager> gsNotificationManagerProvider;

  private Provider<GsFolders> gsFoldersProvider;

  private Provider<AppInfoHolder> appInfoHolderProvider;

  private Provider<GsNetworkManagerApi> gsNetworkManagerApiProvider;

  private Provider<NetworkSettingsManager> networkSettingsManagerProvider;

  private Provider<GsCacheStorage> gsCacheStorageProvider;

  private Provider<DiskCacheStorage> diskCacheStorageProvider;

  private Provider<GsFileCacher> gsFileCacherProvider;

  private Provider<FsFileUriProvider> fileUriProvider;

  private Provider<GlideDependenciesProvider> glideDependenciesProvider;

  // This provider is unscoped and is read by notificationManagerProvider alone. The fill methods
  // fetch their Context straight from the module instead.
  private Provider<Context> contextProvider;

  // This provider is unscoped and only NotificationChannelHolder's factory receives it. Every
  // NotificationManager injected into a service comes from provideNotificationManager instead.
  private Provider<NotificationManager> notificationManagerProvider;

  private Provider<NotificationChannelHolder> notificationChannelHolderProvider;

  private Provider<ServerScheduleManager> serverScheduleManagerProvider;

  private Provider<NativeNetworkListener> nativeNetworkListenerProvider;

  private Provider<MiraViaServiceController> miraViaServiceControllerProvider;

  private Provider<MiraViaWidgetController> miraViaWidgetControllerProvider;

  private Provider<GsConnectionsApi> gsConnectionsApiProvider;

  private Provider<FsConnectionsManager> fsConnectionsManagerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<GsMediaApi> gsMediaApiProvider;

  private Provider<GsVlcHolder> gsVlcHolderProvider;

  private Provider<VideoPlayerHolder> videoPlayerHolderProvider;

  private Provider<AudioPlayerHolder> audioPlayerHolderProvider;

  private Provider<AudioTrackRepository> audioTrackRepositoryProvider;

  // This is one shared audio player object, given to the audio view model, the video view model
  // and the audio service alike.
  private Provider<FsAudioPlayer> fsAudioPlayerProvider;

  // The constructor is private, so the only way to obtain a component is Builder.build(). That
  // method guarantees both module arguments are non-null.
  private DaggerApplicationComponents(SystemModule systemModuleParam,
      AndroidApplicationModule androidApplicationModuleParam) {
    // The modules are kept in fields for the direct module calls that skip the provider fields.
    // Those are provideNotificationManager, provideVibrator, createAudioNotificationView and the
    // Application and MiraViaApp injections.
    this.systemModule = systemModuleParam;
    this.androidApplicationModule = androidApplicationModuleParam;
    // Running initialize inside the constructor sets every provider field before the component can
    // be reached from outside. As a result, no inject or fill method can read a provider field
    // that is still null.
    initialize(systemModuleParam, androidApplicationModuleParam);

  }

  // The statement order here is a dependency order. Each factory receives the current value of the
  // provider fields passed to it. If a line ran before the line that assigns a field it passes,
  // the factory would hold null, and the first get() that reaches it would throw a
  // NullPointerException. When adding a binding, place its line after all the providers it takes.
  // Nothing is built here. Objects are created only when a fill method or another provider calls
  // get().
  @SuppressWarnings("unchecked")
  private void initialize(final SystemModule systemModuleParam,
      final AndroidApplicationModule androidApplicationModuleParam) {
    // This comes first because it is unscoped and because GsAppPreferences, the permission,
    // partition and network managers, and many others take it. Every later get() on it calls
    // provideApplication on the module again.
    this.applicationProvider = AndroidApplicationModule_ProvideApplication2Factory.create(androidApplicationModuleParam);
    // Almost every consumer and many singletons take GsAppPreferences. The first get() builds it
    // from one applicationProvider.get() call and returns the cached object afterwards.
    this.gsAppPreferencesProvider = DoubleCheck.provider(GsAppPreferences_Factory.create(applicationProvider));
    this.gsUserAccountApiProvider = DoubleCheck.provider(GsUserAccountApi_Factory.create(gsAppPreferencesProvider));
    // The module turns the GsUserAccountApi singleton into the UserAccountApi binding that
    // UserAccountStorage needs. For that reason this line must follow the line that assigns
    // gsUserAccountApiProvider.
    this.userAccountApiProvider = DoubleCheck.provider(AndroidApplicationModule_ProvideUserAccountApiFactory.create(androidApplicationModuleParam, gsUserAccountApiProvider));
    // This binding has no dependencies, so its position only matters in that it must come before
    // appLoggerProvider, which takes it.
    this.gsLoggerApiProvider = DoubleCheck.provider(GsLoggerApi_Factory.create());
    // This is a second unscoped binding of the application, typed as MiraViaApp rather than
    // Application. Both come from androidApplicationModule, and neither is cached by this
    // component.
    this.miraViaAppProvider = AndroidApplicationModule_ProvideApplicationFactory.create(androidApplicationModuleParam);
    // LogUtils takes miraViaAppProvider, which is why that unscoped provider is assigned on the
    // line just above instead of alongside applicationProvider.
    this.logUtilsProvider = DoubleCheck.provider(AndroidApplicationModule_ProvideLogUtilsFactory.create(androidApplicationModuleParam, miraViaAppProvider));
    // AppLogger combines the GsLoggerApi and LogUtils singletons. Nearly every later binding and
    // fill method takes it, so it is set up early in this method.
    this.appLoggerProvider = DoubleCheck.provider(AndroidApplicationModule_ProvideAppLoggerFactory.create(androidApplicationModuleParam, gsLoggerApiProvider, logUtilsProvider));
    // UserAccountStorage takes the UserAccountApi binding and the logger, and both are assigned
    // above. Startup, sign-in, lockers, logoff and MiraViaManager all read this one instance.
    this.userAccountStorageProvider = DoubleCheck.provider(AndroidApplicationModule_ProvideUserAccountStorageFactory.create(androidApplicationModuleParam, userAccountApiProvider, appLoggerProvider));
    this.serverAccountsApiProvider = DoubleCheck.provider(ServerAccountsApi_Factory.create());
    // ServerAccountAuthenticator and ServerAccountsStorage below share the single
    // ServerAccountsApi built by the previous line.
    this.serverAccountAuthenticatorProvider = DoubleCheck.provider(ServerAccountAuthenticator_Factory.create(serverAccountsApiProvider));
    // Building ServerAccountsStorage first builds ServerAccountsApi, AppLogger, UserAccountStorage
    // and ServerAccountAuthenticator, in the order its factory calls their get() methods, if they
    // do not exist yet.
    this.serverAccountsStorageProvider = DoubleCheck.provider(ServerAccountsStorage_Factory.create(serverAccountsApiProvider, appLoggerProvider, userAccountStorageProvider, serverAccountAuthenticatorProvider));
    // There is one FileClipboard for the whole component. The roots, partitions, accounts, browser
    // and activity view models all receive this same object.
    this.fileClipboardProvider = DoubleCheck.provider(AndroidApplicationModule_ProvideFileClipboardFactory.create(androidApplicationModuleParam));
    this.gsOperationsApiProvider = DoubleCheck.provider(GsOperationsApi_Factory.create());
    // MediaScanner takes the MiraViaApp-typed binding rather than the Application one.
    // GsFileTasksManager, DocumentPartitionsManager and MiraViaManager all consume it.
    this.mediaScannerProvider = DoubleCheck.provider(AndroidApplicationModule_ProvideMediaScannerFactory.create(androidApplicationModuleParam, miraViaAppProvider, appLoggerProvider));
    this.gsPermissionsManagerProvider = DoubleCheck.provider(GsPermissionsManager_Factory.create(applicationProvider, gsAppPreferencesProvider));
    // The module turns the GsPermissionsManager singleton into the AppPermissionsManager binding.
    // Consumers choose the typed field they need: MiraViaViewModel takes
    // gsPermissionsManagerProvider, while the others take this one.
    this.appPermissionsManagerProvider = DoubleCheck.provider(AndroidApplicationModule_ProvidePermissionsManagerFactory.create(androidApplicationModuleParam, gsPermissionsManagerProvider));
    // GsFileTasksManager takes the interface-typed permissions binding, so this line must follow
    // the line that assigns appPermissionsManagerProvider.
    this.gsFileTasksManagerProvider = DoubleCheck.provider(GsFileTasksManager_Factory.create(gsOperationsApiProvider, mediaScannerProvider, appPermissionsManagerProvider, gsAppPreferencesProvider, appLoggerProvider));
    this.miraViaApiProvider = DoubleCheck.provider(MiraViaApi_Factory.create());
    // The network manager takes the Application and the logger. MiraViaManager,
    // NetworkSettingsManager, GsFileCacher and NativeNetworkListener below all depend on it.
    this.appNetworkManagerProvider = DoubleCheck.provider(AndroidApplicationModule_ProvideNetworkManagerFactory.create(androidApplicationModuleParam, applicationProvider, appLoggerProvider));
    this.appAlarmManagerProvider = DoubleCheck.provider(AndroidApplicationModule_ProvideAppAlarmManagerFactory.create(androidApplicationModuleParam, applicationProvider));
    // This single StorageStateReceiver is shared by GsPartitionsManager and MiraViaManager, so
    // both observe the same receiver object.
    this.storageStateReceiverProvider = DoubleCheck.provider(AndroidApplicationModule_ProvideStorageStateReceiverFactory.create(androidApplicationModuleParam, applicationProvider));
    // The Unix partitions manager is needed both on its own, by MiraViaManager and
    // PartitionsViewModel, and inside the document and combined partitions managers.
    this.gsUnixPartitionsManagerProvider = DoubleCheck.provider(GsUnixPartitionsManager_Factory.create(gsAppPreferencesProvider, applicationProvider, appPermissionsManagerProvider, appLoggerProvider));
    this.gsPartitionsApiProvider = DoubleCheck.provider(GsPartitionsApi_Factory.create());
    // The document partitions manager is built by the module from seven inputs, including the Unix
    // manager and GsPartitionsApi. Those two providers are therefore assigned on the preceding
    // lines.
    this.documentPartitionsManagerProvider = DoubleCheck.provider(AndroidApplicationModule_ProvideDocumentPartitionsManagerFactory.create(androidApplicationModuleParam, applicationProvider, gsUnixPartitionsManagerProvider, gsAppPreferencesProvider, appLoggerProvider, gsPartitionsApiProvider, mediaScannerProvider));
    // GsPartitionsManager combines the Unix and document managers with the storage state receiver.
    // Its first get() builds all of them that do not yet exist.
    this.gsPartitionsManagerProvider = DoubleCheck.provider(GsPartitionsManager_Factory.create(gsUnixPartitionsManagerProvider, documentPartitionsManagerProvider, storageStateReceiverProvider, appLoggerProvider));
    // This is the PartitionsManager-typed binding built from the GsPartitionsManager singleton.
    // Everything that asks for PartitionsManager, including MiraViaManager, GsFileCacher and
    // FsConnectionsManager, reads this field.
    this.partitionsManagerProvider = DoubleCheck.provider(AndroidApplicationModule_ProvidePartitionsManagerFactory.create(androidApplicationModuleParam, gsPartitionsManagerProvider));
    // MiraViaManager has the longest dependency list. Its first get() forces any of those
    // providers that have not yet been built, including the partitions managers, account storage
    // and preferences.
    this.miraViaManagerProvider = DoubleCheck.provider(MiraViaManager_Factory.create(miraViaApiProvider, appNetworkManagerProvider, appAlarmManagerProvider, storageStateReceiverProvider, gsPermissionsManagerProvider, appLoggerProvider, mediaScannerProvider, userAccountStorageProvider, applicationProvider, gsUnixPartitionsManagerProvider, partitionsManagerProvider, gsAppPreferencesProvider));
    // GoodSyncApi has no dependencies. AppLocker, GsInitializer and PreferencesViewModel share
    // this one instance.
    this.goodSyncApiProvider = DoubleCheck.provider(GoodSyncApi_Factory.create());
    // The BiometricAuthenticator factory is not wrapped in DoubleCheck. AppLocker still receives
    // only one authenticator, because AppLocker itself is built once, but that authenticator is a
    // different object from those the unlocker and security view models create.
    this.appLockerProvider = DoubleCheck.provider(AppLocker_Factory.create(userAccountStorageProvider, BiometricAuthenticator_Factory.create(), gsAppPreferencesProvider, goodSyncApiProvider));
    // LogoffPerformer reaches across the graph to MiraViaManager, AppLocker, ServerAccountsStorage
    // and GsFileTasksManager. Injecting it through PreferencesViewModel or GsActivityViewModel
    // therefore builds all of these if they are not built yet.
    this.logoffPerformerProvider = DoubleCheck.provider(LogoffPerformer_Factory.create(userAccountStorageProvider, miraViaManagerProvider, gsAppPreferencesProvider, appLockerProvider, serverAccountsStorageProvider, appLoggerProvider, gsFileTasksManagerProvider));
    this.gsNotificationManagerProvider = DoubleCheck.provider(GsNotificationManager_Factory.create(applicationProvider));
    this.gsFoldersProvider = DoubleCheck.provider(GsFolders_Factory.create(applicationProvider, gsAppPreferencesProvider, appLoggerProvider));
    this.appInfoHolderProvider = DoubleCheck.provider(AppInfoHolder_Factory.create());
    this.gsNetworkManagerApiProvider = DoubleCheck.provider(GsNetworkManagerApi_Factory.create());
    // NetworkSettingsManager depends on both the GsNetworkManagerApi singleton and the
    // AppNetworkManager singleton, so it must follow both of their lines.
    this.networkSettingsManagerProvider = DoubleCheck.provider(NetworkSettingsManager_Factory.create(gsAppPreferencesProvider, gsNetworkManagerApiProvider, appNetworkManagerProvider, appLoggerProvider));
    // GsCacheStorage takes the GsFolders singleton, which is why gsFoldersProvider is assigned a
    // few lines above.
    this.gsCacheStorageProvider = DoubleCheck.provider(GsCacheStorage_Factory.create(applicationProvider, gsFoldersProvider, gsAppPreferencesProvider, appLoggerProvider, gsOperationsApiProvider));
    // GsInitializer receives this DiskCacheStorage-typed binding, while FileBrowserViewModel
    // receives gsCacheStorageProvider directly.
    this.diskCacheStorageProvider = DoubleCheck.provider(AndroidApplicationModule_ProvideDiskCacheStorageFactory.create(androidApplicationModuleParam, gsCacheStorageProvider));
    // GsFileCacher takes the disk cache binding, the partitions binding and the file tasks
    // manager, so it can only be wired once all three exist. The viewer and browser view models
    // get this one instance.
    this.gsFileCacherProvider = DoubleCheck.provider(GsFileCacher_Factory.create(diskCacheStorageProvider, partitionsManagerProvider, gsFileTasksManagerProvider, appNetworkManagerProvider, gsAppPreferencesProvider, gsFoldersProvider, gsOperationsApiProvider));
    this.fileUriProvider = DoubleCheck.provider(AndroidApplicationModule_ProvideUriProviderFactory.create(androidApplicationModuleParam));
    // The raw Provider cast drops the type argument of the GsFileCacher provider for this call.
    // The class-level rawtypes and unchecked suppressions silence the warnings this causes.
    this.glideDependenciesProvider = DoubleCheck.provider(GlideDependenciesProvider_Factory.create(appLoggerProvider, (Provider) gsFileCacherProvider, fileUriProvider));
    // This provider is unscoped. Every get() calls provideContext on the module, and it exists
    // only to feed notificationManagerProvider.
    this.contextProvider = AndroidApplicationModule_ProvideContextFactory.create(androidApplicationModuleParam);
    // This provider is unscoped as well. Each get() asks SystemModule again using a Context
    // obtained at that moment.
    this.notificationManagerProvider = SystemModule_ProvideNotificationManagerFactory.create(systemModuleParam, contextProvider);
    // NotificationChannelHolder is a singleton, so it calls the unscoped NotificationManager
    // provider only while it is first being built.
    this.notificationChannelHolderProvider = DoubleCheck.provider(NotificationChannelHolder_Factory.create(applicationProvider, notificationManagerProvider));
    this.serverScheduleManagerProvider = DoubleCheck.provider(ServerScheduleManager_Factory.create(applicationProvider, gsAppPreferencesProvider, appAlarmManagerProvider));
    this.nativeNetworkListenerProvider = DoubleCheck.provider(AndroidApplicationModule_ProvideNativeNetworkListenerFactory.create(androidApplicationModuleParam, appNetworkManagerProvider, gsNetworkManagerApiProvider));
    this.miraViaServiceControllerProvider = DoubleCheck.provider(MiraViaServiceController_Factory.create(applicationProvider, appLoggerProvider, miraViaManagerProvider));
    // The widget controller shares the MiraViaManager singleton with the service controller above
    // and with every view model that injects the server manager.
    this.miraViaWidgetControllerProvider = DoubleCheck.provider(MiraViaWidgetController_Factory.create(applicationProvider, gsNotificationManagerProvider, miraViaManagerProvider));
    this.gsConnectionsApiProvider = DoubleCheck.provider(GsConnectionsApi_Factory.create());
    // FsConnectionsManager is built by the module from the connections API and the partitions
    // binding. GsInitializer and FsRootsViewModel both read it.
    this.fsConnectionsManagerProvider = DoubleCheck.provider(AndroidApplicationModule_ProvideFsConnectionsManagerFactory.create(androidApplicationModuleParam, gsConnectionsApiProvider, partitionsManagerProvider));
    // ImageLoader is built over GlideDependenciesProvider. The first get() made by any viewer or
    // by the browser therefore also builds GsFileCacher and FsFileUriProvider, if they do not
    // exist yet.
    this.imageLoaderProvider = DoubleCheck.provider(AndroidApplicationModule_ProvideImageLoaderFactory.create(androidApplicationModuleParam, glideDependenciesProvider));
    this.gsMediaApiProvider = DoubleCheck.provider(GsMediaApi_Factory.create());
    // There is one GsVlcHolder, and both player holders below receive it, so video and audio
    // playback work over the same holder object.
    this.gsVlcHolderProvider = DoubleCheck.provider(GsVlcHolder_Factory.create(applicationProvider));
    this.videoPlayerHolderProvider = DoubleCheck.provider(VideoPlayerHolder_Factory.create(gsOperationsApiProvider, gsMediaApiProvider, appLoggerProvider, gsAppPreferencesProvider, applicationProvider, gsVlcHolderProvider));
    // AudioPlayerHolder takes exactly the same six providers as VideoPlayerHolder but is a
    // separate singleton.
    this.audioPlayerHolderProvider = DoubleCheck.provider(AudioPlayerHolder_Factory.create(gsOperationsApiProvider, gsMediaApiProvider, appLoggerProvider, gsAppPreferencesProvider, applicationProvider, gsVlcHolderProvider));
    // The two raw casts work like the one passed to GlideDependenciesProvider. They drop the type
    // arguments of the cacher and operations providers for this factory call only.
    this.audioTrackRepositoryProvider = DoubleCheck.provider(AndroidApplicationModule_ProvideAudioTrackRepositoryFactory.create(androidApplicationModuleParam, applicationProvider, fileUriProvider, (Provider) gsFileCacherProvider, (Provider) gsOperationsApiProvider, appLoggerProvider));
    // FsAudioPlayer depends on AudioPlayerHolder and AudioTrackRepository. The first injection of
    // an audio player therefore builds the VLC holder, the media API, the track repository and the
    // file cacher chain.
    this.fsAudioPlayerProvider = DoubleCheck.provider(AndroidApplicationModule_ProvideAudioPlayerFactory.create(androidApplicationModuleParam, audioPlayerHolderProvider, appLoggerProvider, audioTrackRepositoryProvider));
  }

  // This fetches a new Context from the module and asks SystemModule for the service on every
  // call, with no caching. It serves GsAudioPlayerService, GsFileTasksService and
  // GsFileProviderService, and never touches notificationManagerProvider.
  private NotificationManager provideNotificationManager() {
    return SystemModule_ProvideNotificationManagerFactory.provideNotificationManager(systemModule, AndroidApplicationModule_ProvideContextFactory.provideContext(androidApplicationModule));
  }

  // Only FileBrowserViewModel uses this, and it performs a fresh module lookup on each injection.
  // There is no Vibrator provider field.
  private Vibrator provideVibrator() {
    return SystemModule_ProvideVibratorFactory.provideVibrator(systemModule, AndroidApplicationModule_ProvideContextFactory.provideContext(androidApplicationModule));
  }

  // Each call returns a new Builder with no modules set, and the caller must supply
  // androidApplicationModule before build() succeeds.
  public static Builder builder() {
    return new Builder();
  }

  // Each inject method forwards to its fill method and discards the returned instance. Injecting
  // the same target twice sets its fields again. DoubleCheck-backed values come back as the same
  // objects, while values built directly, such as BiometricAuthenticator or NotificationManager,
  // are new.
  @Override
  public void injectStartupViewModel(StartupViewModel startupViewModel) {
    fillStartupViewModel(startupViewModel);
  }

  @Override
  public void injectSignInViewModel(SignInViewModel signInViewModel) {
    fillSignInViewModel(signInViewModel);
  }

  @Override
  public void injectSignUpViewModel(SignUpViewModel signUpViewModel) {
    fillSignUpViewModel(signUpViewModel);
  }

  @Override
  public void injectOtpViewModel(OtpViewModel otpViewModel) {
    fillOtpViewModel(otpViewModel);
  }

  @Override
  public void injectSupportTicketViewModel(SupportTicketViewModel supportTicketViewModel) {
    fillSupportTicketViewModel(supportTicketViewModel);
  }

  @Override
  public void injectChangeServerIdViewModel(ChangeServerIdViewModel changeServerIdViewModel) {
    fillChangeServerIdViewModel(changeServerIdViewModel);
  }

  // This is the broadest injection in the component. One call forces most of the singleton graph
  // to be built, including MiraViaManager, the partitions managers and the controllers.
  @Override
  public void injectGsInitializer(GsInitializer gsInitializer) {
    fillGsInitializer(gsInitializer);
  }

  @Override
  public void injectFsRootsViewModel(FsRootsViewModel fsRootsViewModel) {
    fillFsRootsViewModel(fsRootsViewModel);
  }

  @Override
  public void injectPreferencesViewModel(PreferencesViewModel preferencesViewModel) {
    fillPreferencesViewModel(preferencesViewModel);
  }

  @Override
  public void injectPartitionsViewModel(PartitionsViewModel partitionsViewModel) {
    fillPartitionsViewModel(partitionsViewModel);
  }

  @Override
  public void injectFileTasksViewModel(FileTasksViewModel fileTasksViewModel) {
    fillFileTasksViewModel(fileTasksViewModel);
  }

  @Override
  public void injectGsFileTasksService(GsFileTasksService gsFileTasksService) {
    fillGsFileTasksService(gsFileTasksService);
  }

  @Override
  public void injectSecurityPreferencesViewModel(
      SecurityPreferencesViewModel securityPreferencesViewModel) {
    fillSecurityPreferencesViewModel(securityPreferencesViewModel);
  }

  @Override
  public void injectPasswordUnlockerViewModel(
      PasswordUnlockerViewModel passwordUnlockerViewModel) {
    fillPasswordUnlockerViewModel(passwordUnlockerViewModel);
  }

  @Override
  public void injectPinUnlockerViewModel(PinUnlockerViewModel pinUnlockerViewModel) {
    fillPinUnlockerViewModel(pinUnlockerViewModel);
  }

  // Injecting the server service builds MiraViaManager and, through it, every dependency
  // MiraViaManager lists, unless another injection already built them.
  @Override
  public void injectMiraViaService(MiraViaService miraViaService) {
    fillMiraViaService(miraViaService);
  }

  @Override
  public void injectMiraViaWidgetProvider(MiraViaWidgetProvider miraViaWidgetProvider) {
    fillMiraViaWidgetProvider(miraViaWidgetProvider);
  }

  @Override
  public void injectMiraViaViewModel(MiraViaViewModel miraViaViewModel) {
    fillMiraViaViewModel(miraViaViewModel);
  }

  @Override
  public void injectMiraViaExternalController(MiraViaExternalController miraViaExternalController) {
    fillMiraViaExternalController(miraViaExternalController);
  }

  // A boot receiver injected here also forces MiraViaManager and the service controller to be
  // built, so this can be the first point where the server graph is created.
  @Override
  public void injectGsBootReceiver(GsBootReceiver gsBootReceiver) {
    fillGsBootReceiver(gsBootReceiver);
  }

  @Override
  public void injectFsAccountSmbViewModel(FsAccountSmbViewModel fsAccountSmbViewModel) {
    fillFsAccountSmbViewModel(fsAccountSmbViewModel);
  }

  @Override
  public void injectAccountsViewModel(AccountsViewModel accountsViewModel) {
    fillAccountsViewModel(accountsViewModel);
  }

  @Override
  public void injectAccountAuthViewModel(AccountAuthViewModel accountAuthViewModel) {
    fillAccountAuthViewModel(accountAuthViewModel);
  }

  @Override
  public void injectAudioPlayerViewModel(AudioPlayerViewModel audioPlayerViewModel) {
    fillAudioPlayerViewModel(audioPlayerViewModel);
  }

  @Override
  public void injectVideoPlayerViewModel(VideoPlayerViewModel videoPlayerViewModel) {
    fillVideoPlayerViewModel(videoPlayerViewModel);
  }

  @Override
  public void injectGsLogsViewModel(GsLogsViewModel gsLogsViewModel) {
    fillGsLogsViewModel(gsLogsViewModel);
  }

  @Override
  public void injectTextDocumentViewerViewModel(
      TextDocumentViewerViewModel textDocumentViewerViewModel) {
    fillTextDocumentViewerViewModel(textDocumentViewerViewModel);
  }

  @Override
  public void injectImageViewerViewModel(ImageViewerViewModel imageViewerViewModel) {
    fillImageViewerViewModel(imageViewerViewModel);
  }

  @Override
  public void injectPdfDocumentViewerViewModel(
      PdfDocumentViewerViewModel pdfDocumentViewerViewModel) {
    fillPdfDocumentViewerViewModel(pdfDocumentViewerViewModel);
  }

  @Override
  public void injectFileConflictViewModel(FileConflictViewModel fileConflictViewModel) {
    fillFileConflictViewModel(fileConflictViewModel);
  }

  @Override
  public void injectCreateRenameViewModel(CreateRenameViewModel createRenameViewModel) {
    fillCreateRenameViewModel(createRenameViewModel);
  }

  @Override
  public void injectFileInfoViewModel(FileInfoViewModel fileInfoViewModel) {
    fillFileInfoViewModel(fileInfoViewModel);
  }

  @Override
  public void injectFileBrowserViewModel(FileBrowserViewModel fileBrowserViewModel) {
    fillFileBrowserViewModel(fileBrowserViewModel);
  }

  // The audio service receives a newly created notification view and a freshly looked-up
  // NotificationManager on each injection, alongside the shared FsAudioPlayer.
  @Override
  public void injectGsAudioPlayerService(GsAudioPlayerService gsAudioPlayerService) {
    fillGsAudioPlayerService(gsAudioPlayerService);
  }

  @Override
  public void injectProxySettingsViewModel(ProxySettingsViewModel proxySettingsViewModel) {
    fillProxySettingsViewModel(proxySettingsViewModel);
  }

  @Override
  public void injectGsFileProvider(GsFileProvider gsFileProvider) {
    fillGsFileProvider(gsFileProvider);
  }

  @Override
  public void injectGsFileProviderService(GsFileProviderService gsFileProviderService) {
    fillGsFileProviderService(gsFileProviderService);
  }

  @Override
  public void injectMainActivity(MainActivity mainActivity) {
    fillMainActivity(mainActivity);
  }

  @Override
  public void injectAboutFragment(AboutFragment aboutFragment) {
    fillAboutFragment(aboutFragment);
  }

  @Override
  public void injectGsActivityViewModel(GsActivityViewModel gsActivityViewModel) {
    fillGsActivityViewModel(gsActivityViewModel);
  }

  // For example, suppose fsAudioPlayerProvider.get() runs before any audio injection. DoubleCheck
  // finds no cached value and calls the module's provideAudioPlayer factory, which in turn calls
  // get() on AudioPlayerHolder and AudioTrackRepository and builds them. The result is stored, so
  // the later video or service injection receives the same object.
  private AudioPlayerViewModel fillAudioPlayerViewModel(AudioPlayerViewModel instance) {
    AudioPlayerViewModel_MembersInjector.injectAudioPlayer(instance, fsAudioPlayerProvider.get());
    AudioPlayerViewModel_MembersInjector.injectPreferences(instance, gsAppPreferencesProvider.get());
    return instance;
  }

  private VideoPlayerViewModel fillVideoPlayerViewModel(VideoPlayerViewModel instance) {
    VideoPlayerViewModel_MembersInjector.injectHolder(instance, videoPlayerHolderProvider.get());
    VideoPlayerViewModel_MembersInjector.injectUriProvider(instance, fileUriProvider.get());
    // The Application comes straight from the module on each injection, not from
    // applicationProvider. The effect is the same because that provider is unscoped.
    VideoPlayerViewModel_MembersInjector.injectApplication(instance, AndroidApplicationModule_ProvideApplication2Factory.provideApplication(androidApplicationModule));
    // The video view model receives the same FsAudioPlayer singleton as the audio view model and
    // the audio service.
    VideoPlayerViewModel_MembersInjector.injectAudioPlayer(instance, fsAudioPlayerProvider.get());
    return instance;
  }

  private GsAudioPlayerService fillGsAudioPlayerService(GsAudioPlayerService instance) {
    // A new GsAudioNotificationView is constructed for each service injection, so views are never
    // shared between service instances.
    GsAudioPlayerService_MembersInjector.injectNotificationView(instance, createAudioNotificationView());
    GsAudioPlayerService_MembersInjector.injectAudioPlayer(instance, fsAudioPlayerProvider.get());
    GsAudioPlayerService_MembersInjector.injectLogger(instance, appLoggerProvider.get());
    // This is a fresh lookup through provideNotificationManager, separate from the
    // GsNotificationManager singleton used by the other services.
    GsAudioPlayerService_MembersInjector.injectNotificationManager(instance, provideNotificationManager());
    return instance;
  }

  // This builds the view from the MiraViaApp the module returns at this moment, not through
  // miraViaAppProvider.
  private GsAudioNotificationView createAudioNotificationView() {
    return new GsAudioNotificationView(AndroidApplicationModule_ProvideApplicationFactory.provideMiraViaApp(androidApplicationModule));
  }

  // The four get() calls run in this order. On a cold component, the first builds
  // GsAppPreferences, which calls applicationProvider.get(). The second builds LogUtils and
  // GsLoggerApi and then AppLogger. The third reuses the logger while building UserAccountStorage.
  private StartupViewModel fillStartupViewModel(StartupViewModel instance) {
    StartupViewModel_MembersInjector.injectPreferences(instance, gsAppPreferencesProvider.get());
    StartupViewModel_MembersInjector.injectLogger(instance, appLoggerProvider.get());
    StartupViewModel_MembersInjector.injectAccountStorage(instance, userAccountStorageProvider.get());
    StartupViewModel_MembersInjector.injectNetworkManager(instance, appNetworkManagerProvider.get());
    return instance;
  }

  // Sign-in and sign-up below receive the identical pair of singletons, so account state written
  // by one is held in the same UserAccountStorage object the other reads.
  private SignInViewModel fillSignInViewModel(SignInViewModel instance) {
    SignInViewModel_MembersInjector.injectUserAccountStorage(instance, userAccountStorageProvider.get());
    SignInViewModel_MembersInjector.injectGsAppPreferences(instance, gsAppPreferencesProvider.get());
    return instance;
  }

  private SignUpViewModel fillSignUpViewModel(SignUpViewModel instance) {
    SignUpViewModel_MembersInjector.injectUserAccountStorage(instance, userAccountStorageProvider.get());
    SignUpViewModel_MembersInjector.injectGsAppPreferences(instance, gsAppPreferencesProvider.get());
    return instance;
  }

  // OTP, support ticket and server-id view models all inject the same logger and account storage
  // singletons. Only the setter names differ.
  private OtpViewModel fillOtpViewModel(OtpViewModel instance) {
    OtpViewModel_MembersInjector.injectAppLogger(instance, appLoggerProvider.get());
    OtpViewModel_MembersInjector.injectUserAccountStorage(instance, userAccountStorageProvider.get());
    return instance;
  }

  private SupportTicketViewModel fillSupportTicketViewModel(SupportTicketViewModel instance) {
    SupportTicketViewModel_MembersInjector.injectUserAccountStorage(instance, userAccountStorageProvider.get());
    SupportTicketViewModel_MembersInjector.injectAppLogger(instance, appLoggerProvider.get());
    return instance;
  }

  private ChangeServerIdViewModel fillChangeServerIdViewModel(ChangeServerIdViewModel instance) {
    ChangeServerIdViewModel_MembersInjector.injectUserAccountStorage(instance, userAccountStorageProvider.get());
    ChangeServerIdViewModel_MembersInjector.injectAppLogger(instance, appLoggerProvider.get());
    return instance;
  }

  private GsInitializer fillGsInitializer(GsInitializer instance) {
    GsInitializer_MembersInjector.injectPreferences(instance, gsAppPreferencesProvider.get());
    GsInitializer_MembersInjector.injectFolders(instance, gsFoldersProvider.get());
    GsInitializer_MembersInjector.injectAppInfoHolder(instance, appInfoHolderProvider.get());
    GsInitializer_MembersInjector.injectLogger(instance, appLoggerProvider.get());
    // The Application is taken from the module directly for each injection, bypassing
    // applicationProvider.
    GsInitializer_MembersInjector.injectApplication(instance, AndroidApplicationModule_ProvideApplication2Factory.provideApplication(androidApplicationModule));
    GsInitializer_MembersInjector.injectApi(instance, goodSyncApiProvider.get());
    GsInitializer_MembersInjector.injectPartitionsManager(instance, partitionsManagerProvider.get());
    GsInitializer_MembersInjector.injectAccountStorage(instance, userAccountStorageProvider.get());
    GsInitializer_MembersInjector.injectNetworkSettingsManager(instance, networkSettingsManagerProvider.get());
    GsInitializer_MembersInjector.injectServerManager(instance, miraViaManagerProvider.get());
    // DoubleCheck.lazy hands over a Lazy instead of an object. GlideDependenciesProvider, and the
    // GsFileCacher and FsFileUriProvider behind it, are not built by this injection unless
    // something else already built them. They are built on the first Lazy.get(), which then
    // returns the same singleton the provider holds.
    GsInitializer_MembersInjector.injectGlideProvider(instance, DoubleCheck.lazy(glideDependenciesProvider));
    GsInitializer_MembersInjector.injectDiskCacheStorage(instance, diskCacheStorageProvider.get());
    // NotificationChannelHolder's first build is the only point where the unscoped
    // notificationManagerProvider and contextProvider are called.
    GsInitializer_MembersInjector.injectNotificationChannelHolder(instance, notificationChannelHolderProvider.get());
    GsInitializer_MembersInjector.injectScheduleManager(instance, serverScheduleManagerProvider.get());
    GsInitializer_MembersInjector.injectNetworkListener(instance, nativeNetworkListenerProvider.get());
    GsInitializer_MembersInjector.injectServiceController(instance, miraViaServiceControllerProvider.get());
    GsInitializer_MembersInjector.injectWidgetController(instance, miraViaWidgetControllerProvider.get());
    GsInitializer_MembersInjector.injectConnectionsManager(instance, fsConnectionsManagerProvider.get());
    // This is the same GsFileTasksManager that the file view models, the tasks service and
    // LogoffPerformer receive.
    GsInitializer_MembersInjector.injectFileTasksManager(instance, gsFileTasksManagerProvider.get());
    return instance;
  }

  // The roots view model receives the same FsConnectionsManager and FileClipboard instances as
  // GsInitializer and the other file screens.
  private FsRootsViewModel fillFsRootsViewModel(FsRootsViewModel instance) {
    FsRootsViewModel_MembersInjector.injectPreferences(instance, gsAppPreferencesProvider.get());
    FsRootsViewModel_MembersInjector.injectServerAccountsStorage(instance, serverAccountsStorageProvider.get());
    FsRootsViewModel_MembersInjector.injectConnectionsManager(instance, fsConnectionsManagerProvider.get());
    FsRootsViewModel_MembersInjector.injectLogger(instance, appLoggerProvider.get());
    FsRootsViewModel_MembersInjector.injectFileClipboard(instance, fileClipboardProvider.get());
    return instance;
  }

  private PreferencesViewModel fillPreferencesViewModel(PreferencesViewModel instance) {
    PreferencesViewModel_MembersInjector.injectAccountStorage(instance, userAccountStorageProvider.get());
    // LogoffPerformer is injected as a singleton. If this is the first place it is requested,
    // building it pulls in MiraViaManager, AppLocker, ServerAccountsStorage and
    // GsFileTasksManager.
    PreferencesViewModel_MembersInjector.injectLogoffPerformer(instance, logoffPerformerProvider.get());
    PreferencesViewModel_MembersInjector.injectGoodSyncApi(instance, goodSyncApiProvider.get());
    PreferencesViewModel_MembersInjector.injectAppPreferences(instance, gsAppPreferencesProvider.get());
    PreferencesViewModel_MembersInjector.injectPartitionsManager(instance, partitionsManagerProvider.get());
    PreferencesViewModel_MembersInjector.injectServerManager(instance, miraViaManagerProvider.get());
    PreferencesViewModel_MembersInjector.injectLogger(instance, appLoggerProvider.get());
    PreferencesViewModel_MembersInjector.injectScheduleManager(instance, serverScheduleManagerProvider.get());
    // This view model takes the interface-typed permissions binding, which is the same binding
    // GsFileTasksManager and the partitions view model use.
    PreferencesViewModel_MembersInjector.injectPermissionsManager(instance, appPermissionsManagerProvider.get());
    return instance;
  }

  private PartitionsViewModel fillPartitionsViewModel(PartitionsViewModel instance) {
    PartitionsViewModel_MembersInjector.injectAppPermissionsManager(instance, appPermissionsManagerProvider.get());
    PartitionsViewModel_MembersInjector.injectAppLogger(instance, appLoggerProvider.get());
    PartitionsViewModel_MembersInjector.injectGsAppPreferences(instance, gsAppPreferencesProvider.get());
    // The partitions view model gets both the Unix manager and the combined PartitionsManager
    // binding. The Unix manager is also inside the combined one, so both refer to the same Unix
    // singleton through these two paths.
    PartitionsViewModel_MembersInjector.injectGsUnixPartitionsManager(instance, gsUnixPartitionsManagerProvider.get());
    PartitionsViewModel_MembersInjector.injectPartitionsManager(instance, partitionsManagerProvider.get());
    PartitionsViewModel_MembersInjector.injectFileClipboard(instance, fileClipboardProvider.get());
    return instance;
  }

  // File tasks screens and the file tasks service operate on the one GsFileTasksManager singleton.
  private FileTasksViewModel fillFileTasksViewModel(FileTasksViewModel instance) {
    FileTasksViewModel_MembersInjector.injectFileTasksManager(instance, gsFileTasksManagerProvider.get());
    FileTasksViewModel_MembersInjector.injectLogger(instance, appLoggerProvider.get());
    return instance;
  }

  private GsFileTasksService fillGsFileTasksService(GsFileTasksService instance) {
    GsFileTasksService_MembersInjector.injectFileTasksManager(instance, gsFileTasksManagerProvider.get());
    // The service gets both the GsNotificationManager singleton and, on the next line, a platform
    // NotificationManager looked up again for this injection.
    GsFileTasksService_MembersInjector.injectNotificationManager(instance, gsNotificationManagerProvider.get());
    GsFileTasksService_MembersInjector.injectSystemNotificationManager(instance, provideNotificationManager());
    GsFileTasksService_MembersInjector.injectLogger(instance, appLoggerProvider.get());
    return instance;
  }

  private SecurityPreferencesViewModel fillSecurityPreferencesViewModel(
      SecurityPreferencesViewModel instance) {
    SecurityPreferencesViewModel_MembersInjector.injectAppLocker(instance, appLockerProvider.get());
    // Each injection creates a new BiometricAuthenticator. This is not the authenticator held
    // inside AppLocker, and it is not shared with the unlocker view models.
    SecurityPreferencesViewModel_MembersInjector.injectBiometricAuthenticator(instance, new BiometricAuthenticator());
    return instance;
  }

  private PasswordUnlockerViewModel fillPasswordUnlockerViewModel(
      PasswordUnlockerViewModel instance) {
    PasswordUnlockerViewModel_MembersInjector.injectUserAccountStorage(instance, userAccountStorageProvider.get());
    // The unlocker view models share the AppLocker singleton with the security preferences view
    // model and GsActivityViewModel, so locking state lives in one object.
    PasswordUnlockerViewModel_MembersInjector.injectLocker(instance, appLockerProvider.get());
    // This creates another new authenticator for each injection, just as the pin unlocker and the
    // security preferences view model do.
    PasswordUnlockerViewModel_MembersInjector.injectBiometricAuthenticator(instance, new BiometricAuthenticator());
    return instance;
  }

  private PinUnlockerViewModel fillPinUnlockerViewModel(PinUnlockerViewModel instance) {
    PinUnlockerViewModel_MembersInjector.injectUserAccountStorage(instance, userAccountStorageProvider.get());
    PinUnlockerViewModel_MembersInjector.injectLocker(instance, appLockerProvider.get());
    // This is a new BiometricAuthenticator per pin unlocker injection, independent of the password
    // unlocker's and AppLocker's instances.
    PinUnlockerViewModel_MembersInjector.injectBiometricAuthenticator(instance, new BiometricAuthenticator());
    return instance;
  }

  private MiraViaService fillMiraViaService(MiraViaService instance) {
    // The server service gets the same MiraViaManager as the widget controller, the boot receiver
    // and the view models.
    MiraViaService_MembersInjector.injectServerManager(instance, miraViaManagerProvider.get());
    MiraViaService_MembersInjector.injectNotificationManager(instance, gsNotificationManagerProvider.get());
    MiraViaService_MembersInjector.injectLogger(instance, appLoggerProvider.get());
    return instance;
  }

  private MiraViaWidgetProvider fillMiraViaWidgetProvider(MiraViaWidgetProvider instance) {
    // The widget controller is the only dependency here. Requesting it builds MiraViaManager and
    // GsNotificationManager if they are not built yet.
    MiraViaWidgetProvider_MembersInjector.injectWidgetController(instance, miraViaWidgetControllerProvider.get());
    return instance;
  }

  private MiraViaViewModel fillMiraViaViewModel(MiraViaViewModel instance) {
    // The first get() here may build the whole MiraViaManager graph, including partitions and
    // account storage, before the other six setters run.
    MiraViaViewModel_MembersInjector.injectServerManager(instance, miraViaManagerProvider.get());
    MiraViaViewModel_MembersInjector.injectPartitionsManager(instance, partitionsManagerProvider.get());
    MiraViaViewModel_MembersInjector.injectPermissionsManager(instance, gsPermissionsManagerProvider.get());
    MiraViaViewModel_MembersInjector.injectLogger(instance, appLoggerProvider.get());
    MiraViaViewModel_MembersInjector.injectAppInfoHolder(instance, appInfoHolderProvider.get());
    MiraViaViewModel_MembersInjector.injectPreferences(instance, gsAppPreferencesProvider.get());
    MiraViaViewModel_MembersInjector.injectAccountStorage(instance, userAccountStorageProvider.get());
    return instance;
  }

  private MiraViaExternalController fillMiraViaExternalController(
      MiraViaExternalController instance) {
    // The external controller shares the MiraViaManager and ServerScheduleManager singletons with
    // the boot receiver and the preferences view model.
    MiraViaExternalController_MembersInjector.injectServerManager(instance, miraViaManagerProvider.get());
    MiraViaExternalController_MembersInjector.injectLogger(instance, appLoggerProvider.get());
    MiraViaExternalController_MembersInjector.injectScheduleManager(instance, serverScheduleManagerProvider.get());
    MiraViaExternalController_MembersInjector.injectAccountStorage(instance, userAccountStorageProvider.get());
    return instance;
  }

  private GsBootReceiver fillGsBootReceiver(GsBootReceiver instance) {
    GsBootReceiver_MembersInjector.injectLogger(instance, appLoggerProvider.get());
    GsBootReceiver_MembersInjector.injectScheduleManager(instance, serverScheduleManagerProvider.get());
    GsBootReceiver_MembersInjector.injectServerManager(instance, miraViaManagerProvider.get());
    GsBootReceiver_MembersInjector.injectPreferences(instance, gsAppPreferencesProvider.get());
    GsBootReceiver_MembersInjector.injectServiceController(instance, miraViaServiceControllerProvider.get());
    return instance;
  }

  private FsAccountSmbViewModel fillFsAccountSmbViewModel(FsAccountSmbViewModel instance) {
    // This view model takes ServerAccountsApi directly rather than ServerAccountsStorage, so
    // injecting it does not build the storage or the authenticator.
    FsAccountSmbViewModel_MembersInjector.injectApi(instance, serverAccountsApiProvider.get());
    FsAccountSmbViewModel_MembersInjector.injectLogger(instance, appLoggerProvider.get());
    FsAccountSmbViewModel_MembersInjector.injectPreferences(instance, gsAppPreferencesProvider.get());
    return instance;
  }

  private AccountsViewModel fillAccountsViewModel(AccountsViewModel instance) {
    AccountsViewModel_MembersInjector.injectUserAccountStorage(instance, userAccountStorageProvider.get());
    // Account list and account auth view models share one ServerAccountsStorage, the same instance
    // FsRootsViewModel and FileBrowserViewModel receive.
    AccountsViewModel_MembersInjector.injectAccountsStorage(instance, serverAccountsStorageProvider.get());
    AccountsViewModel_MembersInjector.injectLogger(instance, appLoggerProvider.get());
    AccountsViewModel_MembersInjector.injectClipboard(instance, fileClipboardProvider.get());
    AccountsViewModel_MembersInjector.injectPreferences(instance, gsAppPreferencesProvider.get());
    return instance;
  }

  private AccountAuthViewModel fillAccountAuthViewModel(AccountAuthViewModel instance) {
    AccountAuthViewModel_MembersInjector.injectAccountsStorage(instance, serverAccountsStorageProvider.get());
    AccountAuthViewModel_MembersInjector.injectLogger(instance, appLoggerProvider.get());
    AccountAuthViewModel_MembersInjector.injectPreferences(instance, gsAppPreferencesProvider.get());
    return instance;
  }

  private TextDocumentViewerViewModel fillTextDocumentViewerViewModel(
      TextDocumentViewerViewModel instance) {
    // Text, image and PDF viewers all receive the same GsOperationsApi and GsFileCacher
    // singletons.
    TextDocumentViewerViewModel_MembersInjector.injectLogger(instance, appLoggerProvider.get());
    TextDocumentViewerViewModel_MembersInjector.injectOperationsApi(instance, gsOperationsApiProvider.get());
    TextDocumentViewerViewModel_MembersInjector.injectFileCacher(instance, gsFileCacherProvider.get());
    return instance;
  }

  private GsLogsViewModel fillGsLogsViewModel(GsLogsViewModel instance) {
    GsLogsViewModel_MembersInjector.injectAppLogger(instance, appLoggerProvider.get());
    // The logs view model receives the PartitionsManager binding, so injecting it builds the whole
    // partitions chain if nothing has done so yet.
    GsLogsViewModel_MembersInjector.injectPartitionsManager(instance, partitionsManagerProvider.get());
    return instance;
  }

  private ImageViewerViewModel fillImageViewerViewModel(ImageViewerViewModel instance) {
    // The shared ImageLoader is built over GlideDependenciesProvider. Its first get() also builds
    // GsFileCacher and FsFileUriProvider.
    ImageViewerViewModel_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ImageViewerViewModel_MembersInjector.injectOperationsApi(instance, gsOperationsApiProvider.get());
    ImageViewerViewModel_MembersInjector.injectLogger(instance, appLoggerProvider.get());
    ImageViewerViewModel_MembersInjector.injectFileCacher(instance, gsFileCacherProvider.get());
    return instance;
  }

  private PdfDocumentViewerViewModel fillPdfDocumentViewerViewModel(
      PdfDocumentViewerViewModel instance) {
    // The PDF viewer shares the same ImageLoader singleton as the image viewer and the file
    // browser.
    PdfDocumentViewerViewModel_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PdfDocumentViewerViewModel_MembersInjector.injectLogger(instance, appLoggerProvider.get());
    PdfDocumentViewerViewModel_MembersInjector.injectOperationsApi(instance, gsOperationsApiProvider.get());
    PdfDocumentViewerViewModel_MembersInjector.injectFileCacher(instance, gsFileCacherProvider.get());
    return instance;
  }

  private FileConflictViewModel fillFileConflictViewModel(FileConflictViewModel instance) {
    FileConflictViewModel_MembersInjector.injectOperationsApi(instance, gsOperationsApiProvider.get());
    FileConflictViewModel_MembersInjector.injectLogger(instance, appLoggerProvider.get());
    // The conflict screen shares GsFileTasksManager with every other file task consumer.
    FileConflictViewModel_MembersInjector.injectFileTasksManager(instance, gsFileTasksManagerProvider.get());
    return instance;
  }

  private CreateRenameViewModel fillCreateRenameViewModel(CreateRenameViewModel instance) {
    // Create/rename injects only the task manager and preferences. Both are singletons, so
    // repeated injections add no new objects.
    CreateRenameViewModel_MembersInjector.injectFileTasksManager(instance, gsFileTasksManagerProvider.get());
    CreateRenameViewModel_MembersInjector.injectPreferences(instance, gsAppPreferencesProvider.get());
    return instance;
  }

  private FileInfoViewModel fillFileInfoViewModel(FileInfoViewModel instance) {
    FileInfoViewModel_MembersInjector.injectOperationsApi(instance, gsOperationsApiProvider.get());
    FileInfoViewModel_MembersInjector.injectLogger(instance, appLoggerProvider.get());
    return instance;
  }

  // This has seventeen setters in order. All values but the Vibrator are DoubleCheck singletons,
  // so a second browser view model shares every one of them with the first.
  private FileBrowserViewModel fillFileBrowserViewModel(FileBrowserViewModel instance) {
    FileBrowserViewModel_MembersInjector.injectFileTasksManager(instance, gsFileTasksManagerProvider.get());
    FileBrowserViewModel_MembersInjector.injectServerAccountsApi(instance, serverAccountsApiProvider.get());
    FileBrowserViewModel_MembersInjector.injectFolders(instance, gsFoldersProvider.get());
    // This takes GsCacheStorage itself rather than the DiskCacheStorage binding that GsInitializer
    // receives.
    FileBrowserViewModel_MembersInjector.injectCacheStorage(instance, gsCacheStorageProvider.get());
    FileBrowserViewModel_MembersInjector.injectServerAccountsStorage(instance, serverAccountsStorageProvider.get());
    FileBrowserViewModel_MembersInjector.injectPermissionsManager(instance, appPermissionsManagerProvider.get());
    FileBrowserViewModel_MembersInjector.injectPartitionsManager(instance, partitionsManagerProvider.get());
    FileBrowserViewModel_MembersInjector.injectLogger(instance, appLoggerProvider.get());
    FileBrowserViewModel_MembersInjector.injectUserAccountStorage(instance, userAccountStorageProvider.get());
    FileBrowserViewModel_MembersInjector.injectClipboard(instance, fileClipboardProvider.get());
    FileBrowserViewModel_MembersInjector.injectPreferences(instance, gsAppPreferencesProvider.get());
    // The Vibrator is the only value here that is looked up again on every injection.
    FileBrowserViewModel_MembersInjector.injectVibrator(instance, provideVibrator());
    FileBrowserViewModel_MembersInjector.injectConnectionsApi(instance, gsConnectionsApiProvider.get());
    FileBrowserViewModel_MembersInjector.injectOperationsApi(instance, gsOperationsApiProvider.get());
    FileBrowserViewModel_MembersInjector.injectFileCacher(instance, gsFileCacherProvider.get());
    FileBrowserViewModel_MembersInjector.injectNetworkManager(instance, appNetworkManagerProvider.get());
    FileBrowserViewModel_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }

  private ProxySettingsViewModel fillProxySettingsViewModel(ProxySettingsViewModel instance) {
    ProxySettingsViewModel_MembersInjector.injectGsAppPreferences(instance, gsAppPreferencesProvider.get());
    // Proxy settings share the NetworkSettingsManager that GsInitializer also receives, so changes
    // go through one object.
    ProxySettingsViewModel_MembersInjector.injectNetworkSettingsManager(instance, networkSettingsManagerProvider.get());
    ProxySettingsViewModel_MembersInjector.injectLogger(instance, appLoggerProvider.get());
    return instance;
  }

  private GsFileProvider fillGsFileProvider(GsFileProvider instance) {
    GsFileProvider_MembersInjector.injectOperationsApi(instance, gsOperationsApiProvider.get());
    GsFileProvider_MembersInjector.injectLogger(instance, appLoggerProvider.get());
    // The file provider receives the PartitionsManager binding, which means building it may create
    // the Unix, document and combined partitions managers.
    GsFileProvider_MembersInjector.injectPartitionsManager(instance, partitionsManagerProvider.get());
    return instance;
  }

  private GsFileProviderService fillGsFileProviderService(GsFileProviderService instance) {
    GsFileProviderService_MembersInjector.injectNotificationManager(instance, gsNotificationManagerProvider.get());
    // This NotificationManager is fetched again for this service instance and is not shared with
    // the other services.
    GsFileProviderService_MembersInjector.injectSystemNotificationManager(instance, provideNotificationManager());
    GsFileProviderService_MembersInjector.injectOperationsApi(instance, gsOperationsApiProvider.get());
    return instance;
  }

  private MainActivity fillMainActivity(MainActivity instance) {
    // The activity shares the account storage singleton with the startup, sign-in and lock
    // screens.
    MainActivity_MembersInjector.injectUserAccountStorage(instance, userAccountStorageProvider.get());
    // MiraViaApp comes from the module directly on each injection, not from miraViaAppProvider.
    MainActivity_MembersInjector.injectMiraViaApp(instance, AndroidApplicationModule_ProvideApplicationFactory.provideMiraViaApp(androidApplicationModule));
    return instance;
  }

  private AboutFragment fillAboutFragment(AboutFragment instance) {
    // AppInfoHolder has no dependencies. The about screen, GsInitializer and MiraViaViewModel all
    // get the same instance.
    AboutFragment_MembersInjector.injectAppInfoHolder(instance, appInfoHolderProvider.get());
    return instance;
  }

  private GsActivityViewModel fillGsActivityViewModel(GsActivityViewModel instance) {
    // The authenticator received here is the same ServerAccountAuthenticator that
    // ServerAccountsStorage was built with.
    GsActivityViewModel_MembersInjector.injectServerAccountAuthenticator(instance, serverAccountAuthenticatorProvider.get());
    GsActivityViewModel_MembersInjector.injectServerAccountsStorage(instance, serverAccountsStorageProvider.get());
    // On a cold component this get() triggers the widest build of any activity view model, because
    // LogoffPerformer depends on MiraViaManager, AppLocker and GsFileTasksManager.
    GsActivityViewModel_MembersInjector.injectLogoffPerformer(instance, logoffPerformerProvider.get());
    GsActivityViewModel_MembersInjector.injectUserAccountStorage(instance, userAccountStorageProvider.get());
    GsActivityViewModel_MembersInjector.injectAppLocker(instance, appLockerProvider.get());
    GsActivityViewModel_MembersInjector.injectGsAppPreferences(instance, gsAppPreferencesProvider.get());
    GsActivityViewModel_MembersInjector.injectAppLogger(instance, appLoggerProvider.get());
    GsActivityViewModel_MembersInjector.injectFileClipboard(instance, fileClipboardProvider.get());
    return instance;
  }

  // This collects modules before construction. Once build() returns, the Builder has no further
  // link to the component it made.
  public static final class Builder {
    /**
     * No Builder method sets this field, so it stays null until build() assigns a new
     * SystemModule.
     */
    private SystemModule systemModule;

    private AndroidApplicationModule androidApplicationModule;

    private Builder() {
    }

    /**
     * checkNotNull throws a NullPointerException at once for a null module, so the error surfaces
     * here rather than inside build().
     */
    public Builder androidApplicationModule(AndroidApplicationModule androidApplicationModule) {
      this.androidApplicationModule = Preconditions.checkNotNull(androidApplicationModule);
      return this;
    }

    /**
     * Each call constructs a new component with its own set of singletons, even when called twice
     * on the same Builder with the same module.
     */
    public ApplicationComponents build() {
      // If androidApplicationModule was never set, this throws an IllegalStateException and no
      // component is created.
      Preconditions.checkBuilderRequirement(androidApplicationModule, AndroidApplicationModule.class);
      // Every build falls into this branch on the first call. After that, this Builder reuses the
      // SystemModule it created, so components from the same Builder share that module object.
      if (systemModule == null) {
        this.systemModule = new SystemModule();
      }
      // The result is typed as the ApplicationComponents interface. Its constructor runs
      // initialize, so every provider is wired by the time this returns.
      return new DaggerApplicationComponents(systemModule, androidApplicationModule);
    }
  }
}
