/*
 * Builds lookup tables once, at class load, that turn an enum constant's ordinal into a small case
 * number starting at 1, so a switch can branch on plain ints. Each array is sized to the enum's
 * current value count, and slots left unset stay 0, which no case number uses. Only two of the
 * four tables built are stored in the public fields.
 */
package app.filebrowser.menu;

import com.evvitia.filesystems.connections.FsAdapter;
import com.evvitia.filesystems.file.browser.FileBrowser;
import com.evvitia.filesystems.file.operations.tasks.FileTask;

public abstract class FileBrowserSwitchMaps {
    public static final int[] $SwitchMap$com$evvitia$filesystems$file$browser$FileBrowser$SortType;
    public static final int[] $SwitchMap$com$evvitia$filesystems$file$operations$tasks$FileTask$Type;

    static {
        // Sort types: ordinal 0 maps to 1, 1 to 2, 3 to 3 and 2 to 4.
        int[] sortTypes = new int[FileBrowser.SortType.values().length];
        // Each write has its own try, so a NoSuchFieldError from a constant missing at run time
        // leaves only that slot at 0 and does not stop class initialisation.
        try {
            sortTypes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FileBrowser.SortType type = FileBrowser.SortType.Name;
            sortTypes[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            FileBrowser.SortType type = FileBrowser.SortType.Name;
            sortTypes[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            FileBrowser.SortType type = FileBrowser.SortType.Name;
            sortTypes[2] = 4;
        } catch (NoSuchFieldError e) {}
        int[] viewTypes = new int[FileBrowser.ViewType.values().length];
        try {
            viewTypes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FileBrowser.ViewType type = FileBrowser.ViewType.List;
            viewTypes[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            FileBrowser.ViewType type = FileBrowser.ViewType.List;
            viewTypes[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            FileBrowser.ViewType type = FileBrowser.ViewType.List;
            viewTypes[2] = 4;
        } catch (NoSuchFieldError e) {}
        // Indexed by real ordinals: Encrypted gives 1, Compressed gives 2, and every other adapter
        // stays 0.
        int[] adapters = new int[FsAdapter.values().length];
        try {
            adapters[FsAdapter.Encrypted.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            adapters[FsAdapter.Compressed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evvitia$filesystems$file$browser$FileBrowser$SortType = adapters;
        // Task types: ordinal 4 maps to 1 and ordinal 5 to 2; all other ordinals stay 0.
        int[] taskTypes = new int[FileTask.Type.values().length];
        try {
            taskTypes[4] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FileTask.Type type = FileTask.Type.CreateFolder;
            taskTypes[5] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evvitia$filesystems$file$operations$tasks$FileTask$Type = taskTypes;
    }
}
