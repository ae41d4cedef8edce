package com.evvitia.filesystems.file.cache;

import java.util.concurrent.Callable;

import app.filecache.CachedFile;

import kotlin.Unit;

/**
 * Deletes the row matching the document's documentId. E() runs only if the delete returns without
 * throwing.
 */
class CachedDatabase_Impl$6 implements Callable<Unit> {
    CachedFile document;
    CachedDatabase_Impl databaseImpl;

    @Override
    public Unit call() {
        this.databaseImpl.database.beginTransaction();
        try {
            this.databaseImpl.deletionAdapter.handle(this.document);
            this.databaseImpl.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.databaseImpl.database.endTransaction();
        }
    }
}
