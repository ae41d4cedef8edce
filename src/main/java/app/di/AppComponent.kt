/*
 * Builds and holds the application's object graph by hand, as a set of Provider fields, most
 * wrapped in DoubleCheck so the first get() constructs the object and every later get() returns
 * that same instance. Creating AppComponent builds only the providers, the holder and the
 * hiltViewModels map; each service is constructed on demand when an inject method, a view-model
 * lambda or another provider first asks for it. The inject overloads fill the fields of objects
 * the platform creates. The nested components answer Hilt's builder entry points, and ActivityC
 * and FragmentC route Hilt's view-model factory to hiltViewModels through internalFactoryFactory.
 */
package app.di

import android.app.Activity
import android.app.Application
import android.app.Service
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.components.ViewWithFragmentComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import android.os.Build
import com.evvitia.filesystems.util.android.network.AppNetworkManager
import com.evvitia.filesystems.util.android.network.NativeNetworkListener
import com.evvitia.filesystems.util.android.network.NewNetworkManager
import com.evvitia.filesystems.util.android.network.OldNetworkManager
import com.evvitia.miravia.app.GsFolders
import com.evvitia.miravia.app.GsFolders_Factory
import com.evvitia.miravia.utils.network.settings.NetworkSettingsManager
import com.evvitia.miravia.api.GoodSyncApi
import com.evvitia.miravia.api.GoodSyncApi_Factory
import dagger.internal.DoubleCheck
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import entrypoint.AppEntryPoint
import javax.inject.Provider

/**
 * The application's one object graph (the Hilt singleton component). Hilt_GsProductionApp's component
 * supplier builds it; AppContext.injector hands it to the classes that inject themselves.
 *
 * It joins the generated pieces of the tree: every singleton is a `xxxProvider` made from the class's
 * `*_Factory` (wrapped in DoubleCheck, as DaggerApplicationComponents.initialize does), and every
 * `inject(x)` fills x through its `*_MembersInjector` (as DaggerApplicationComponents.fillX does). A part
 * joins by adding its provider and inject lines here. The nested classes are the Hilt components below it
 * (activity-retained, activity, fragment, view, service) that the Hilt_* bases ask for.
 */
class AppComponent(val application: Application) : AppEntryPoint, GeneratedComponent,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint {

    /** Holds the Hilt application (BindingProvider reads `hiltComponent.app`). */
    class AppHolder(val app: Application)

    /**
     * Created eagerly with the component, unlike the services below, and wraps the same
     * Application passed to the constructor, so anything reading hiltComponent.app sees the object
     * the providers use.
     */
    val hiltComponent = AppHolder(application)

    /**
     * A plain Provider without DoubleCheck: it only returns the constructor's application, which
     * is already one object, so memoizing would add nothing. Factories below that need a context
     * take this provider rather than the field.
     */
    val applicationProvider: Provider<Application> = Provider { application }

    // the logger first: the singletons below take its provider
    val gsLoggerApiProvider: Provider<com.evvitia.miravia.utils.logs.GsLoggerApi> =
        DoubleCheck.provider(com.evvitia.miravia.utils.logs.GsLoggerApi_Factory.create())
    /**
     * DoubleCheck makes one LogUtils for the process; the two strings go to its constructor as
     * given. Only the logger below reads this provider, so LogUtils is built the first time the
     * logger is.
     */
    val logUtilsProvider: Provider<com.evvitia.lib_util.util.LogUtils> =
        DoubleCheck.provider(Provider { com.evvitia.lib_util.util.LogUtils(application, "gs", ".log") })
    /**
     * AppLogger is built on the first logger.get() from the two singletons above. Many bindings
     * below call logger.get() or pass this provider to a factory, so the first service requested
     * anywhere usually builds this chain as well.
     */
    val logger: Provider<com.evvitia.filesystems.util.log.AppLogger> = DoubleCheck.provider(Provider {
        // gsLoggerApiProvider and logUtilsProvider are read here, inside the lambda, so both are
        // created only when the logger itself is first requested.
        com.evvitia.filesystems.util.log.AppLogger(gsLoggerApiProvider.get(), logUtilsProvider.get())
    })

    // The singletons, in the order of DaggerApplicationComponents.initialize.
    val goodSyncApiProvider: Provider<GoodSyncApi> = DoubleCheck.provider(GoodSyncApi_Factory.create())
    // user (account, preferences, app lock, about)
    val gsAppPreferencesProvider: Provider<com.evvitia.miravia.app.preferences.GsAppPreferences> =
        DoubleCheck.provider(com.evvitia.miravia.app.preferences.GsAppPreferences_Factory.create(applicationProvider))
    /**
     * A Factory.create call receives the provider objects themselves, read at the moment this line
     * runs during construction. Every provider passed to a create call must therefore be declared
     * above it; a field declared further down would still be unset (null) at this point.
     */
    val gsUserAccountApiProvider: Provider<com.evvitia.miravia.api.usercredential.GsUserAccountApi> =
        DoubleCheck.provider(com.evvitia.miravia.api.usercredential.GsUserAccountApi_Factory.create(gsAppPreferencesProvider))
    /**
     * Built by a direct constructor call inside a lambda, so its two dependencies are fetched only
     * on the first get(). This one account-storage instance is shared by the activity view model,
     * the logoff performer, the server manager and many screens below.
     */
    val userAccountStorageProvider: Provider<com.evvitia.filesystems.user.account.UserAccountStorage> = DoubleCheck.provider(Provider {
        com.evvitia.filesystems.user.account.UserAccountStorage(gsUserAccountApiProvider.get(), logger.get())
    })
    val appInfoHolderProvider: Provider<com.evvitia.miravia.app.AppInfoHolder> =
        DoubleCheck.provider(com.evvitia.miravia.app.AppInfoHolder_Factory.create())
    /**
     * AppLocker's factory takes a fresh BiometricAuthenticator factory rather than a field of this
     * component, so no authenticator is memoized here; AppLocker itself is built once and keeps
     * whatever it gets from that factory.
     */
    val appLockerProvider: Provider<com.evvitia.miravia.api.locker.AppLocker> = DoubleCheck.provider(
        com.evvitia.miravia.api.locker.AppLocker_Factory.create(userAccountStorageProvider,
            com.evvitia.miravia.api.locker.BiometricAuthenticator_Factory.create(), gsAppPreferencesProvider, goodSyncApiProvider))
    /**
     * Constructed with no arguments. NetworkSettingsManager and NativeNetworkListener below both
     * receive this same instance because the provider is memoized.
     */
    val gsNetworkManagerApiProvider: Provider<com.evvitia.miravia.utils.network.GsNetworkManagerApi> =
        DoubleCheck.provider(Provider { com.evvitia.miravia.utils.network.GsNetworkManagerApi() })

