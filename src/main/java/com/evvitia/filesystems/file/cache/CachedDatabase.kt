/*
 * Room DAO over cached_files_table that inserts rows, lists them by last access, finds or deletes
 * them by documentId, and clears the table.
 */
package com.evvitia.filesystems.file.cache

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.filecache.CachedFile

@Dao
interface CachedDatabase {

    /**
     * Returns the new row id; unlike the other calls it is not suspend, so callers pick the
     * thread.
     */
    @Insert
    fun insertDocument(note: CachedFile): Long

    /**
     * Oldest access first.
     */
    @Query("SELECT * from cached_files_table ORDER BY lastAccessed ASC")
    suspend fun getAllDocuments(): List<CachedFile>

    @Query("SELECT * from cached_files_table WHERE documentId = :path LIMIT 1")
    suspend fun findDocument(path: String): CachedFile?

    @Query("DELETE FROM cached_files_table WHERE documentId = :path")
    suspend fun deleteByPath(path: String)

    @Query("DELETE FROM cached_files_table")
    suspend fun deleteAll()
}
