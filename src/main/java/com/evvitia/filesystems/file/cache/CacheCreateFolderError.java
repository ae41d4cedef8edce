/*
 * Final checked cache exception; the no-argument form passes zero to the int constructor.
 */
package com.evvitia.filesystems.file.cache;

public final class CacheCreateFolderError extends CacheException {
    public CacheCreateFolderError(int i) {
        super(i);
    }

    public CacheCreateFolderError() {
        super(0);
    }
}
