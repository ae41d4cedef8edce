/*
 * Immutable snapshot of the list shown by the file browser: its items, whether loading is in
 * progress, and an optional error state, with field-based equality. Kind 0 of FileBrowserAction
 * reads items and isLoading to decide on focus and on scrolling to highlighted entries.
 */
package app.filebrowser;

import java.util.List;

import checks.RuntimeChecks;

public final class FileBrowserList {
    public final List items;
    public final boolean isLoading;
    public final FileBrowserErrorState errorState;

    public FileBrowserList(List list, boolean isLoading, FileBrowserErrorState fileBrowserErrorState) {
        // items must be non-null; errorState may be null, which means there is no error to show.
        RuntimeChecks.checkParameter("items", list);
        this.items = list;
        this.isLoading = isLoading;
        this.errorState = fileBrowserErrorState;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileBrowserList)) {
            return false;
        }
        FileBrowserList fileBrowserList = (FileBrowserList) obj;
        if (RuntimeChecks.areEqual(this.items, fileBrowserList.items) && this.isLoading == fileBrowserList.isLoading && RuntimeChecks.areEqual(this.errorState, fileBrowserList.errorState)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int iHashCode = ((this.items.hashCode() * 31) + (this.isLoading ? 1231 : 1237)) * 31;
        FileBrowserErrorState fileBrowserErrorState = this.errorState;
        // A null errorState hashes as 0. For example, an empty items list (hash 1) that is not
        // loading gives (1*31 + 1237)*31 + 0 = 39308.
        return iHashCode + (fileBrowserErrorState == null ? 0 : fileBrowserErrorState.hashCode());
    }

    @Override
    public String toString() {
        return "FileBrowserList(items=" + this.items + ", isLoading=" + this.isLoading + ", errorState=" + this.errorState + ')';
    }
}
