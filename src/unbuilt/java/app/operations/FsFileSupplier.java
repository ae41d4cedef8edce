/*
 * Deferred lookup of one property of an FsFile. The constructor fixes which static FsFile resolver
 * a() calls: file, URI, file name, name, last-modified time, flags or length. This lets each
 * property be computed only when its value is first requested.
 */
package app.operations;

import S7.a_2;

import com.evvitia.filesystems.file.operations.FsFile;

public final class FsFileSupplier implements a_2 {
    public final int index;
    public final FsFile file;

    public FsFileSupplier(FsFile fsFile, int index) {
        this.index = index;
        this.file = fsFile;
    }

    // The index selects which value of the file is computed.
    @Override
    public final Object a() {
        // Index 0 resolves the file and 5 the flags; 6 or any higher index falls through to the
        // length.
        switch (this.index) {
            case 0:
                return FsFile.resolveFile(this.file);
            case 1:
                return FsFile.resolveUri(this.file);
            case 2:
                return FsFile.resolveFileName(this.file);
            case 3:
                return FsFile.resolveName(this.file);
            case 4:
                return FsFile.resolveLastModified(this.file);
            case 5:
                return FsFile.resolveFlags(this.file);
            default:
                return FsFile.resolveLength(this.file);
        }
    }
}
