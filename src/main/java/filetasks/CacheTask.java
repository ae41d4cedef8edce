/*
 * Describes a cache operation on one file: the base task gets no owner, the file's own URL as
 * target, type Cache and a single-element list holding that file.
 */
package filetasks;

import com.evvitia.filesystems.file.operations.FsFile;
import com.evvitia.filesystems.file.operations.tasks.FileTask.Type;

import android.net.Uri;

import java.util.ArrayList;


public final class CacheTask extends FileTask {
    public final FsFile file;
    public final String path;
    /**
     * Kept apart from the single-file list passed to the superclass.
     */
    public final ArrayList<Uri> files2;
    public final String name;

    public CacheTask(FsFile file, String path, ArrayList<Uri> files, String name) {
        super((TaskData) null, file.getUrl(), Type.Cache, java.util.Collections.singletonList(file));
        this.file = file;
        this.path = path;
        this.files2 = files;
        this.name = name;
    }
}
