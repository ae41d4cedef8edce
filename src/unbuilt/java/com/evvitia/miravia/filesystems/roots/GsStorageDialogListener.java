/*
 * Dialog click listener that ignores which button was pressed and starts the view model's
 * requestGsStorage block as a cancellable job in actionJobs, with FsRootsHandler callbacks tagged
 * 4 and 5.
 */
package com.evvitia.miravia.filesystems.roots;

import android.content.DialogInterface;

public final class GsStorageDialogListener implements DialogInterface.OnClickListener {
    public final FsRootsViewModel viewModel;

    public GsStorageDialogListener(FsRootsViewModel fsRootsViewModel) {
        this.viewModel = fsRootsViewModel;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        FsRootsViewModel fsRootsViewModel = this.viewModel;
        FsRootsViewModel$requestGsStorage$1 block = new FsRootsViewModel$requestGsStorage$1(fsRootsViewModel, null);
        fsRootsViewModel.actionJobs.launchCancellable(block).c(new FsRootsHandler(fsRootsViewModel, 4)).b(new FsRootsHandler(fsRootsViewModel, 5)).f();
    }
}
