/*
 * Runnable that changes a stored toolbar's visibility when run, so the change can be posted for
 * later.
 */
package app.pdfviewer;

import com.google.android.material.appbar.MaterialToolbar;

import app.ui.menu.CompatHelpers;

public final class ToolbarActionRunnable implements Runnable {
    public final int kind;
    public final MaterialToolbar toolbar;

    public ToolbarActionRunnable(MaterialToolbar materialToolbar, int kind) {
        this.kind = kind;
        this.toolbar = materialToolbar;
    }

    @Override
    public final void run() {
        // Kinds 1 and 2 call setGone on the toolbar; kind 0 and every other value call setVisible.
        switch (this.kind) {
            case 0:
                CompatHelpers.setVisible(this.toolbar);
                return;
            case 1:
                CompatHelpers.setGone(this.toolbar);
                return;
            case 2:
                CompatHelpers.setGone(this.toolbar);
                return;
            default:
                CompatHelpers.setVisible(this.toolbar);
                return;
        }
    }
}