    // start (the app's init)
    // The bindings that name AndroidApplicationModule build what its provideX method builds.
    /** AndroidApplicationModule.provideAppNetworkManager */
    val appNetworkManagerProvider: Provider<AppNetworkManager> = DoubleCheck.provider(Provider {
        // The API level is checked once, on the first get(): API 24 and above get
        // NewNetworkManager, older devices OldNetworkManager. DoubleCheck keeps that choice for
        // the rest of the process; both classes take the application and the logger.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) NewNetworkManager(application, logger.get())
        else OldNetworkManager(application, logger.get())
    })
    /**
     * Passes the logger Provider itself, not an instance, so the factory resolves the logger only
     * when the folders object is actually built.
     */
    val gsFoldersProvider: Provider<GsFolders> =
        DoubleCheck.provider(GsFolders_Factory.create(applicationProvider, gsAppPreferencesProvider, logger))
    /**
     * Built from four singletons; requesting it also fixes the network-manager choice above if
     * nothing has done so yet.
     */
    val networkSettingsManagerProvider: Provider<NetworkSettingsManager> = DoubleCheck.provider(Provider {
        NetworkSettingsManager(gsAppPreferencesProvider.get(), gsNetworkManagerApiProvider.get(), appNetworkManagerProvider.get(), logger.get())
    })
    /**
     * Shares the same AppNetworkManager and GsNetworkManagerApi instances as
     * NetworkSettingsManager, so both observe one network-manager object.
     */
    val nativeNetworkListenerProvider: Provider<NativeNetworkListener> =
        DoubleCheck.provider(Provider { NativeNetworkListener(appNetworkManagerProvider.get(), gsNetworkManagerApiProvider.get()) })
    // fileops (file tasks) and what they take
    val gsOperationsApiProvider: Provider<com.evvitia.miravia.filesystems.operations.GsOperationsApi> =
        DoubleCheck.provider(Provider { com.evvitia.miravia.filesystems.operations.GsOperationsApi() })
    /** AndroidApplicationModule.provideMediaScanner */
    val mediaScannerProvider: Provider<com.evvitia.filesystems.util.android.MediaScanner> =
        DoubleCheck.provider(Provider { com.evvitia.filesystems.util.android.MediaScanner(application, logger.get()) })
    /**
     * The one permissions object. Consumers that want the concrete GsPermissionsManager read this
     * provider, while those that want the AppPermissionsManager interface read
     * appPermissionsManagerProvider, which forwards here and so returns this same instance.
     */
    val gsPermissionsManagerProvider: Provider<com.evvitia.miravia.app.permissions.GsPermissionsManager> = DoubleCheck.provider(
        com.evvitia.miravia.app.permissions.GsPermissionsManager_Factory.create(applicationProvider, gsAppPreferencesProvider))
    /** AndroidApplicationModule.provideAppPermissionsManager: the GsPermissionsManager */
    val appPermissionsManagerProvider: Provider<com.evvitia.filesystems.util.android.permissions.AppPermissionsManager> =
        Provider { gsPermissionsManagerProvider.get() }
    // picker: the tasks manager also gets the app and the partitions (received files, CacheTask)
    val gsFileTasksManagerProvider: Provider<com.evvitia.miravia.file.operations.tasks.GsFileTasksManager> = DoubleCheck.provider(Provider {
        // partitionsManagerProvider is declared further down; reading it works only because this
        // lambda runs on the first get(), after construction has finished. Moving this call out of
        // the lambda, or passing that field to a Factory.create, would read it while still unset.
        // The application goes in directly, not through its provider.
        com.evvitia.miravia.file.operations.tasks.GsFileTasksManager(gsOperationsApiProvider.get(), mediaScannerProvider.get(),
            appPermissionsManagerProvider.get(), gsAppPreferencesProvider.get(), logger.get(), application, partitionsManagerProvider.get()) })
    // browser: the device's storage (Local tab) and the folder bookmarks
    val storageStateReceiverProvider: Provider<com.evvitia.filesystems.util.android.StorageStateReceiver> =
        DoubleCheck.provider(Provider { com.evvitia.filesystems.util.android.StorageStateReceiver(application) })
    /**
     * The Unix partitions manager is one instance shared by the document partitions manager, the
     * combined partitions manager, the server manager and PartitionsViewModel.
     */
    val gsUnixPartitionsManagerProvider: Provider<com.evvitia.miravia.partitions.GsUnixPartitionsManager> = DoubleCheck.provider(
        com.evvitia.miravia.partitions.GsUnixPartitionsManager_Factory.create(gsAppPreferencesProvider, applicationProvider,
            appPermissionsManagerProvider, logger))
    val gsPartitionsApiProvider: Provider<com.evvitia.miravia.partitions.GsPartitionsApi> =
        DoubleCheck.provider(com.evvitia.miravia.partitions.GsPartitionsApi_Factory.create())
    // As AndroidApplicationModule.provideDocumentPartitionsManager: null where the document tree api is off.
    val documentPartitionsManagerProvider: Provider<com.evvitia.filesystems.partitions.document.DocumentPartitionsManager?> =
        DoubleCheck.provider(Provider {
            // Both checks run once, inside the first get(). Only when the document API is both
            // available and enabled is GsDocumentPartitionsManager built; otherwise the provider
            // yields null. DoubleCheck stores that result, null included, and does not evaluate
            // these checks again on later get() calls.
            if (com.evvitia.filesystems.partitions.PartitionsManager.isDocumentApiAvailable() &&
                com.evvitia.filesystems.partitions.PartitionsManager.isDocumentApiEnabled())
                // The document manager shares the Unix partitions manager, the partitions API, the
                // preferences and the media scanner singletons rather than creating its own.
                com.evvitia.miravia.partitions.GsDocumentPartitionsManager(application, gsUnixPartitionsManagerProvider.get(),
                    logger.get(), gsPartitionsApiProvider.get(), gsAppPreferencesProvider.get(), mediaScannerProvider.get())
            else null
        })
    /**
     * Combines the Unix manager, the possibly null document manager and the storage-state
     * receiver; the factory receives the nullable provider as it stands, and all four providers
     * are declared above as a create argument must be.
     */
    val gsPartitionsManagerProvider: Provider<com.evvitia.miravia.partitions.GsPartitionsManager> = DoubleCheck.provider(
        com.evvitia.miravia.partitions.GsPartitionsManager_Factory.create(gsUnixPartitionsManagerProvider,
            documentPartitionsManagerProvider, storageStateReceiverProvider, logger))
    /**
     * Interface view of the combined manager. No DoubleCheck is needed because it forwards to a
     * memoized provider, so consumers of PartitionsManager and of GsPartitionsManager all get the
     * same object.
     */
    val partitionsManagerProvider: Provider<com.evvitia.filesystems.partitions.PartitionsManager> =
        Provider { gsPartitionsManagerProvider.get() }
    // server (the built-in file server; as DaggerApplicationComponents.initialize)
    val miraViaApiProvider: Provider<com.evvitia.miravia.file.server.model.MiraViaApi> =
        DoubleCheck.provider(com.evvitia.miravia.file.server.model.MiraViaApi_Factory.create())
    /**
     * One alarm manager shared by the server manager and the server schedule manager.
     */
    val appAlarmManagerProvider: Provider<com.evvitia.filesystems.util.android.AppAlarmManager> =
        DoubleCheck.provider(Provider { com.evvitia.filesystems.util.android.AppAlarmManager(application) })
    /**
     * The server manager's factory takes twelve providers, every one declared above this line as a
     * create argument requires. Building it on first use therefore also builds the network,
     * permissions, partitions and account chains if they do not exist yet.
     */
    val miraViaManagerProvider: Provider<com.evvitia.miravia.file.server.model.MiraViaManager> = DoubleCheck.provider(
        com.evvitia.miravia.file.server.model.MiraViaManager_Factory.create(miraViaApiProvider, appNetworkManagerProvider,
            appAlarmManagerProvider, storageStateReceiverProvider, gsPermissionsManagerProvider, logger, mediaScannerProvider,
            userAccountStorageProvider, applicationProvider, gsUnixPartitionsManagerProvider, partitionsManagerProvider,
            gsAppPreferencesProvider))
    // the app's init
    val notificationChannelHolderProvider: Provider<com.evvitia.miravia.app.notifications.NotificationChannelHolder> =
        DoubleCheck.provider(com.evvitia.miravia.app.notifications.NotificationChannelHolder_Factory.create(applicationProvider,
            Provider { application.getSystemService(android.app.NotificationManager::class.java) }))
    /**
     * The repository is built once on first get(), so the database lookup through
     * getInstance(application) and the DAO fetch happen once here; its other consumers (logoff,
     * the file menu, the Explorer list, the bookmark dialog) share this instance.
     */
    val fileBookmarksRepositoryProvider: Provider<com.evvitia.filesystems.file.bookmarks.FileBookmarksRepository> =
        DoubleCheck.provider(Provider {
            // The second constructor argument is passed as null here; the DAO and the logger are
            // the only values supplied.
            com.evvitia.filesystems.file.bookmarks.FileBookmarksRepository(
                com.evvitia.miravia.app.GoodSyncDB.getInstance(application).getFileBookmarksDao(), null, logger.get())
        })

