package app.bookmarks;

import S7.l_2;

import android.view.View;

import com.evvitia.miravia.file.bookmarks.ChangeFolderBookmarkNameDialog;

import app.ui.menu.UiText;
import kotlin.Unit;

public final class BookmarkNameCallback implements l_2 {
    // Selects which of the merged dialog callbacks this instance runs.
    public final int kind;
    public final ChangeFolderBookmarkNameDialog dialog;

    public BookmarkNameCallback(ChangeFolderBookmarkNameDialog changeFolderBookmarkNameDialog, int kind) {
        this.kind = kind;
        this.dialog = changeFolderBookmarkNameDialog;
    }

    @Override
    public final Object k(Object obj) {
        // Kinds 0 and 1 take a View, kind 2 a Unit, and any other kind a UiText. A mismatched
        // argument throws ClassCastException. Kind 2 runs lambda$4 and the default runs lambda$3.
        switch (this.kind) {
            case 0:
                return ChangeFolderBookmarkNameDialog.onCreateDialog$lambda$5$lambda$1(this.dialog, (View) obj);
            case 1:
                return ChangeFolderBookmarkNameDialog.onCreateDialog$lambda$5$lambda$2(this.dialog, (View) obj);
            case 2:
                return ChangeFolderBookmarkNameDialog.onCreateDialog$lambda$5$lambda$4(this.dialog, (Unit) obj);
            default:
                return ChangeFolderBookmarkNameDialog.onCreateDialog$lambda$5$lambda$3(this.dialog, (UiText) obj);
        }
    }
}
