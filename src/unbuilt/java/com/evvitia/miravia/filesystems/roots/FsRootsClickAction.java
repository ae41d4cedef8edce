/*
 * Handles clicks on the roots screen's menu entries, holding the view and a kind code fixed at
 * creation. Kinds 0 and 1 first flip a checkable menu item in the view and then launch the
 * matching view model block on IO. Kind 2 navigates to the preferences screen, and any other kind
 * navigates to support.
 */
package com.evvitia.miravia.filesystems.roots;

import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;

import app.resources4.ViewIds;

public final class FsRootsClickAction implements S7.a_2 {
    public final FsRootsView holder;
    /**
     * 0 is server descriptions, 1 is offline servers and 2 is preferences; every other value falls
     * through to support.
     */
    public final int kind;

    public FsRootsClickAction(FsRootsView fsRootsView, int kind) {
        this.kind = kind;
        this.holder = fsRootsView;
    }

    @Override
    public final Object a() {
        FsRootsView fsRootsView = this.holder;
        switch (this.kind) {
            case 0:
                // The checkbox flips in the view before the view model block starts, so the menu
                // shows the click at once.
                fsRootsView.getMiShowServerDescription().setChecked(!fsRootsView.getMiShowServerDescription().isChecked());
                FsRootsViewModel fsRootsViewModel = fsRootsView.viewModel;
                fsRootsViewModel.getClass();
                FsRootsViewModel$onShowServerDescriptionClick$1 descriptionBlock = new FsRootsViewModel$onShowServerDescriptionClick$1(fsRootsViewModel, null);
                LifecycleUtilsKt.launchOnIo(fsRootsViewModel.c.s, descriptionBlock);
                break;
            case 1:
                fsRootsView.getMiShowOfflineServers().setChecked(!fsRootsView.getMiShowOfflineServers().isChecked());
                FsRootsViewModel offlineViewModel = fsRootsView.viewModel;
                offlineViewModel.getClass();
                FsRootsViewModel$onShowOfflineServersClick$1 offlineBlock = new FsRootsViewModel$onShowOfflineServersClick$1(offlineViewModel, null);
                LifecycleUtilsKt.launchOnIo(offlineViewModel.c.s, offlineBlock);
                break;
            case 2:
                fsRootsView.viewModel.eventBus.navigate(new v0.a_2(ViewIds.toPreferences));
                break;
            default:
                fsRootsView.viewModel.eventBus.navigate(new v0.a_2(ViewIds.toSupport));
                break;
        }
        return E7.e_2.a;
    }
}