    /**
     * One connections API object, read both by the memoized FsConnectionsManager below and by each
     * new FsConnectionManager the SMB form creates.
     */
    val gsConnectionsApiProvider: Provider<com.evvitia.miravia.filesystems.connections.GsConnectionsApi> =
        DoubleCheck.provider(com.evvitia.miravia.filesystems.connections.GsConnectionsApi_Factory.create())
    /** AndroidApplicationModule.provideFsConnectionsManager */
    val fsConnectionsManagerProvider: Provider<com.evvitia.filesystems.connections.FsConnectionsManager> =
        DoubleCheck.provider(Provider { com.evvitia.filesystems.connections.FsConnectionsManager(gsConnectionsApiProvider.get(), partitionsManagerProvider.get()) })
    /**
     * diskCacheStorageProvider below calls getCacheStorage() on this instance once and memoizes
     * the result, so every DiskCacheStorage consumer gets the object returned by that first call.
     */
    val gsCacheStorageProvider: Provider<com.evvitia.miravia.file.cache.GsCacheStorage> = DoubleCheck.provider(
        com.evvitia.miravia.file.cache.GsCacheStorage_Factory.create(applicationProvider, gsFoldersProvider, gsAppPreferencesProvider, logger, gsOperationsApiProvider))
    /** AndroidApplicationModule.provideDiskCacheStorage */
    val diskCacheStorageProvider: Provider<com.evvitia.filesystems.file.cache.DiskCacheStorage> =
        DoubleCheck.provider(Provider { gsCacheStorageProvider.get().getCacheStorage() })
    /**
     * The app's own notification manager (not the system one), shared by the server service, the
     * widget controller and the file-task service.
     */
    val gsNotificationManagerProvider: Provider<com.evvitia.miravia.app.notifications.GsNotificationManager> =
        DoubleCheck.provider(com.evvitia.miravia.app.notifications.GsNotificationManager_Factory.create(applicationProvider))
    /**
     * Reads the alarm manager and the preferences through their providers; the server screen, the
     * external controller and the boot receiver all get this one schedule manager.
     */
    val serverScheduleManagerProvider: Provider<com.evvitia.miravia.file.server.preferences.schedule.ServerScheduleManager> = DoubleCheck.provider(
        com.evvitia.miravia.file.server.preferences.schedule.ServerScheduleManager_Factory.create(applicationProvider, gsAppPreferencesProvider, appAlarmManagerProvider))
    /**
     * Depends on the server manager provider, so the first boot receiver injection builds the
     * whole server manager chain.
     */
    val miraViaServiceControllerProvider: Provider<com.evvitia.miravia.file.server.service.MiraViaServiceController> = DoubleCheck.provider(
        com.evvitia.miravia.file.server.service.MiraViaServiceController_Factory.create(applicationProvider, logger, miraViaManagerProvider))
    val miraViaWidgetControllerProvider: Provider<com.evvitia.miravia.file.server.widget.MiraViaWidgetController> = DoubleCheck.provider(
        com.evvitia.miravia.file.server.widget.MiraViaWidgetController_Factory.create(applicationProvider, gsNotificationManagerProvider, miraViaManagerProvider))

    /**
     * One server-accounts API shared by the authenticator, both account-storage classes and the
     * file browser view model.
     */
    val serverAccountsApiProvider: Provider<com.evvitia.miravia.ui.fragment.accounts.ServerAccountsApi> =
        DoubleCheck.provider(com.evvitia.miravia.ui.fragment.accounts.ServerAccountsApi_Factory.create())
    val serverAccountAuthenticatorProvider: Provider<com.evvitia.miravia.filesystems.accounts.auth.ServerAccountAuthenticator> =
        DoubleCheck.provider(com.evvitia.miravia.filesystems.accounts.auth.ServerAccountAuthenticator_Factory.create(serverAccountsApiProvider))
    /**
     * This is the ui.fragment.accounts storage class, used by the logoff performer and the
     * activity view model; fsAccountsStorageProvider below builds the same-named class from
     * filesystems.accounts.source with the same four dependencies, and the two are separate
     * instances.
     */
    val serverAccountsStorageProvider: Provider<com.evvitia.miravia.ui.fragment.accounts.ServerAccountsStorage> = DoubleCheck.provider(
        com.evvitia.miravia.ui.fragment.accounts.ServerAccountsStorage_Factory.create(serverAccountsApiProvider, logger,
            userAccountStorageProvider, serverAccountAuthenticatorProvider))
    /**
     * One TaskState for the process, injected as fileClipboard into GsActivityViewModel,
     * PartitionsViewModel and several Hilt-made view models, so whatever one screen stores there
     * is seen by the others.
     */
    val fileClipboardProvider: Provider<filetasks.TaskState> = DoubleCheck.provider(Provider { filetasks.TaskState() })
    /**
     * LogoffPerformer takes eight providers, all declared above. Requesting it for the first time
     * builds the server manager, the app locker and the file tasks manager if they do not exist
     * yet.
     */
    val logoffPerformerProvider: Provider<com.evvitia.miravia.api.logoff.LogoffPerformer> = DoubleCheck.provider(
        com.evvitia.miravia.api.logoff.LogoffPerformer_Factory.create(userAccountStorageProvider, miraViaManagerProvider,
            gsAppPreferencesProvider, appLockerProvider, serverAccountsStorageProvider, logger, gsFileTasksManagerProvider,
            fileBookmarksRepositoryProvider))

