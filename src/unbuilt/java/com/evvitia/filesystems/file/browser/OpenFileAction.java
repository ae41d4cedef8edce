/*
 * Defers opening one file. The view model, file and force flag are captured at construction. Each
 * call to a() starts a new FileBrowserViewModelWithFileActions$openFile$1 job through launchOnIo
 * on the view model's c.s, passing those values with a fourth argument fixed to false.
 */
package com.evvitia.filesystems.file.browser;

import com.evvitia.filesystems.file.operations.FsFile;

import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;

public final class OpenFileAction implements S7.a_2 {
    public final FsFile file;
    public final boolean forceOpen;
    public final FileBrowserViewModelWithFileActions viewModel;

    public OpenFileAction(FileBrowserViewModelWithFileActions fileBrowserViewModelWithFileActions, FsFile fsFile, boolean forceOpen) {
        this.viewModel = fileBrowserViewModelWithFileActions;
        this.file = fsFile;
        this.forceOpen = forceOpen;
    }

    @Override
    public final Object a() {
        int i = FileBrowserViewModelWithFileActions.DEFAULT_INDEX;
        FileBrowserViewModelWithFileActions fileBrowserViewModelWithFileActions = this.viewModel;
        fileBrowserViewModelWithFileActions.getClass();
        FsFile fsFile = this.file;
        boolean z = this.forceOpen;
        // Calling a() twice starts two separate jobs.
        LifecycleUtilsKt.launchOnIo((r0.a_2) fileBrowserViewModelWithFileActions.c.s, new FileBrowserViewModelWithFileActions$openFile$1(fileBrowserViewModelWithFileActions, fsFile, z, false, null));
        return E7.e_2.a;
    }
}
