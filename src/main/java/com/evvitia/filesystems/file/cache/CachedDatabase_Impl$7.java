package com.evvitia.filesystems.file.cache;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Same steps as deleteAll. The statement is taken before e() and released after i() in finally,
 * even when execution throws.
 */
class CachedDatabase_Impl$7 implements Callable<Unit> {
    CachedDatabase_Impl databaseImpl;

    @Override
    public Unit call() {
        SupportSQLiteStatement _stmt = this.databaseImpl.deleteAllStatement.acquire();
        this.databaseImpl.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.databaseImpl.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.databaseImpl.database.endTransaction();
            this.databaseImpl.deleteAllStatement.release(_stmt);
        }
    }
}
