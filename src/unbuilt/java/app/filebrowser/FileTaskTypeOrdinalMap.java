/*
 * Static table from enum positions to switch labels 1 to 16, filled once when the class is first
 * initialized. Each slot is written at most once, and slots never written (5, 7, 8, 16 and 19 to
 * 22) stay 0, a value no label uses. The array is sized from FileTask$Type.values(), and the
 * highest slot written is 23. An enum with fewer than 24 constants would therefore throw
 * ArrayIndexOutOfBoundsException, which the NoSuchFieldError catches do not handle.
 */
package app.filebrowser;

import com.evvitia.filesystems.file.operations.tasks.FileTask$Type;

public abstract class FileTaskTypeOrdinalMap {
    /**
     * Indexed by enum position; 0 means no label and 1 to 16 are the labels written below.
     */
    public static final int[] $SwitchMap$com$evvitia$filesystems$file$operations$tasks$FileTask$Type;

    static {
        // Every slot starts at 0 before any write.
        int[] ordinals = new int[FileTask$Type.values().length];
        try {
            // Each write has its own NoSuchFieldError catch, so a failure there skips only that
            // one slot and the remaining writes still run.
            FileTask$Type type = FileTask$Type.CreateFolder;
            ordinals[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FileTask$Type type = FileTask$Type.CreateFolder;
            ordinals[12] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            FileTask$Type type = FileTask$Type.CreateFolder;
            ordinals[0] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            FileTask$Type type = FileTask$Type.CreateFolder;
            ordinals[17] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            FileTask$Type type = FileTask$Type.CreateFolder;
            ordinals[2] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            FileTask$Type type = FileTask$Type.CreateFolder;
            ordinals[14] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            FileTask$Type type = FileTask$Type.CreateFolder;
            ordinals[15] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            FileTask$Type type = FileTask$Type.CreateFolder;
            ordinals[6] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            FileTask$Type type = FileTask$Type.CreateFolder;
            ordinals[18] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            FileTask$Type type = FileTask$Type.CreateFolder;
            ordinals[23] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            FileTask$Type type = FileTask$Type.CreateFolder;
            ordinals[9] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            FileTask$Type type = FileTask$Type.CreateFolder;
            ordinals[11] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            FileTask$Type type = FileTask$Type.CreateFolder;
            ordinals[4] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            FileTask$Type type = FileTask$Type.CreateFolder;
            ordinals[10] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            FileTask$Type type = FileTask$Type.CreateFolder;
            ordinals[13] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            FileTask$Type type = FileTask$Type.CreateFolder;
            ordinals[3] = 16;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evvitia$filesystems$file$operations$tasks$FileTask$Type = ordinals;
    }
}
