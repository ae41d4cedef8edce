/*
 * Builds a view model chosen by a fixed integer index and hands it out as an untyped instance.
 * `get()` switches on `index`, which is set at construction, so every call on one
 * `BindingProvider` takes the same branch and builds the same class. Each branch gets the
 * application by casting `component.hiltComponent.app` to `Hilt_GsProductionApp` and passing it
 * through `AppContexts.getApplication`. It takes the remaining dependencies from `component`'s
 * providers. Most branches also take `module.lifecycle`, so `module` is only read for that value.
 * Indexes 0 through 32 are mapped, and any other value ends in an `AssertionError`.
 */
package app.di

import accounts.ServerAccountsViewModel
import android.os.Vibrator
import appcontext.AppContexts
import app.bookmarks.RenameBookmarkViewModel
import com.evvitia.miravia.app.Hilt_GsProductionApp
import com.evvitia.miravia.file.browser.FileBrowserViewModel
import com.evvitia.miravia.file.operations.tasks.select_name.GsSelectFileNameViewModel
import com.evvitia.miravia.filesystems.accounts.FsAccountsViewModel
import com.evvitia.miravia.filesystems.accounts.auth.FsAccountBasicAuthViewModel
import com.evvitia.miravia.filesystems.accounts.edit.afp.FsAccountAfpViewModel
import com.evvitia.miravia.filesystems.accounts.edit.amazon.FsAccountAmazonViewModel
import com.evvitia.miravia.filesystems.accounts.edit.azureblobs.FsAccountAzureBlobsViewModel
import com.evvitia.miravia.filesystems.accounts.edit.azurefiles.AzureFilesEditViewModel
import com.evvitia.miravia.filesystems.accounts.edit.backblaze.BackblazeEditViewModel
import com.evvitia.miravia.filesystems.accounts.edit.ftps.FtpsAccountViewModel
import com.evvitia.miravia.filesystems.accounts.edit.gcss3.GcsS3AccountViewModel
import com.evvitia.miravia.filesystems.accounts.edit.gsconnect.GsConnectViewModel
import com.evvitia.miravia.filesystems.accounts.edit.gsstorage.GsStorageViewModel
import com.evvitia.miravia.filesystems.accounts.edit.icloud.ICloudViewModel
import com.evvitia.miravia.filesystems.accounts.edit.iphotos.FsAccountIPhotosViewModel
import com.evvitia.miravia.filesystems.accounts.edit.mega.FsAccountMegaViewModel
import com.evvitia.miravia.filesystems.accounts.edit.pcloud.PcloudAccountViewModel
import com.evvitia.miravia.filesystems.accounts.edit.sftp.SftpAccountViewModel
import com.evvitia.miravia.filesystems.accounts.edit.smb.SmbAccountViewModel
import com.evvitia.miravia.filesystems.accounts.edit.webdav.WebdavAccountViewModel
import com.evvitia.miravia.filesystems.roots.FsRootsViewModel
import com.evvitia.miravia.partitions.screen.PartitionsViewModel
import com.evvitia.miravia.user.device.DeviceNameViewModel
import com.evvitia.miravia.utils.network.proxy.ProxySettingsViewModel
import app.encryption.EncryptionPasswordViewModel
import app.files.FileBookmarksViewModel
import fileviewer.FileViewerViewModel
import app.viewer.image.ImageViewerViewModel
import mediaviewer.MediaViewerViewModel
import pdfviewer.PdfViewerViewModel
import providers.InstanceSupplier
import sharefolder.ShareFolderViewModel

