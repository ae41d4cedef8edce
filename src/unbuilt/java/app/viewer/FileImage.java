/*
 * ImageSource variant keyed by an FsFile; equals checks the type, then passes both files to
 * T7.f_2.a, and hashCode and toString use the file.
 */
package app.viewer;

import com.evvitia.filesystems.file.operations.FsFile;

public final class FileImage extends ImageSource {

    public final FsFile file;

    public FileImage(FsFile file) {
        this.file = file;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileImage)) {
            return false;
        }
        return T7.f_2.a(this.file, ((FileImage) obj).file);
    }

    @Override
    public final int hashCode() {
        // A null file makes this throw NullPointerException.
        return this.file.hashCode();
    }

    @Override
    public final String toString() {
        return "FileImage(file=" + this.file + ")";
    }
}
