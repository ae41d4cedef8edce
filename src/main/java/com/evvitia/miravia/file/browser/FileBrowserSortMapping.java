/*
 * Builds a static table with one int slot per FileBrowser.SortType constant, sets slot 0 to 1 and
 * leaves every other slot at 0.
 */
package com.evvitia.miravia.file.browser;

import com.evvitia.filesystems.file.browser.FileBrowser;

public abstract class FileBrowserSortMapping {
    public static final int[] $SwitchMap$com$evvitia$filesystems$file$browser$FileBrowser$SortType;

    static {
        int[] mapping = new int[FileBrowser.SortType.values().length];
        // If the Name constant is absent at run time, the NoSuchFieldError is caught and the table
        // is still stored.
        try {
            FileBrowser.SortType type = FileBrowser.SortType.Name;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evvitia$filesystems$file$browser$FileBrowser$SortType = mapping;
    }
}
