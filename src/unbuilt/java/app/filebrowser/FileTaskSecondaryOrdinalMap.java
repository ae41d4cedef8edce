/*
 * Static table from enum positions to switch labels, filled once when the class is first
 * initialized. Slot 13 holds 1, slot 14 holds 2, and every other slot stays 0. The array is sized
 * from FileTask$Type.values(), so the enum needs at least 15 constants for both writes to fit.
 */
package app.filebrowser;

import com.evvitia.filesystems.file.operations.tasks.FileTask$Type;

public abstract class FileTaskSecondaryOrdinalMap {
    public static final int[] $SwitchMap$com$evvitia$filesystems$file$operations$tasks$FileTask$Type;

    static {
        int[] ordinals = new int[FileTask$Type.values().length];
        try {
            FileTask$Type type = FileTask$Type.CreateFolder;
            ordinals[13] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FileTask$Type type = FileTask$Type.CreateFolder;
            ordinals[14] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evvitia$filesystems$file$operations$tasks$FileTask$Type = ordinals;
    }
}
