/*
 * Function chosen by kind. Kind 0 turns an FsFile into a FileBrowserItem for the list. It reads
 * the sort type from the preferences, builds a sort key only when withImage is set, marks the item
 * selected when its full URL is in the selection map, and chooses a preview value. Any other kind
 * builds the permission rationale dialog from a DialogBuilder, with grant and never-ask-again
 * buttons.
 */
package app.filebrowser;

import android.net.Uri;

import com.evvitia.filesystems.accounts.FsType;
import com.evvitia.filesystems.file.browser.FileBrowser$SortType;
import com.evvitia.filesystems.file.browser.FileBrowserSelectionModel;
import com.evvitia.filesystems.file.browser.FileBrowserViewModelWithFileList;
import com.evvitia.filesystems.file.operations.FsFile;
import com.evvitia.filesystems.util.android.permissions.AppPermissionsPresenter;
import com.evvitia.filesystems.util.android.permissions.PermissionRationaleClickListener;
import com.evvitia.miravia.file.browser.FileBrowserViewModel;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

import app.dialog.DialogBuilder;
import app.functions.Function1;
import app.permissions.PermissionClickListener;
import app.permissions.PermissionDialogCallbacks;
import app.preferences.AppPreferences;
import app.resources2.StringIds;
import app.runtime.Checks;

public final class FileInfoMapper implements Function1 {
    public final int kind;
    public final Object target;
    /**
     * In kind 0 this flag decides whether a sort key is computed. In the other kind it is passed
     * to PermissionRationaleClickListener.
     */
    public final boolean withImage;

    public FileInfoMapper(Object obj, boolean z, int i) {
        this.kind = i;
        this.target = obj;
        this.withImage = z;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                FileBrowserViewModelWithFileList fileBrowserViewModelWithFileList = (FileBrowserViewModelWithFileList) this.target;
                FsFile fsFile = (FsFile) obj;
                Checks.checkParameter("it", fsFile);
                // The sort type depends on whether the browser root is a photos URL.
                FileBrowser$SortType sortType = ((AppPreferences) fileBrowserViewModelWithFileList.preferences).getSortType(fileBrowserViewModelWithFileList.root.isPhotosUrl());
                Uri uri = null;
                String sortKey = this.withImage ? fileBrowserViewModelWithFileList.getSortKey(fsFile, sortType) : null;
                ConcurrentHashMap selectedMap = ((FileBrowserSelectionModel) fileBrowserViewModelWithFileList).selectedMap;
                // Selection is looked up by the file's full URL.
                boolean containsKey = selectedMap.containsKey(fsFile.getUrl().getFullUrl());
                FsType fsType = fsFile.getUrl().getFsType();
                // Non-local files get "", so they never receive a path or a document preview.
                String urlAfterPrefix = fsType.isLocal() ? fsFile.getUrl().getUrlAfterPrefix() : "";
                // Local files keep their path; LOCAL_DOCUMENT files use the Uri looked up by that path
                Comparable preview = urlAfterPrefix;
                // Folders always get a null preview. Non-folder LOCAL_UNIX and LOCAL_PHOTOS files
                // keep their path string. A LOCAL_DOCUMENT file gets the Uri found for its path,
                // or null. Every other file gets null.
                if (!fsFile.isFolderOrFolderLink()) {
                    if (fsFile.getFsType() != FsType.LOCAL_UNIX && fsFile.getFsType() != FsType.LOCAL_PHOTOS) {
                        if (fsFile.getFsType() == FsType.LOCAL_DOCUMENT) {
                            // When no document tree matches the path, uri stays null and so does
                            // the preview.
                            Pair c = ((FileBrowserViewModel) fileBrowserViewModelWithFileList).partitionsHelper.documentTrees.findByPath(urlAfterPrefix);
                            if (c != null) {
                                uri = (Uri) c.r;
                            }
                        }
                        preview = uri;
                    }
                } else {
                    preview = uri;
                }
                // The fifth argument is true for every item as soon as anything is selected.
                // isSearchActive is read on each call.
                return new FileBrowserItem(containsKey, sortKey, preview, fsFile, !selectedMap.isEmpty(), fileBrowserViewModelWithFileList.isSearchActive());
            default:
                AppPermissionsPresenter appPermissionsPresenter = (AppPermissionsPresenter) this.target;
                DialogBuilder dialogBuilder = (DialogBuilder) obj;
                Checks.checkParameter("builder", dialogBuilder);
                // The title comes from the presenter's view, which must be a
                // PermissionDialogCallbacks or the cast throws.
                return dialogBuilder.setTitle(((PermissionDialogCallbacks) appPermissionsPresenter.view).getTitle()).setPositiveButton(StringIds.IDS_Android_grant_permission, new PermissionRationaleClickListener(this.withImage, appPermissionsPresenter)).setNegativeButton(StringIds.IDS_Android_never_ask_again, new PermissionClickListener(appPermissionsPresenter, 5)).create();
        }
    }
}
