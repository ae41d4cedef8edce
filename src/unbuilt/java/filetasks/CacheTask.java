package filetasks;

import com.evvitia.filesystems.file.operations.FsFile;
import com.evvitia.filesystems.file.operations.tasks.FileTask$Type;

import java.util.ArrayList;

import app.ui.menu.CompatHelpers;

/**
 * Only the single file goes to FileTask; the files list is held separately as files2.
 */
public final class CacheTask extends FileTask {
    public final FsFile file;
    public final String path;
    public final ArrayList files2;
    public final String name;

    public CacheTask(FsFile file, String path, ArrayList files, String name) {
        // file.getUrl() runs before any check, so a null file throws NullPointerException here.
        super((TaskData) null, file.getUrl(), FileTask$Type.Cache, CompatHelpers.singletonOf(file));
        this.file = file;
        this.path = path;
        this.files2 = files;
        this.name = name;
    }
}
