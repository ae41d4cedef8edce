/*
 * Abstract checked base for cache errors; subclasses can only use the int constructor.
 */
package com.evvitia.filesystems.file.cache;

public abstract class CacheException extends Exception {
    public CacheException(int i) {
        this();
    }

    private CacheException() {
    }
}