    /**
     * Built from the application, the logger and the preferences; the activity view model receives
     * it as appUpdateManager.
     */
    val appUpdaterWithPrefsProvider: Provider<app.update.AppUpdaterWithPrefs> = DoubleCheck.provider(Provider {
        app.update.AppUpdaterWithPrefs(application, logger.get(), gsAppPreferencesProvider.get())
    })
    /**
     * One SMS receiver object for the process, injected into the activity view model.
     */
    val smsOtpReceiverProvider: Provider<com.evvitia.miravia.user.otp.SmsOtpReceiver> =
        DoubleCheck.provider(Provider { com.evvitia.miravia.user.otp.SmsOtpReceiver(logger.get(), application) })
    /** The APK installer; its session results come back to GsInstallerReceiver. */
    val appInstallerProvider: Provider<com.evvitia.filesystems.util.app.install.AppInstaller> = DoubleCheck.provider(Provider {
        // The receiver's Class object is passed, not an instance; the installer is created once on
        // first get().
        com.evvitia.filesystems.util.app.install.AppInstaller(application, com.evvitia.miravia.utils.installer.GsInstallerReceiver::class.java)
    })
    /**
     * The rate-dialog schedule reads the shared preferences instance, so it sees the same stored
     * values as every other preferences consumer.
     */
    val rateDialogScheduleProvider: Provider<com.evvitia.miravia.ui.dialog.rate.schedule.RateDialogSchedule> =
        DoubleCheck.provider(Provider { com.evvitia.miravia.ui.dialog.rate.schedule.RateDialogSchedule(gsAppPreferencesProvider.get()) })

    /**
     * Each get() here returns a process-wide singleton, so a second injection of the same or a new
     * service instance only reassigns the same objects.
     */
    fun inject(service: com.evvitia.miravia.file.server.service.MiraViaService) {
        com.evvitia.miravia.file.server.service.MiraViaService_MembersInjector.injectServerManager(service, miraViaManagerProvider.get())
        com.evvitia.miravia.file.server.service.MiraViaService_MembersInjector.injectNotificationManager(service, gsNotificationManagerProvider.get())
        com.evvitia.miravia.file.server.service.MiraViaService_MembersInjector.injectLogger(service, logger.get())
    }

    /**
     * Fills four fields through the generated members injector; the schedule manager and account
     * storage are the same objects the server screen uses.
     */
    fun inject(controller: com.evvitia.miravia.file.server.service.MiraViaExternalController) {
        com.evvitia.miravia.file.server.service.MiraViaExternalController_MembersInjector.injectServerManager(controller, miraViaManagerProvider.get())
        com.evvitia.miravia.file.server.service.MiraViaExternalController_MembersInjector.injectLogger(controller, logger.get())
        com.evvitia.miravia.file.server.service.MiraViaExternalController_MembersInjector.injectScheduleManager(controller, serverScheduleManagerProvider.get())
        com.evvitia.miravia.file.server.service.MiraViaExternalController_MembersInjector.injectAccountStorage(controller, userAccountStorageProvider.get())
    }

    /**
     * The widget provider receives only the widget controller, which in turn holds the server
     * manager and the notification manager.
     */
    fun inject(provider: com.evvitia.miravia.file.server.widget.MiraViaWidgetProvider) {
        com.evvitia.miravia.file.server.widget.MiraViaWidgetProvider_MembersInjector.injectWidgetController(provider, miraViaWidgetControllerProvider.get())
    }

    // start: StartupViewModel and GsActivityViewModel (their _MembersInjector field names differ, so set directly)
    fun inject(viewModel: com.evvitia.miravia.app.startup.StartupViewModel) {
        // Assigned directly instead of through a members injector, so the compiler checks each
        // name against StartupViewModel's properties and a rename there fails the build here.
        viewModel.preferences = gsAppPreferencesProvider.get()
        viewModel.userAccountStorage = userAccountStorageProvider.get()
        viewModel.networkManager = appNetworkManagerProvider.get()
    }

    // with GsActivityViewModel (providers of user/explorer/fileops/server; names as DaggerApplicationComponents' fields)
    fun inject(viewModel: com.evvitia.miravia.ui.GsActivityViewModel) {
        // Sixteen direct assignments. serverManager and fileServerManager both receive the same
        // server manager, and serverAccountAuthenticator and accountAuthenticator the same
        // authenticator, because each provider is memoized.
        viewModel.serverAccountAuthenticator = serverAccountAuthenticatorProvider.get()
        viewModel.serverAccountsStorage = serverAccountsStorageProvider.get()
        // If nothing has requested it yet, this call builds the logoff performer and with it the
        // server manager, the app locker and the file tasks manager.
        viewModel.logoffManager = logoffPerformerProvider.get()
        viewModel.userAccountStorage = userAccountStorageProvider.get()
        viewModel.appLocker = appLockerProvider.get()
        viewModel.preferences = gsAppPreferencesProvider.get()
        viewModel.logger = logger.get()
        viewModel.fileClipboard = fileClipboardProvider.get()
        viewModel.serverManager = miraViaManagerProvider.get()
        viewModel.fileServerManager = miraViaManagerProvider.get()
        viewModel.appUpdateManager = appUpdaterWithPrefsProvider.get()
        viewModel.smsOtpReceiver = smsOtpReceiverProvider.get()
        viewModel.accountAuthenticator = serverAccountAuthenticatorProvider.get()
        viewModel.fileSharer = gsAppPreferencesProvider.get()
        viewModel.appInstaller = appInstallerProvider.get()
        viewModel.rateDialogSchedule = rateDialogScheduleProvider.get()
    }


    // user (sign up, support ticket)
    fun inject(viewModel: com.evvitia.miravia.user.signup.SignUpViewModel) =
        com.evvitia.miravia.user.signup.SignUpViewModel_MembersInjector(gsAppPreferencesProvider, userAccountStorageProvider).injectMembers(viewModel)
    /**
     * A new members injector is created on each call from the two providers; injectMembers then
     * calls get() on them, which still yields the shared singletons.
     */
    fun inject(viewModel: com.evvitia.miravia.user.support.SupportTicketViewModel) =
        com.evvitia.miravia.user.support.SupportTicketViewModel_MembersInjector(logger, userAccountStorageProvider).injectMembers(viewModel)
    // end user
    // prefs (the preferences screen; as DaggerApplicationComponents.fillPreferencesViewModel, plus the file cache)
    fun inject(viewModel: com.evvitia.miravia.app.preferences.PreferencesViewModel) {
        // Nine fields come through the generated injector, and the disk cache below is set
        // directly; the partitions and permissions values are the interface views of the shared
        // managers.
        com.evvitia.miravia.app.preferences.PreferencesViewModel_MembersInjector.injectAccountStorage(viewModel, userAccountStorageProvider.get())
        com.evvitia.miravia.app.preferences.PreferencesViewModel_MembersInjector.injectLogoffPerformer(viewModel, logoffPerformerProvider.get())
        com.evvitia.miravia.app.preferences.PreferencesViewModel_MembersInjector.injectGoodSyncApi(viewModel, goodSyncApiProvider.get())
        com.evvitia.miravia.app.preferences.PreferencesViewModel_MembersInjector.injectAppPreferences(viewModel, gsAppPreferencesProvider.get())
        com.evvitia.miravia.app.preferences.PreferencesViewModel_MembersInjector.injectPartitionsManager(viewModel, partitionsManagerProvider.get())
        com.evvitia.miravia.app.preferences.PreferencesViewModel_MembersInjector.injectServerManager(viewModel, miraViaManagerProvider.get())
        com.evvitia.miravia.app.preferences.PreferencesViewModel_MembersInjector.injectLogger(viewModel, logger.get())
        com.evvitia.miravia.app.preferences.PreferencesViewModel_MembersInjector.injectScheduleManager(viewModel, serverScheduleManagerProvider.get())
        com.evvitia.miravia.app.preferences.PreferencesViewModel_MembersInjector.injectPermissionsManager(viewModel, appPermissionsManagerProvider.get())
        // Set after the injector calls; the first time it runs, it builds the cache storage and
        // keeps what its getCacheStorage() returned.
        viewModel.diskCacheStorage = diskCacheStorageProvider.get()
    }
    // end prefs

