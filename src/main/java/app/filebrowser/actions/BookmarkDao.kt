package app.filebrowser.actions

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evvitia.filesystems.file.bookmarks.FileBookmarkDbEntity

/**
 * The folder bookmarks of table file_bookmarks (key: accountId + fullUrl). Implemented by
 * FileBookmarkDaoImpl; GoodSyncDB hands it out.
 */
@Dao
interface BookmarkDao {
    /** A bookmark of the same account and url is replaced. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bookmark: FileBookmarkDbEntity)

    @Delete
    suspend fun delete(bookmark: FileBookmarkDbEntity)

    @Update
    suspend fun update(bookmarks: List<FileBookmarkDbEntity>)

    @Query("DELETE FROM file_bookmarks")
    suspend fun deleteAll()

    @Query("SELECT * FROM file_bookmarks")
    suspend fun getFileBookmarks(): List<FileBookmarkDbEntity>
}
