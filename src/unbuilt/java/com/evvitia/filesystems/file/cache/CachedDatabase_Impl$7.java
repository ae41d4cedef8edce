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
        SupportSQLiteStatement _stmt = this.databaseImpl.deleteAllStatement.a();
        this.databaseImpl.database.e();
        try {
            _stmt.J();
            this.databaseImpl.database.E();
            return Unit.INSTANCE;
        } finally {
            this.databaseImpl.database.i();
            this.databaseImpl.deleteAllStatement.release(_stmt);
        }
    }
}
