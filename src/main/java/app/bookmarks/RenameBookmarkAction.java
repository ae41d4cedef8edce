/*
 * Rename entry of the bookmark context menu, exposed as the RENAME singleton.
 */
package app.bookmarks;

import app.resources4.StringIds;

public final class RenameBookmarkAction extends BookmarkAction {
    public static final RenameBookmarkAction RENAME = new RenameBookmarkAction(StringIds.IDS_Android_rename_bookmark_action);

    @Override
    public final boolean equals(Object obj) {
        // Every RenameBookmarkAction equals every other one, and hashCode returns one fixed
        // constant, so equal instances always share a hash.
        return this == obj || (obj instanceof RenameBookmarkAction);
    }

    @Override
    public final int hashCode() {
        return -76752290;
    }

    @Override
    public final String toString() {
        return "Rename";
    }

    public RenameBookmarkAction(int titleRes) {
        super(titleRes);
    }
}
