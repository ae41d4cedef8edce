/*
 * Runnable that, when run, sets a stored title string on a stored toolbar, so the title change can
 * be posted and applied later.
 */
package app.pdfviewer;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarTitleRunnable implements Runnable {
    public final int kind;
    public final MaterialToolbar toolbar;
    public final String title;

    public ToolbarTitleRunnable(MaterialToolbar materialToolbar, String title, int kind) {
        this.kind = kind;
        this.toolbar = materialToolbar;
        this.title = title;
    }

    @Override
    public final void run() {
        // The kind value does not change the outcome: every branch calls setTitle with the same
        // stored title.
        switch (this.kind) {
            case 0:
                this.toolbar.setTitle(this.title);
                return;
            default:
                this.toolbar.setTitle(this.title);
                return;
        }
    }
}
