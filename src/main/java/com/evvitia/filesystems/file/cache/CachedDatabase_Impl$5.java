package com.evvitia.filesystems.file.cache;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts the whole documents list inside one e()/i() bracket. E() runs only if that call returns
 * without throwing.
 */
class CachedDatabase_Impl$5 implements Callable<Unit> {
    List documents;
    CachedDatabase_Impl databaseImpl;

    @Override
    public Unit call() {
        this.databaseImpl.database.beginTransaction();
        try {
            this.databaseImpl.insertionAdapter.insert(this.documents);
            this.databaseImpl.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.databaseImpl.database.endTransaction();
        }
    }
}
