package com.evvitia.miravia.app;

import app.filebrowser.actions.BookmarkDao;

import app.filecache.LocalStore;

import androidx.room.RoomDatabase;

/**
 * Room database that exposes the cached-files and file-bookmark DAOs.
 */
public abstract class GoodSyncDB extends RoomDatabase {
    public static GoodSyncDB instance;

    public abstract LocalStore getCachedFilesDao();

    public abstract BookmarkDao getFileBookmarksDao();
}