    // otp
    /** The one hub of account-auth messages (OtpViewModel holds it, as the first commit's SwitchingProvider 35 builds it). */
    val accountAuthEventHubProvider: Provider<com.evvitia.miravia.filesystems.accounts.auth.AccountAuthEventHub> =
        DoubleCheck.provider(Provider { com.evvitia.miravia.filesystems.accounts.auth.AccountAuthEventHub() })
    // end otp


    // browser (as DaggerApplicationComponents.fillPartitionsViewModel / fillFileInfoViewModel; the account storage set directly)
    fun inject(viewModel: com.evvitia.miravia.partitions.screen.PartitionsViewModel) {
        // The permissions manager passed here is the interface view, and the Unix and combined
        // partitions managers are the same instances the browser uses.
        com.evvitia.miravia.partitions.screen.PartitionsViewModel_MembersInjector.injectAppPermissionsManager(viewModel, appPermissionsManagerProvider.get())
        com.evvitia.miravia.partitions.screen.PartitionsViewModel_MembersInjector.injectAppLogger(viewModel, logger.get())
        com.evvitia.miravia.partitions.screen.PartitionsViewModel_MembersInjector.injectGsAppPreferences(viewModel, gsAppPreferencesProvider.get())
        com.evvitia.miravia.partitions.screen.PartitionsViewModel_MembersInjector.injectGsUnixPartitionsManager(viewModel, gsUnixPartitionsManagerProvider.get())
        com.evvitia.miravia.partitions.screen.PartitionsViewModel_MembersInjector.injectPartitionsManager(viewModel, partitionsManagerProvider.get())
        com.evvitia.miravia.partitions.screen.PartitionsViewModel_MembersInjector.injectFileClipboard(viewModel, fileClipboardProvider.get()) // fileops: the one clipboard
        // userAccountStorage is assigned directly, not through the members injector, after the six
        // injector calls.
        viewModel.userAccountStorage = userAccountStorageProvider.get()
    }

    fun inject(viewModel: com.evvitia.miravia.file.browser.dialogs.FileInfoViewModel) {
        // Both values are process singletons, so every file-info dialog shares one operations API
        // and one logger.
        com.evvitia.miravia.file.browser.dialogs.FileInfoViewModel_MembersInjector.injectOperationsApi(viewModel, gsOperationsApiProvider.get())
        com.evvitia.miravia.file.browser.dialogs.FileInfoViewModel_MembersInjector.injectLogger(viewModel, logger.get())
    }
    // end browser

    // fileops: the conflict dialog, the create/rename dialog and the file-task service
    fun inject(viewModel: com.evvitia.miravia.file.operations.conflict.FileConflictViewModel) {
        // The conflict dialog gets the shared file tasks manager, so it acts on the same task
        // state as the file-task service.
        com.evvitia.miravia.file.operations.conflict.FileConflictViewModel_MembersInjector.injectOperationsApi(viewModel, gsOperationsApiProvider.get())
        com.evvitia.miravia.file.operations.conflict.FileConflictViewModel_MembersInjector.injectLogger(viewModel, logger.get())
        com.evvitia.miravia.file.operations.conflict.FileConflictViewModel_MembersInjector.injectFileTasksManager(viewModel, gsFileTasksManagerProvider.get())
    }
    fun inject(viewModel: com.evvitia.miravia.file.operations.tasks.createrename.CreateRenameViewModel) {
        // Only the tasks manager and the preferences are injected; both are the shared instances.
        com.evvitia.miravia.file.operations.tasks.createrename.CreateRenameViewModel_MembersInjector.injectFileTasksManager(viewModel, gsFileTasksManagerProvider.get())
        com.evvitia.miravia.file.operations.tasks.createrename.CreateRenameViewModel_MembersInjector.injectPreferences(viewModel, gsAppPreferencesProvider.get())
    }

    // the file-task service (as DaggerApplicationComponents.fillGsFileTasksService)
    fun inject(service: com.evvitia.miravia.file.operations.tasks.service.GsFileTasksService) {
        // The service and the view models above share one file tasks manager.
        com.evvitia.miravia.file.operations.tasks.service.GsFileTasksService_MembersInjector.injectFileTasksManager(service, gsFileTasksManagerProvider.get())
        com.evvitia.miravia.file.operations.tasks.service.GsFileTasksService_MembersInjector.injectNotificationManager(service, gsNotificationManagerProvider.get())
        // The system NotificationManager is looked up from the application on every inject call
        // rather than through a memoized provider.
        com.evvitia.miravia.file.operations.tasks.service.GsFileTasksService_MembersInjector.injectSystemNotificationManager(service,
            application.getSystemService(android.app.NotificationManager::class.java))
        com.evvitia.miravia.file.operations.tasks.service.GsFileTasksService_MembersInjector.injectLogger(service, logger.get())
    }
    // fileops end

    // server
    fun inject(viewModel: com.evvitia.miravia.file.server.screen.MiraViaViewModel) {
        // The permissions value here is the concrete GsPermissionsManager, the same object that
        // others receive as AppPermissionsManager.
        com.evvitia.miravia.file.server.screen.MiraViaViewModel_MembersInjector.injectServerManager(viewModel, miraViaManagerProvider.get())
        com.evvitia.miravia.file.server.screen.MiraViaViewModel_MembersInjector.injectPartitionsManager(viewModel, partitionsManagerProvider.get())
        com.evvitia.miravia.file.server.screen.MiraViaViewModel_MembersInjector.injectPermissionsManager(viewModel, gsPermissionsManagerProvider.get())
        com.evvitia.miravia.file.server.screen.MiraViaViewModel_MembersInjector.injectLogger(viewModel, logger.get())
        // The app-info holder is built from its factory on first use; this is the only inject
        // method that reads it.
        com.evvitia.miravia.file.server.screen.MiraViaViewModel_MembersInjector.injectAppInfoHolder(viewModel, appInfoHolderProvider.get())
        com.evvitia.miravia.file.server.screen.MiraViaViewModel_MembersInjector.injectPreferences(viewModel, gsAppPreferencesProvider.get())
        com.evvitia.miravia.file.server.screen.MiraViaViewModel_MembersInjector.injectAccountStorage(viewModel, userAccountStorageProvider.get())
    }
    fun inject(receiver: com.evvitia.miravia.file.server.service.GsBootReceiver) {
        // Five values, all process singletons, so every receiver instance that gets injected
        // shares them.
        com.evvitia.miravia.file.server.service.GsBootReceiver_MembersInjector.injectScheduleManager(receiver, serverScheduleManagerProvider.get())
        com.evvitia.miravia.file.server.service.GsBootReceiver_MembersInjector.injectServiceController(receiver, miraViaServiceControllerProvider.get())
        com.evvitia.miravia.file.server.service.GsBootReceiver_MembersInjector.injectLogger(receiver, logger.get())
        com.evvitia.miravia.file.server.service.GsBootReceiver_MembersInjector.injectServerManager(receiver, miraViaManagerProvider.get())
        com.evvitia.miravia.file.server.service.GsBootReceiver_MembersInjector.injectPreferences(receiver, gsAppPreferencesProvider.get())
    }
    fun inject(viewModel: com.evvitia.miravia.ui.dialog.changeServerIdDialog.ChangeServerIdViewModel) {
        // Gets the shared account storage and the logger through the generated injector.
        com.evvitia.miravia.ui.dialog.changeServerIdDialog.ChangeServerIdViewModel_MembersInjector.injectUserAccountStorage(viewModel, userAccountStorageProvider.get())
        com.evvitia.miravia.ui.dialog.changeServerIdDialog.ChangeServerIdViewModel_MembersInjector.injectAppLogger(viewModel, logger.get())
    }
    // end server

