/*
 * Zero-argument action on the file browser view model, chosen by kind. Kind 0 posts a custom-auth
 * request carrying the account id of the root URL to the action LiveData. Kind 1 posts a
 * basic-auth request. Any other kind opens the partitions folder picker at the current folder's
 * URL. Every kind returns Unit.
 */
package app.filebrowser;

import com.evvitia.filesystems.file.browser.FileBrowserViewModelWithFileList;
import com.evvitia.filesystems.file.browser.FileBrowserViewModelWithFolderNavigation;
import com.evvitia.filesystems.file.operations.FsFile;
import com.evvitia.filesystems.partitions.PartitionsPresenter;
import com.evvitia.filesystems.user.auth.FsAccountCustomAuthRequest;
import com.evvitia.filesystems.user.auth.UserAccountBasicAuthRequest;
import com.evvitia.miravia.file.browser.FileBrowserViewModel;

import app.runtime.Checks;

import kotlin.Unit;
import app.functions.Function0;

public final class AccountAuthAction implements Function0 {
    public final int kind;
    /**
     * Every kind treats this object as a FileBrowserViewModel, so any other implementation throws
     * ClassCastException.
     */
    public final FileBrowserViewModelWithFileList browser;

    public AccountAuthAction(FileBrowserViewModelWithFileList fileBrowserViewModelWithFileList, int i) {
        this.kind = i;
        this.browser = fileBrowserViewModelWithFileList;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The account id is read from rootUrl when the action runs, not when it is built.
                FileBrowserViewModelWithFolderNavigation fileBrowserViewModelWithFolderNavigation = this.browser;
                ((FileBrowserViewModel) fileBrowserViewModelWithFolderNavigation).actionLiveData.post(new FsAccountCustomAuthRequest(fileBrowserViewModelWithFolderNavigation.rootUrl.getAccountId()));
                break;
            case 1:
                ((FileBrowserViewModel) this.browser).actionLiveData.post(new UserAccountBasicAuthRequest());
                break;
            default:
                FileBrowserViewModelWithFolderNavigation fileBrowserViewModelWithFolderNavigation2 = this.browser;
                PartitionsPresenter partitionsPresenter = ((FileBrowserViewModel) fileBrowserViewModelWithFolderNavigation2).partitionsHelper;
                // A current folder is required. Without one, the check fails and the picker does
                // not open.
                FsFile currentFolder2 = fileBrowserViewModelWithFolderNavigation2.getCurrentFolder2();
                Checks.checkNotNull(currentFolder2);
                partitionsPresenter.openFolderPicker(currentFolder2.getUrl());
                break;
        }
        return Unit.instance;
    }
}
