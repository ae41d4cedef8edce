/*
 * Span size rule for a grid of file browser items, read from the list view's adapter on each call.
 * Every item takes one column except a folder or folder link whose next item is not one. That
 * folder takes every column left in its row, so the following file begins a new row.
 */
package app.filebrowser;

import layout.SpanLookup;
import app.list.BaseListAdapter;

import com.evvitia.filesystems.file.browser.FileBrowserListView;
import com.evvitia.filesystems.file.operations.FsFile;

public final class GridSpanSizeLookup extends SpanLookup {
    public final FileBrowserListView view;
    public final int spanCount;

    public GridSpanSizeLookup(FileBrowserListView fileBrowserListView, int spanCount) {
        super(0);
        this.view = fileBrowserListView;
        this.spanCount = spanCount;
    }

    // the last folder before the first file fills the rest of its row
    @Override
    public final int getSpanSize(int position) {
        BaseListAdapter adapter = this.view.adapter;
        // Only positions up to itemCount - 2 have a next item. The last item, and any position
        // when the adapter holds fewer than two items, always take 1.
        if (position <= adapter.getItemCount() - 2) {
            FileBrowserItem fileBrowserItem = (FileBrowserItem) adapter.getItem(position);
            // A null item, or an item with a null file, falls through to a span of 1.
            if (fileBrowserItem != null) {
                FsFile file = fileBrowserItem.file;
                if (file != null && file.isFolderOrFolderLink()) {
                    FileBrowserItem nextItem = (FileBrowserItem) adapter.getItem(position + 1);
                    if (nextItem != null) {
                        FsFile nextFile = nextItem.file;
                        if (nextFile != null && !nextFile.isFolderOrFolderLink()) {
                            int spanCount = this.spanCount;
                            // Adding spanCount keeps the dividend non-negative, so the result
                            // equals spanCount - position % spanCount and lies between 1 and
                            // spanCount. For example, with spanCount 3 and the folder at position
                            // 4, the span is 3 - 7 % 3 = 2, filling the last two columns.
                            // spanCount must be greater than 0, or the modulo throws
                            // ArithmeticException.
                            return spanCount - ((position + spanCount) % spanCount);
                        }
                    }
                }
            }
        }
        return 1;
    }
}
