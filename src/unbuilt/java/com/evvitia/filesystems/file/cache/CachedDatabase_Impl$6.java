package com.evvitia.filesystems.file.cache;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes the row matching the document's documentId. E() runs only if the delete returns without
 * throwing.
 */
class CachedDatabase_Impl$6 implements Callable<Unit> {
    CachedDocument document;
    CachedDatabase_Impl databaseImpl;

    @Override
    public Unit call() {
        this.databaseImpl.database.e();
        try {
            this.databaseImpl.deletionAdapter.h(this.document);
            this.databaseImpl.database.E();
            return Unit.INSTANCE;
        } finally {
            this.databaseImpl.database.i();
        }
    }
}
