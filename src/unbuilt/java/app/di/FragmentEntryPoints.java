package app.di;

import bookmarks.BookmarksComponent;
import files.FilesComponent;
import encryption.EncryptionComponent;
import settings.SettingsComponent;
import keys.KeyComponent;
import state.StateMarker;
import base.BaseEntryPoint;

import com.evvitia.miravia.file.browser.FileBrowserMarker;
import com.evvitia.miravia.filesystems.accounts.FsAccountsMarker;
import com.evvitia.miravia.filesystems.accounts.auth.AccountAuthCallbacks;
import com.evvitia.miravia.filesystems.accounts.edit.afp.AfpEditorMarker;
import com.evvitia.miravia.filesystems.accounts.edit.amazon.AmazonEditMarker;
import com.evvitia.miravia.filesystems.accounts.edit.azureblobs.FsAccountAzureBlobsComponent;
import com.evvitia.miravia.filesystems.accounts.edit.azurefiles.AzureFilesFragmentComponent;
import com.evvitia.miravia.filesystems.accounts.edit.backblaze.BackblazeFragmentComponent;
import com.evvitia.miravia.filesystems.accounts.edit.ftps.FtpsFragmentComponent;
import com.evvitia.miravia.filesystems.accounts.edit.gcss3.GcsS3FragmentComponent;
import com.evvitia.miravia.filesystems.accounts.edit.gsconnect.GsConnectEditContract;
import com.evvitia.miravia.filesystems.accounts.edit.gsstorage.GsStorageEditContract;
import com.evvitia.miravia.filesystems.accounts.edit.icloud.ICloudEditContract;
import com.evvitia.miravia.filesystems.accounts.edit.iphotos.FsAccountIPhotosComponent;
import com.evvitia.miravia.filesystems.accounts.edit.mega.FsAccountMegaComponent;
import com.evvitia.miravia.filesystems.accounts.edit.pcloud.FsAccountPcloudFragmentComponent;
import com.evvitia.miravia.filesystems.accounts.edit.sftp.FsAccountSftpFragmentComponent;
import com.evvitia.miravia.filesystems.accounts.edit.smb.SmbEditMarker;
import com.evvitia.miravia.filesystems.accounts.edit.webdav.WebdavEditMarker;
import com.evvitia.miravia.filesystems.roots.FsRootsListener;
import com.evvitia.miravia.partitions.screen.PartitionsEvent;
import com.evvitia.miravia.user.device.DeviceNameMarker;
import com.evvitia.miravia.utils.network.proxy.ProxyMarker;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Entry points combined by the fragment-level component.
 */
public abstract class FragmentEntryPoints
        implements
        BookmarksComponent,
        FileBrowserMarker,
        FilesComponent,
        EncryptionComponent,
        SettingsComponent,
        sharefolder.ShareFolderMarker,
        FsAccountsMarker,
        AccountAuthCallbacks,
        KeyComponent,
        AfpEditorMarker,
        AmazonEditMarker,
        FsAccountAzureBlobsComponent,
        AzureFilesFragmentComponent,
        BackblazeFragmentComponent,
        FtpsFragmentComponent,
        GcsS3FragmentComponent,
        GsConnectEditContract,
        GsStorageEditContract,
        ICloudEditContract,
        FsAccountIPhotosComponent,
        FsAccountMegaComponent,
        FsAccountPcloudFragmentComponent,
        FsAccountSftpFragmentComponent,
        SmbEditMarker,
        WebdavEditMarker,
        FsRootsListener,
        PartitionsEvent,
        DeviceNameMarker,
        ProxyMarker,
        StateMarker,
        ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
        BaseEntryPoint
{
}