/** Creates the view model bound to [index], taking its dependencies from [component] and [module]. */
class BindingProvider(val component: AppComponent, val module: ScopeModule, val index: Int) : InstanceSupplier<Any> {
    /**
     * Each call runs a constructor, so it returns a new object rather than a stored one, and the
     * result is typed `Any`, so the caller must cast it to the class it expects. The arguments are
     * positional and their order differs between constructors, so keep each list in that
     * constructor's own order when adding or changing a branch. Example: index 24 yields a
     * `FileBrowserViewModel`, while index 33 or -1 throws `AssertionError(33)` or
     * `AssertionError(-1)`.
     */
    override fun get(): Any = when (index) {
        // The cast to `Hilt_GsProductionApp`, repeated in every branch, throws
        // `ClassCastException` if `hiltComponent.app` holds any other type, so no view model can
        // be built in that case.
        0 -> ServerAccountsViewModel(AppContexts.getApplication(component.hiltComponent.app as Hilt_GsProductionApp), module.lifecycle, component.logger.get(), component.serverAccounts.get())
        1 -> RenameBookmarkViewModel(AppContexts.getApplication(component.hiltComponent.app as Hilt_GsProductionApp), module.lifecycle, component.logger.get(), component.bookmarksRepository.get())
        // Besides the logger this branch needs `userAccountManager` and `storageFileServer`, not
        // `goodSyncRoots`.
        2 -> DeviceNameViewModel(AppContexts.getApplication(component.hiltComponent.app as Hilt_GsProductionApp), module.lifecycle, component.userAccountManager.get(), component.logger.get(), component.storageFileServer.get())
        3 -> EncryptionPasswordViewModel(AppContexts.getApplication(component.hiltComponent.app as Hilt_GsProductionApp), module.lifecycle, component.goodSyncRoots.get(), component.logger.get())
        // This branch passes no lifecycle, so it doesn't depend on `module` at all; indexes 22,
        // 25, 26, 28, 29 and 31 don't either.
        4 -> FileBookmarksViewModel(AppContexts.getApplication(component.hiltComponent.app as Hilt_GsProductionApp), component.bookmarksRepository.get())
        // Indexes 5 through 19, except 10, share one four-argument shape: application, lifecycle,
        // `goodSyncRoots`, logger. A new editor with that constructor can follow this pattern.
        5 -> FsAccountAfpViewModel(AppContexts.getApplication(component.hiltComponent.app as Hilt_GsProductionApp), module.lifecycle, component.goodSyncRoots.get(), component.logger.get())
        6 -> FsAccountAmazonViewModel(AppContexts.getApplication(component.hiltComponent.app as Hilt_GsProductionApp), module.lifecycle, component.goodSyncRoots.get(), component.logger.get())
        7 -> FsAccountAzureBlobsViewModel(AppContexts.getApplication(component.hiltComponent.app as Hilt_GsProductionApp), module.lifecycle, component.goodSyncRoots.get(), component.logger.get())
        8 -> AzureFilesEditViewModel(AppContexts.getApplication(component.hiltComponent.app as Hilt_GsProductionApp), module.lifecycle, component.goodSyncRoots.get(), component.logger.get())
        9 -> BackblazeEditViewModel(AppContexts.getApplication(component.hiltComponent.app as Hilt_GsProductionApp), module.lifecycle, component.goodSyncRoots.get(), component.logger.get())
        // Index 10 differs from its neighbours: it takes `serverAccounts` in place of
        // `goodSyncRoots` and adds `accountAuthEventHub` as a fifth argument.
        10 -> FsAccountBasicAuthViewModel(AppContexts.getApplication(component.hiltComponent.app as Hilt_GsProductionApp), module.lifecycle, component.serverAccounts.get(), component.logger.get(), component.accountAuthEventHub.get())
        11 -> FtpsAccountViewModel(AppContexts.getApplication(component.hiltComponent.app as Hilt_GsProductionApp), module.lifecycle, component.goodSyncRoots.get(), component.logger.get())
        12 -> GcsS3AccountViewModel(AppContexts.getApplication(component.hiltComponent.app as Hilt_GsProductionApp), module.lifecycle, component.goodSyncRoots.get(), component.logger.get())
        13 -> GsConnectViewModel(AppContexts.getApplication(component.hiltComponent.app as Hilt_GsProductionApp), module.lifecycle, component.goodSyncRoots.get(), component.logger.get())
        14 -> GsStorageViewModel(AppContexts.getApplication(component.hiltComponent.app as Hilt_GsProductionApp), module.lifecycle, component.goodSyncRoots.get(), component.logger.get())
        15 -> ICloudViewModel(AppContexts.getApplication(component.hiltComponent.app as Hilt_GsProductionApp), module.lifecycle, component.goodSyncRoots.get(), component.logger.get())
        16 -> FsAccountIPhotosViewModel(AppContexts.getApplication(component.hiltComponent.app as Hilt_GsProductionApp), module.lifecycle, component.goodSyncRoots.get(), component.logger.get())
        17 -> FsAccountMegaViewModel(AppContexts.getApplication(component.hiltComponent.app as Hilt_GsProductionApp), module.lifecycle, component.goodSyncRoots.get(), component.logger.get())
        18 -> PcloudAccountViewModel(AppContexts.getApplication(component.hiltComponent.app as Hilt_GsProductionApp), module.lifecycle, component.goodSyncRoots.get(), component.logger.get())
        19 -> SftpAccountViewModel(AppContexts.getApplication(component.hiltComponent.app as Hilt_GsProductionApp), module.lifecycle, component.goodSyncRoots.get(), component.logger.get())
        // Here the logger comes before `goodSyncRoots`, the reverse of indexes 5 to 19, and
        // `connectionManager` is appended last.
        20 -> SmbAccountViewModel(AppContexts.getApplication(component.hiltComponent.app as Hilt_GsProductionApp), module.lifecycle, component.logger.get(), component.goodSyncRoots.get(), component.connectionManager.get())
        // Same order as index 20, logger then `goodSyncRoots`, but `taskState` takes the last slot
        // instead of `connectionManager`.
        21 -> WebdavAccountViewModel(AppContexts.getApplication(component.hiltComponent.app as Hilt_GsProductionApp), module.lifecycle, component.logger.get(), component.goodSyncRoots.get(), component.taskState.get())
        // No lifecycle is passed; the application is followed by six provider values, with
        // `bookmarksRepository` last.
        22 -> FsAccountsViewModel(AppContexts.getApplication(component.hiltComponent.app as Hilt_GsProductionApp), component.userAccountManager.get(), component.serverAccounts.get(), component.logger.get(), component.taskState.get(), component.preferences.get(), component.bookmarksRepository.get())
        // This branch draws on both `connectionManager` and `accountAuthEventHub`, with
        // `userAccountManager` in the final position.
        23 -> FsRootsViewModel(AppContexts.getApplication(component.hiltComponent.app as Hilt_GsProductionApp), module.lifecycle, component.preferences.get(), component.serverAccounts.get(), component.connectionManager.get(), component.logger.get(), component.taskState.get(), component.accountAuthEventHub.get(), component.userAccountManager.get())
        24 -> {
            // The application is put in a local because this branch's constructor needs the
            // application object in more than one place.
            val application = AppContexts.getApplication(component.hiltComponent.app as Hilt_GsProductionApp)
            // The `Vibrator` comes from `getSystemService` with the literal name "vibrator", the
            // value of `Context.VIBRATOR_SERVICE`. The `as Vibrator` cast requires a non-null
            // result. `component.settingsStorage()` is a method call, unlike the `.get()` calls on
            // the other fields.
            FileBrowserViewModel(application, module.lifecycle, component.fileTasksManager.get(), component.goodSyncRoots.get(), component.connectionManager.get(), component.appFolders.get(), component.serverAccounts.get(), component.storagePermissions.get(), component.partitionsManager.get(), component.logger.get(), component.userAccountManager.get(), component.taskState.get(), component.preferences.get(), AppContexts.getApplication(component.hiltComponent.app as Hilt_GsProductionApp).getSystemService("vibrator") as Vibrator, component.fileOperations.get(), component.uriProvider.get(), component.fileCacher.get(), component.settingsStorage(), component.networkManager.get(), component.imageLoader.get(), component.audioPlayer.get(), component.accountAuthEventHub.get(), component.appInstaller.get())
        }
        // Unlike most branches, the application is the third argument here, after `appFolders` and
        // the settings storage.
        25 -> ImageViewerViewModel(component.appFolders.get(), component.settingsStorage(), AppContexts.getApplication(component.hiltComponent.app as Hilt_GsProductionApp), component.fileCacher.get(), component.fileTasksManager.get(), component.imageLoader.get(), component.logger.get(), component.fileOperations.get())
        // The argument list matches index 25 exactly, in the same order, so a change to one of
        // these two viewers' shared dependencies usually needs the same edit in both.
        26 -> PdfViewerViewModel(component.appFolders.get(), component.settingsStorage(), AppContexts.getApplication(component.hiltComponent.app as Hilt_GsProductionApp), component.fileCacher.get(), component.fileTasksManager.get(), component.imageLoader.get(), component.logger.get(), component.fileOperations.get())
        // Besides the lifecycle, this branch needs both `fileTasksManager` and `fileOperations`
        // along with `goodSyncRoots`.
        27 -> GsSelectFileNameViewModel(AppContexts.getApplication(component.hiltComponent.app as Hilt_GsProductionApp), module.lifecycle, component.fileTasksManager.get(), component.fileOperations.get(), component.goodSyncRoots.get(), component.logger.get())
        // No lifecycle is passed; `settingsStorage()` is called directly and placed last.
        28 -> FileViewerViewModel(AppContexts.getApplication(component.hiltComponent.app as Hilt_GsProductionApp), component.logger.get(), component.fileOperations.get(), component.fileCacher.get(), component.appFolders.get(), component.fileTasksManager.get(), component.settingsStorage())
        // This is the only branch that uses `fileDownloader`; like 25, 26 and 28 it takes no
        // lifecycle.
        29 -> MediaViewerViewModel(AppContexts.getApplication(component.hiltComponent.app as Hilt_GsProductionApp), component.fileDownloader.get(), component.uriProvider.get(), component.audioPlayer.get(), component.logger.get(), component.fileOperations.get(), component.fileCacher.get(), component.appFolders.get(), component.fileTasksManager.get(), component.settingsStorage())
        // `diskComponent` is used by this branch alone, alongside `partitionsManager`, which is
        // shared only with index 24.
        30 -> PartitionsViewModel(AppContexts.getApplication(component.hiltComponent.app as Hilt_GsProductionApp), module.lifecycle, component.storagePermissions.get(), component.logger.get(), component.userAccountManager.get(), component.diskComponent.get(), component.partitionsManager.get(), component.taskState.get())
        // `proxyManager` is used only here; the constructor takes just the application, that
        // manager and the logger.
        31 -> ProxySettingsViewModel(AppContexts.getApplication(component.hiltComponent.app as Hilt_GsProductionApp), component.proxyManager.get(), component.logger.get())
        // 32 is the highest mapped index. Any value outside 0 to 32 reaches the `else` branch and
        // throws `AssertionError` carrying the index, so a new view model needs a new case before
        // it can be requested.
        32 -> ShareFolderViewModel(AppContexts.getApplication(component.hiltComponent.app as Hilt_GsProductionApp), module.lifecycle, component.userAccountManager.get(), component.logger.get())
        else -> throw AssertionError(index)
    }
}
