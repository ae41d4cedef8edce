/*
 * Room database that exposes CachedFileDao, built lazily as one shared instance for the whole
 * process.
 */
package com.evvitia.miravia.repository.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.evvitia.lib_util.cache.CachedFileDao

abstract class GoodSyncDB : RoomDatabase() {
    abstract fun getDao(): CachedFileDao

    companion object {
        @Volatile
        private lateinit var instance: GoodSyncDB

        fun getDatabase(context: Context): GoodSyncDB {
            // Double-checked locking: the outer check keeps later calls free of the lock, and the
            // inner check stops two threads from both building the database.
            if (!::instance.isInitialized) {
                synchronized(GoodSyncDB::class.java) {
                    if (!::instance.isInitialized) {
                        // The application context keeps the singleton from holding an Activity.
                        // The destructive fallback drops and recreates tables when no migration
                        // matches the schema version.
                        val database = Room.databaseBuilder(
                            context.applicationContext,
                            GoodSyncDB::class.java, "gs_database"
                        )
                        .fallbackToDestructiveMigration()
                        .build()
                        instance = database
                    }
                }
            }

            return instance
        }
    }
}
