/*
 * Implements item comparison for several kinds of list, selected by the kind passed to the
 * constructor. Kind 0 compares FileBrowserItems, kind 1 compares FsFiles, kinds 2 and 3 rely on
 * equals, and any other kind compares ListItem state and keys. Method b matches items by a stable
 * identity, a compares the fields that affect what is shown, and f returns TRUE for kind 0 and
 * defers to super.f for the rest.
 */
package app.browser.adapter;

import H0.c_2;

import T7.f_2;

import app.filebrowser.FileBrowserItem;
import app.items.ListItem;

import com.evvitia.filesystems.file.operations.FsFile;

public final class DiffCallback extends c_2 {
    /**
     * Fixed per instance; FileBrowserAdapter passes 0, and every method here switches on it.
     */
    public final int kind;

    public DiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean a(Object obj, Object obj2) {
        FsFile file;
        FsFile otherFile;
        switch (this.kind) {
            case 0:
                FileBrowserItem item = (FileBrowserItem) obj;
                FileBrowserItem otherItem = (FileBrowserItem) obj2;
                if (!(item.selected == otherItem.selected && item.selectionModeEnabled == otherItem.selectionModeEnabled && item.fileActionsForbidden == otherItem.fileActionsForbidden && f_2.a(item.secondaryText, otherItem.secondaryText) && f_2.a(item.previewIconPath, otherItem.previewIconPath) && f_2.a(item.file.getDisplayName(), otherItem.file.getDisplayName()))) {
                    return false;
                }
                return true;
            case 1:
                file = (FsFile) obj;
                otherFile = (FsFile) obj2;
                // Kind 1 requires both the URL path and the display name to match; otherwise it
                // breaks out and returns true.
                if (!f_2.a(otherFile.getUrl().getPath(), file.getUrl().getPath()) || !f_2.a(otherFile.getDisplayName(), file.getDisplayName())) {
                    return false;
                }
                break;
            case 2:
                return ((ListItem) obj).equals((ListItem) obj2);
            case 3:
                return obj.equals(obj2);
            default:
                ListItem listItem = (ListItem) obj;
                ListItem otherListItem = (ListItem) obj2;
                // The default kind compares only state, so two items with the same state count as
                // matching here even if other fields differ.
                return listItem.state == otherListItem.state;
        }
        return true;
    }

    @Override
    public final boolean b(Object obj, Object obj2) {
        ListItem listItem;
        ListItem otherListItem;
        switch (this.kind) {
            case 0:
                FileBrowserItem item = (FileBrowserItem) obj;
                FileBrowserItem otherItem = (FileBrowserItem) obj2;
                return f_2.a(item.file.getUrl().getFullUrl(), otherItem.file.getUrl().getFullUrl());
            case 1:
                return f_2.a(((FsFile) obj2).getUrl().getFullUrl(), ((FsFile) obj).getUrl().getFullUrl());
            case 2:
                ListItem first = (ListItem) obj;
                otherListItem = (ListItem) obj2;
                listItem = first;
                return f_2.a(listItem.key, otherListItem.key);
            case 3:
                return obj.equals(obj2);
            default:
                ListItem firstEntry = (ListItem) obj;
                otherListItem = (ListItem) obj2;
                listItem = firstEntry;
                return f_2.a(listItem.key, otherListItem.key);
        }
    }

    @Override
    public Object f(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return Boolean.TRUE;
            default:
                return super.f(obj, obj2);
        }
    }
}