    // explorer: the Explorer list's account storage (filesystems/accounts/source, the fullest of its twins)
    val fsAccountsStorageProvider: Provider<com.evvitia.miravia.filesystems.accounts.source.ServerAccountsStorage> =
        DoubleCheck.provider(Provider { com.evvitia.miravia.filesystems.accounts.source.ServerAccountsStorage(serverAccountsApiProvider.get(),
            logger.get(), userAccountStorageProvider.get(), serverAccountAuthenticatorProvider.get()) })
    // end explorer

    // viewers
    val gsFileCacherProvider: Provider<com.evvitia.miravia.file.cache.GsFileCacher> = DoubleCheck.provider(
        com.evvitia.miravia.file.cache.GsFileCacher_Factory.create(diskCacheStorageProvider, partitionsManagerProvider,
            gsFileTasksManagerProvider, appNetworkManagerProvider, gsAppPreferencesProvider, gsFoldersProvider, gsOperationsApiProvider))
    /** AndroidApplicationModule.provideUriProvider */
    val fsFileUriProvider: Provider<com.evvitia.filesystems.file.provider.FsFileUriProvider> = Provider {
        // No DoubleCheck: each get() returns a new anonymous FsFileUriProvider, but every one only
        // forwards to GsFileProvider.getContentUri, so they all map a given FsUrl the same way.
        object : com.evvitia.filesystems.file.provider.FsFileUriProvider {
            override fun toUri(fsUrl: com.evvitia.filesystems.connections.FsUrl) =
                com.evvitia.miravia.file.provider.GsFileProvider.getContentUri(fsUrl)
        }
    }
    /**
     * Built once from the logger, the file cacher and one uri provider; the viewers and the file
     * browser all read imageLoader from this single instance.
     */
    val glideDependenciesProvider: Provider<com.evvitia.miravia.api.dagger.GlideDependenciesProvider> = DoubleCheck.provider(Provider {
        com.evvitia.miravia.api.dagger.GlideDependenciesProvider(logger.get(), gsFileCacherProvider.get(), fsFileUriProvider.get())
    })

    fun inject(viewModel: com.evvitia.miravia.viewers.image.ImageViewerViewModel) {
        // On first use this builds the dependencies object and, through the file cacher, the disk
        // cache, the partitions managers and the file tasks manager.
        viewModel.imageLoader = glideDependenciesProvider.get().imageLoader
        viewModel.operationsApi = gsOperationsApiProvider.get()
        viewModel.logger = logger.get()
        viewModel.fileCacher = gsFileCacherProvider.get()
        viewModel.fileTasksManager = gsFileTasksManagerProvider.get() // viewer menus: delete
    }

    /**
     * The text viewer needs no image loader; its three values are the shared operations API,
     * logger and cacher.
     */
    fun inject(viewModel: com.evvitia.miravia.viewers.document.text.TextDocumentViewerViewModel) {
        viewModel.operationsApi = gsOperationsApiProvider.get()
        viewModel.logger = logger.get()
        viewModel.fileCacher = gsFileCacherProvider.get()
    }

    /**
     * The operations API is assigned to a field named api here, unlike the other viewers, which
     * call it operationsApi.
     */
    fun inject(viewModel: com.evvitia.miravia.viewers.document.pdf.PdfDocumentViewerViewModel) {
        viewModel.imageLoader = glideDependenciesProvider.get().imageLoader
        viewModel.logger = logger.get()
        viewModel.api = gsOperationsApiProvider.get()
        viewModel.fileCacher = gsFileCacherProvider.get()
    }

    /**
     * One media API, shared by the video and audio player holders.
     */
    val gsMediaApiProvider: Provider<com.evvitia.miravia.media.GsMediaApi> = DoubleCheck.provider(com.evvitia.miravia.media.GsMediaApi_Factory.create())
    /**
     * Built from the application provider alone; both player holders receive this same instance.
     */
    val gsVlcHolderProvider: Provider<com.evvitia.miravia.media.GsVlcHolder> =
        DoubleCheck.provider(com.evvitia.miravia.media.GsVlcHolder_Factory.create(applicationProvider))
    /**
     * Built from six providers in the same order as the audio player holder below, so the two
     * holders share the operations API, media API, preferences and the holder from
     * gsVlcHolderProvider.
     */
    val videoPlayerHolderProvider: Provider<com.evvitia.miravia.media.video.VideoPlayerHolder> = DoubleCheck.provider(
        com.evvitia.miravia.media.video.VideoPlayerHolder_Factory.create(gsOperationsApiProvider, gsMediaApiProvider, logger,
            gsAppPreferencesProvider, applicationProvider, gsVlcHolderProvider))

    /**
     * Set directly, not through a members injector; the application is the constructor's object,
     * not one taken from a provider.
     */
    fun inject(viewModel: com.evvitia.miravia.media.video.VideoPlayerViewModel) {
        viewModel.videoPlayerHolder = videoPlayerHolderProvider.get()
        viewModel.uriProvider = fsFileUriProvider.get()
        viewModel.application = application
    }
    // viewers end

    // audio (player screen + GsAudioPlayerService)
    val audioPlayerHolderProvider: Provider<com.evvitia.miravia.media.audio.AudioPlayerHolder> = DoubleCheck.provider(
        com.evvitia.miravia.media.audio.AudioPlayerHolder_Factory.create(gsOperationsApiProvider, gsMediaApiProvider, logger,
            gsAppPreferencesProvider, applicationProvider, gsVlcHolderProvider))
    /**
     * The AudioTrackList is created inside the lambda, so exactly one track list exists, owned by
     * the single FsAudioPlayer; the audio service receives that player.
     */
    val audioPlayerModelProvider: Provider<com.evvitia.viewers.media.audio.model.FsAudioPlayer> = DoubleCheck.provider(Provider {
        com.evvitia.viewers.media.audio.model.FsAudioPlayer(audioPlayerHolderProvider.get(), logger.get(),
            com.evvitia.viewers.media.audio.model.AudioTrackList(application, fsFileUriProvider.get()))
    })
    /**
     * A getter returning the same provider object as gsAppPreferencesProvider, so both names give
     * one preferences instance.
     */
    val appPreferencesProvider get() = gsAppPreferencesProvider

    /**
     * The notification view is made with newInstance on every call, so each injected service gets
     * its own view while sharing the one audio player.
     */
    fun inject(service: com.evvitia.miravia.media.audio.GsAudioPlayerService) {
        com.evvitia.miravia.media.audio.GsAudioPlayerService_MembersInjector.injectNotificationView(service,
            com.evvitia.miravia.media.audio.service.GsAudioNotificationView_Factory.newInstance(application))
        com.evvitia.miravia.media.audio.GsAudioPlayerService_MembersInjector.injectAudioPlayer(service, audioPlayerModelProvider.get())
        com.evvitia.miravia.media.audio.GsAudioPlayerService_MembersInjector.injectLogger(service, logger.get())
        // As in the file-task service, the system NotificationManager is fetched from the
        // application on each injection.
        com.evvitia.miravia.media.audio.GsAudioPlayerService_MembersInjector.injectNotificationManager(service,
            application.getSystemService(android.app.NotificationManager::class.java))
    }
    // audio end

