/*
 * A no-argument action whose type, fixed at construction, picks one view model call. Type 0 clears
 * the selection, type 1 relists the AFPD server type, and any other value relists SMBD. Every
 * branch returns the same Unit value.
 */
package com.evvitia.miravia.file.browser;

import com.evvitia.filesystems.accounts.FsType;

import E7.Unit;

import S7.Function0;

public final class FileBrowserAction implements Function0 {
    public final FileBrowserViewModel viewModel;
    public final int type;

    public FileBrowserAction(FileBrowserViewModel fileBrowserViewModel, int i) {
        this.type = i;
        this.viewModel = fileBrowserViewModel;
    }

    @Override
    public final Object a() {
        int type = this.type;
        Unit unit = Unit.a;
        FileBrowserViewModel fileBrowserViewModel = this.viewModel;
        switch (type) {
            case 0:
                int defaultId = FileBrowserViewModel.DEFAULT_ID;
                fileBrowserViewModel.clearSelection();
                return unit;
            case 1:
                int defaultId2 = FileBrowserViewModel.DEFAULT_ID;
                fileBrowserViewModel.relistServer(FsType.AFPD);
                return unit;
            // Any type other than 0 or 1, for example 2 or 9, falls through to the SMBD relist.
            default:
                int defaultId3 = FileBrowserViewModel.DEFAULT_ID;
                fileBrowserViewModel.relistServer(FsType.SMBD);
                return unit;
        }
    }
}
