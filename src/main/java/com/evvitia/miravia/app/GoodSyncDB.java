package com.evvitia.miravia.app;

import android.content.Context;

import app.filebrowser.actions.BookmarkDao;

import com.evvitia.filesystems.file.cache.CachedDatabase;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Room database that exposes the cached-files and file-bookmark DAOs.
 */
public abstract class GoodSyncDB extends RoomDatabase {
    public static GoodSyncDB instance;

    public abstract CachedDatabase getCachedFilesDao();

    public abstract BookmarkDao getFileBookmarksDao();

    /**
     * The one database of the app, built on first use. A schema it can't migrate is dropped and
     * made again, losing the cached rows and bookmarks.
     */
    public static synchronized GoodSyncDB getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), GoodSyncDB.class, "gs_database")
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }
}
