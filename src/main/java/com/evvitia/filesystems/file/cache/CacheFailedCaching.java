/*
 * Final checked cache exception; the no-argument form passes zero to the int constructor.
 */
package com.evvitia.filesystems.file.cache;

public final class CacheFailedCaching extends CacheException {
    public CacheFailedCaching(int i) {
        super(i);
    }

    public CacheFailedCaching() {
        super(0);
    }
}
