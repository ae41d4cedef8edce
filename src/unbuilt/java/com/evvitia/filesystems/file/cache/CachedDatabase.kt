package com.evvitia.filesystems.file.cache

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface CachedDatabase {

    /**
     * Not suspend, so it blocks the caller; Room returns the new row id.
     */
    @Insert
    fun insertDocument(note: CachedDocument): Long

    @Query
    suspend fun getAllDocuments(): List<CachedDocument>

    @Query
    suspend fun findDocument(path: String): CachedDocument?

    @Query
    suspend fun deleteByPath(path: String)

    @Query
    suspend fun deleteAll()
}