    /** No flag set: Hilt's default for Fragment.getContext(). */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /**
     * Each build() returns a new RetainedC with its own lifecycle; the SavedStateHandleHolder
     * handed to the builder is accepted and not stored.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        object : ActivityRetainedComponentBuilder {
            override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
            override fun build(): ActivityRetainedComponent = RetainedC()
        }

    /**
     * The service passed to service() is kept only in this builder object; build() returns a
     * component with no entry points of its own.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder = object : ServiceComponentBuilder {
        private var service: Service? = null
        override fun service(service: Service) = apply { this.service = service }
        override fun build(): ServiceComponent = object : ServiceComponent, GeneratedComponent {}
    }

    /** Lives as long as an activity's retained view model (across configuration changes). */
    inner class RetainedC : ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        /**
         * One lifecycle per retained component, handed to Hilt through
         * getActivityRetainedLifecycle.
         */
        private val lifecycle = RetainedLifecycleImpl()

        override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle

        override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
            private var activity: Activity? = null
            override fun activity(activity: Activity) = apply { this.activity = activity }
            // activity!! throws NullPointerException if build() is called before activity();
            // Hilt's activity component manager sets the activity first. Each build makes a new
            // ActivityC for that activity.
            override fun build(): ActivityComponent = ActivityC(activity!!)
        }
    }

    /** The activity component: view-model factories and the fragment/view components of one activity. */
    inner class ActivityC(val activity: Activity) : ActivityComponent, GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint {

        /**
         * Creates a new InternalFactoryFactory on each call, always from the shared hiltViewModels
         * map.
         */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            internalFactoryFactory()

        override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
            private var fragment: Fragment? = null
            override fun fragment(fragment: Fragment) = apply { this.fragment = fragment }
            // fragment!! fails with NullPointerException unless fragment() was called first; each
            // build makes a new FragmentC.
            override fun build(): FragmentComponent = FragmentC(fragment!!)
        }

        override fun viewComponentBuilder(): ViewComponentBuilder = object : ViewComponentBuilder {
            // The view is accepted and not stored; build() returns a component with no entry
            // points of its own.
            override fun view(view: View) = this
            override fun build(): ViewComponent = object : ViewComponent, GeneratedComponent {}
        }
    }

    /** The fragment component of one fragment. */
    inner class FragmentC(val fragment: Fragment) : FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint {

        /**
         * Uses the same factory source as ActivityC, so a class is built from hiltViewModels
         * whether the request comes from an activity or a fragment.
         */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            internalFactoryFactory()

        override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder =
            object : ViewWithFragmentComponentBuilder {
                override fun view(view: View) = this
                // Like the plain view component, this returns an empty component and keeps no
                // reference to the view.
                override fun build(): ViewWithFragmentComponent = object : ViewWithFragmentComponent, GeneratedComponent {}
            }
    }

    /**
     * The view models Hilt creates (those whose fragment/activity takes them `by viewModels()` from a
     * Hilt_* base): class -> how to build it from its ScopeModule (BindingProvider(this, module, index).get()
     * once BindingProvider compiles). Every other view model comes from the default factory and injects
     * itself through AppContext.injector.
     */
    val goodSyncRoots: Provider<app.miravia.accounts.GoodSyncRoots> =
        DoubleCheck.provider(Provider { app.miravia.accounts.GoodSyncRoots() })

    /**
     * Built eagerly with the component, but each lambda runs only when Hilt asks for that class,
     * and each call constructs a new view model from the memoized singletons. The browser entry,
     * for example, passes 22 arguments, including a new FileSharer and the system Vibrator. A
     * class added here is then built by this entry instead of the default factory, and its
     * lambda's arguments must match the constructor's order; the SMB and WebDAV forms take the
     * logger before the roots, unlike the other forms.
     */
    val hiltViewModels: Map<Class<*>, (ScopeModule) -> ViewModel> = mapOf(
        // browser: the bookmark rename dialog (ndRenameBookmark)
        com.evvitia.miravia.file.bookmarks.ChangeFolderBookmarkNameViewModel::class.java to { m -> com.evvitia.miravia.file.bookmarks.ChangeFolderBookmarkNameViewModel(application, m.lifecycle, logger.get(), fileBookmarksRepositoryProvider.get()) },
        // browser: the file menu's bookmark row
        com.evvitia.miravia.file.browser.dialogs.FileMenuViewModel::class.java to { _ -> com.evvitia.miravia.file.browser.dialogs.FileMenuViewModel(application, fileBookmarksRepositoryProvider.get()) },
        // browser: the file browser (BindingProvider's FileBrowserViewModel branch; its "root" argument in the handle)
        com.evvitia.miravia.file.browser.GsFileBrowserViewModel::class.java to { m -> com.evvitia.miravia.file.browser.GsFileBrowserViewModel(application, m.lifecycle,
            gsFileTasksManagerProvider.get(), serverAccountsApiProvider.get(), fsConnectionsManagerProvider.get(), gsFoldersProvider.get(), fsAccountsStorageProvider.get(),
            gsPermissionsManagerProvider.get(), partitionsManagerProvider.get(), logger.get(), userAccountStorageProvider.get(), fileClipboardProvider.get(),
            gsAppPreferencesProvider.get(), application.getSystemService(android.os.Vibrator::class.java), gsOperationsApiProvider.get(), fsFileUriProvider.get(),
            gsFileCacherProvider.get(), sharing.FileSharer(fsFileUriProvider.get()), appNetworkManagerProvider.get(), glideDependenciesProvider.get().imageLoader,
            accountAuthEventHubProvider.get(), appInstallerProvider.get()) },
        // explorer: the account forms (BindingProvider's branches 5, 6, 9, 11, 12, 15, 16, 17, 19, 20)
        com.evvitia.miravia.filesystems.accounts.edit.afp.FsAccountAfpViewModel::class.java to { m -> com.evvitia.miravia.filesystems.accounts.edit.afp.FsAccountAfpViewModel(application, m.lifecycle, goodSyncRoots.get(), logger.get()) },
        com.evvitia.miravia.filesystems.accounts.edit.amazon.FsAccountAmazonViewModel::class.java to { m -> com.evvitia.miravia.filesystems.accounts.edit.amazon.FsAccountAmazonViewModel(application, m.lifecycle, goodSyncRoots.get(), logger.get()) },
        com.evvitia.miravia.filesystems.accounts.edit.backblaze.BackblazeEditViewModel::class.java to { m -> com.evvitia.miravia.filesystems.accounts.edit.backblaze.BackblazeEditViewModel(application, m.lifecycle, goodSyncRoots.get(), logger.get()) },
        com.evvitia.miravia.filesystems.accounts.edit.ftps.FtpsAccountViewModel::class.java to { m -> com.evvitia.miravia.filesystems.accounts.edit.ftps.FtpsAccountViewModel(application, m.lifecycle, goodSyncRoots.get(), logger.get()) },
        com.evvitia.miravia.filesystems.accounts.edit.gcss3.GcsS3AccountViewModel::class.java to { m -> com.evvitia.miravia.filesystems.accounts.edit.gcss3.GcsS3AccountViewModel(application, m.lifecycle, goodSyncRoots.get(), logger.get()) },
        com.evvitia.miravia.filesystems.accounts.edit.icloud.ICloudViewModel::class.java to { m -> com.evvitia.miravia.filesystems.accounts.edit.icloud.ICloudViewModel(application, m.lifecycle, goodSyncRoots.get(), logger.get()) },
        com.evvitia.miravia.filesystems.accounts.edit.iphotos.FsAccountIPhotosViewModel::class.java to { m -> com.evvitia.miravia.filesystems.accounts.edit.iphotos.FsAccountIPhotosViewModel(application, m.lifecycle, goodSyncRoots.get(), logger.get()) },
        com.evvitia.miravia.filesystems.accounts.edit.mega.FsAccountMegaViewModel::class.java to { m -> com.evvitia.miravia.filesystems.accounts.edit.mega.FsAccountMegaViewModel(application, m.lifecycle, goodSyncRoots.get(), logger.get()) },
        com.evvitia.miravia.filesystems.accounts.edit.sftp.SftpAccountViewModel::class.java to { m -> com.evvitia.miravia.filesystems.accounts.edit.sftp.SftpAccountViewModel(application, m.lifecycle, goodSyncRoots.get(), logger.get()) },
        com.evvitia.miravia.filesystems.accounts.edit.azurefiles.AzureFilesEditViewModel::class.java to { m -> com.evvitia.miravia.filesystems.accounts.edit.azurefiles.AzureFilesEditViewModel(application, m.lifecycle, goodSyncRoots.get(), logger.get()) },
        com.evvitia.miravia.filesystems.accounts.edit.azureblobs.FsAccountAzureBlobsViewModel::class.java to { m -> com.evvitia.miravia.filesystems.accounts.edit.azureblobs.FsAccountAzureBlobsViewModel(application, m.lifecycle, goodSyncRoots.get(), logger.get()) },
        com.evvitia.miravia.filesystems.accounts.edit.gsconnect.GsConnectViewModel::class.java to { m -> com.evvitia.miravia.filesystems.accounts.edit.gsconnect.GsConnectViewModel(application, m.lifecycle, goodSyncRoots.get(), logger.get()) },
        com.evvitia.miravia.filesystems.accounts.edit.gsstorage.GsStorageViewModel::class.java to { m -> com.evvitia.miravia.filesystems.accounts.edit.gsstorage.GsStorageViewModel(application, m.lifecycle, goodSyncRoots.get(), logger.get()) },
        com.evvitia.miravia.filesystems.accounts.edit.pcloud.PcloudAccountViewModel::class.java to { m -> com.evvitia.miravia.filesystems.accounts.edit.pcloud.PcloudAccountViewModel(application, m.lifecycle, goodSyncRoots.get(), logger.get()) },
        com.evvitia.miravia.filesystems.accounts.edit.smb.SmbAccountViewModel::class.java to { m -> com.evvitia.miravia.filesystems.accounts.edit.smb.SmbAccountViewModel(application, m.lifecycle, logger.get(), goodSyncRoots.get(),
            com.evvitia.filesystems.connections.FsConnectionManager(gsConnectionsApiProvider.get(), partitionsManagerProvider.get())) },
        com.evvitia.miravia.filesystems.accounts.edit.webdav.WebdavAccountViewModel::class.java to { m -> com.evvitia.miravia.filesystems.accounts.edit.webdav.WebdavAccountViewModel(application, m.lifecycle, logger.get(), goodSyncRoots.get(), fileClipboardProvider.get()) },
        // explorer: the Explorer list (BindingProvider's branch 22) and the rename dialog
        com.evvitia.miravia.filesystems.accounts.FsAccountsViewModel::class.java to { _ -> com.evvitia.miravia.filesystems.accounts.FsAccountsViewModel(application, userAccountStorageProvider.get(), fsAccountsStorageProvider.get(),
            logger.get(), fileClipboardProvider.get(), gsAppPreferencesProvider.get(), fileBookmarksRepositoryProvider.get()) },
        // explorer: the account roots screen (BindingProvider's branch 23)
        com.evvitia.miravia.filesystems.roots.FsRootsViewModel::class.java to { m -> com.evvitia.miravia.filesystems.roots.FsRootsViewModel(application, m.lifecycle, gsAppPreferencesProvider.get(), fsAccountsStorageProvider.get(),
            fsConnectionsManagerProvider.get(), logger.get(), fileClipboardProvider.get(), accountAuthEventHubProvider.get(), userAccountStorageProvider.get()) },
        // explorer: the basic-auth prompt (BindingProvider's branch 10)
        com.evvitia.miravia.filesystems.accounts.auth.FsAccountBasicAuthViewModel::class.java to { m -> com.evvitia.miravia.filesystems.accounts.auth.FsAccountBasicAuthViewModel(application, m.lifecycle, fsAccountsStorageProvider.get(), logger.get(), accountAuthEventHubProvider.get()) },
        // explorer: share a folder by e-mail (BindingProvider's branch 32)
        sharefolder.ShareFolderViewModel::class.java to { m -> sharefolder.ShareFolderViewModel(application, m.lifecycle, userAccountStorageProvider.get(), logger.get()) },
        com.evvitia.miravia.filesystems.accounts.dialogs.ChangeAccountNameViewModel::class.java to { m -> com.evvitia.miravia.filesystems.accounts.dialogs.ChangeAccountNameViewModel(application, m.lifecycle, logger.get(), fsAccountsStorageProvider.get()) },
        // fileops: the encryption password dialog (BindingProvider's branch 3)
        app.encryption.EncryptionPasswordViewModel::class.java to { m -> app.encryption.EncryptionPasswordViewModel(application, m.lifecycle, goodSyncRoots.get(), logger.get()) },
        // browser: the browser's name dialog (ndSelectFileName: create folder, rename, encrypt, compress, receive)
        com.evvitia.miravia.file.operations.tasks.select_name.GsSelectFileNameViewModel::class.java to { m -> com.evvitia.miravia.file.operations.tasks.select_name.GsSelectFileNameViewModel(application, m.lifecycle,
            gsFileTasksManagerProvider.get(), app.filesystem2.FileOperations, goodSyncRoots.get(), logger.get()) },
        // user: the device-name screen
        com.evvitia.miravia.user.device.DeviceNameViewModel::class.java to { m -> com.evvitia.miravia.user.device.DeviceNameViewModel(application, m.lifecycle, userAccountStorageProvider.get(), logger.get(), miraViaManagerProvider.get()) },
    )

    /**
     * The map of class to true marks each key as a Hilt-made view model, and other classes go to
     * the default factory. The one builder object below is shared by every view model this factory
     * creates, so each build() reads the handle and lifecycle set just before it.
     */
    private fun internalFactoryFactory() = DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
        hiltViewModels.mapValues { true },
        object : ViewModelComponentBuilder {
            // Both fields start null; Hilt sets the saved-state handle and the view-model
            // lifecycle on the builder before calling build().
            private var handle: SavedStateHandle? = null
            private var lifecycle: ViewModelLifecycle? = null
            override fun savedStateHandle(handle: SavedStateHandle) = apply { this.handle = handle }
            override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = apply { this.lifecycle = lifecycle }
            // The !! checks throw NullPointerException if either setter was skipped; the
            // ScopeModule gets this component, the handle and the lifecycle, and the
            // hiltViewModels lambdas read its lifecycle.
            override fun build(): ViewModelComponent = ScopeModule(this@AppComponent, handle!!, lifecycle!!)
        })
}
