/*
 * LiveData observer for a file browser list view, whose kind picks the reaction. Kind 0 keeps
 * swipe-to-refresh in step with the view model's refreshDisabled flag, and any other kind rebuilds
 * the layout manager and reattaches the adapter. The emitted value is ignored; only the current
 * state of the view and view model is read.
 */
package app.filebrowser;

import androidx.lifecycle.Observer;

import com.evvitia.filesystems.file.browser.FileBrowserListView;
import com.evvitia.filesystems.file.browser.FileBrowserListViewModel;

public final class BrowserObserver implements Observer {
    public final int kind;
    public final FileBrowserListView browser;

    public BrowserObserver(FileBrowserListView fileBrowserListView, int kind) {
        this.kind = kind;
        this.browser = fileBrowserListView;
    }

    @Override
    public void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // refreshDisabled true turns the refresh gesture off, and false turns it on.
                this.browser.refreshLayout.setEnabled(!((FileBrowserListViewModel) this.browser.viewModel).refreshDisabled);
                break;
            default:
                // The layout manager is set up first, and the adapter is then set on the same
                // RecyclerView.
                this.browser.setUpLayoutManager();
                this.browser.recyclerView.setAdapter(this.browser.adapter);
                break;
        }
    }
}
