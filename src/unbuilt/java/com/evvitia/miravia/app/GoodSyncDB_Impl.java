package com.evvitia.miravia.app;

import app.di.DaoFactory;
import app.di.CacheDatabaseOpenCallback;
import app.di.FileCacheMigration;

import app.filebrowser.actions.BookmarkDao;

import app.filecache.LocalStore;

import app.meta.ValueHolder;

import database.OpenDelegate;

import runtime.ClassRef;
import runtime.ClassRefs;

import androidx.room.InvalidationTracker;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.LazyValues;
import kotlin.collections.EmptyList;

/**
 * Concrete Room database. Each DAO is built on first access and the same one is reused after that.
 */
public final class GoodSyncDB_Impl extends GoodSyncDB {
    public final ValueHolder cachedFilesDaoLazy;
    public final ValueHolder fileBookmarksDaoLazy;

    public GoodSyncDB_Impl() {
        int i = 0;
        // The int tells DaoFactory which DAO to build. The getters' casts show 0 is the LocalStore
        // and 1 is the BookmarkDao, so the two values must not be swapped.
        this.cachedFilesDaoLazy = LazyValues.lazy(new DaoFactory(this, i));
        this.fileBookmarksDaoLazy = LazyValues.lazy(new DaoFactory(this, 1));
    }

    @Override // androidx.room.RoomDatabase
    public final List createAutoMigrations(LinkedHashMap linkedHashMap) {
        ArrayList arrayList = new ArrayList();
        // The migrations are chained, so a version 2 database runs 2 to 3 and then 3 to 4. A new
        // schema version needs its own step added after these.
        arrayList.add(new FileCacheMigration(2, 3, 0));
        arrayList.add(new FileCacheMigration(3, 4, 1));
        return arrayList;
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        LinkedHashMap shadowTablesMap = new LinkedHashMap();
        LinkedHashMap viewTables = new LinkedHashMap();
        // Only these two tables send change notifications. A new table that observers watch must
        // also be listed here.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "cached_files_table", "file_bookmarks");
    }

    @Override // androidx.room.RoomDatabase
    public final OpenDelegate createOpenDelegate() {
        return new CacheDatabaseOpenCallback(this);
    }

    @Override // androidx.room.RoomDatabase
    public final Set getRequiredAutoMigrationSpecClasses() {
        // No auto-migration spec classes are required, so this set stays empty.
        return new LinkedHashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final LinkedHashMap getRequiredTypeConverterClasses() {
        // Both DAO types are registered with an empty list, meaning neither needs a type
        // converter.
        LinkedHashMap destination = new LinkedHashMap();
        ClassRef orCreateKotlinClass = ClassRefs.get(LocalStore.class);
        EmptyList emptyList = EmptyList.INSTANCE;
        destination.put(orCreateKotlinClass, emptyList);
        destination.put(ClassRefs.get(BookmarkDao.class), emptyList);
        return destination;
    }

    @Override // com.evvitia.miravia.app.GoodSyncDB
    public final LocalStore getCachedFilesDao() {
        return (LocalStore) this.cachedFilesDaoLazy.getValue();
    }

    @Override // com.evvitia.miravia.app.GoodSyncDB
    public final BookmarkDao getFileBookmarksDao() {
        return (BookmarkDao) this.fileBookmarksDaoLazy.getValue();
    }
}
