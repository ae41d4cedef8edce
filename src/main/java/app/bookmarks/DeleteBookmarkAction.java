/*
 * Delete entry of the bookmark context menu, exposed as the DELETE singleton.
 */
package app.bookmarks;

import app.resources4.StringIds;

public final class DeleteBookmarkAction extends BookmarkAction {
    public static final DeleteBookmarkAction DELETE = new DeleteBookmarkAction(StringIds.IDS_Iphone_Action_Delete_Bookmark);

    @Override
    public final boolean equals(Object obj) {
        // Every DeleteBookmarkAction equals every other one, and hashCode returns one fixed
        // constant, so equal instances always share a hash.
        return this == obj || (obj instanceof DeleteBookmarkAction);
    }

    @Override
    public final int hashCode() {
        return -477615925;
    }

    @Override
    public final String toString() {
        return "Delete";
    }

    public DeleteBookmarkAction(int titleRes) {
        super(titleRes);
    }
}
