/*
 * Base for bookmark menu actions, where titleRes is the string resource used as the menu item's
 * title.
 */
package app.bookmarks;

public abstract class BookmarkAction {
    public final int titleRes;

    public BookmarkAction(int titleRes) {
        this.titleRes = titleRes;
    }
}
