/*
 * Defers sharing a request's local files. Each a() call passes the request's localUrls list and
 * the view model to a FileBrowserViewModelWithFileActions$shareLocalFiles$1 job started through
 * launchOnIo.
 */
package com.evvitia.filesystems.file.browser;

import filetasks.ShareFilesRequest;

import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;

import java.util.ArrayList;

public final class ShareLocalFilesAction implements S7.a_2 {
    public final FileBrowserViewModelWithFileActions viewModel;
    public final ShareFilesRequest request;

    public ShareLocalFilesAction(FileBrowserViewModelWithFileActions fileBrowserViewModelWithFileActions, ShareFilesRequest shareFilesRequest) {
        this.viewModel = fileBrowserViewModelWithFileActions;
        this.request = shareFilesRequest;
    }

    @Override
    public final Object a() {
        // localUrls is read when a() runs, not at construction, so the list the request holds at
        // that moment is the one shared.
        ArrayList list = this.request.localUrls;
        FileBrowserViewModelWithFileActions fileBrowserViewModelWithFileActions = this.viewModel;
        LifecycleUtilsKt.launchOnIo((r0.a_2) fileBrowserViewModelWithFileActions.c.s, new FileBrowserViewModelWithFileActions$shareLocalFiles$1(null, fileBrowserViewModelWithFileActions, list));
        return E7.e_2.a;
    }
}
