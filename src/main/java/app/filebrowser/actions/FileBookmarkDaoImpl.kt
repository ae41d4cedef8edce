/*
 * Writes and reads the folder bookmarks of the file_bookmarks table through Room's runtime
 * classes. The four statement objects are built once with the DAO and reused by every call, and
 * each suspend method wraps its work in a Callable for CoroutinesRoom.execute. Insert and update
 * share bindAll for the nine column values, while delete and update find the row by accountId and
 * fullUrl.
 */
package app.filebrowser.actions

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.evvitia.filesystems.file.bookmarks.FileBookmarkDbEntity
import java.util.concurrent.Callable

/**
 * BookmarkDao on Room's runtime (what Room's generator writes for it): every call runs on Room's
 * query executor, the writes in a transaction.
 */
class FileBookmarkDaoImpl(private val database: RoomDatabase) : BookmarkDao {

    /**
     * If the new row clashes with an existing row's unique key, OR REPLACE deletes that row and
     * writes the new one instead of failing. The column order here must match the indexes 1 to 9
     * that bindAll uses.
     */
    val insertAdapter = object : EntityInsertionAdapter<FileBookmarkDbEntity>(database) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `file_bookmarks` (`bookmarkName`,`mimeType`,`fullUrl`,`rootUrl`,`filePath`,`accountId`,`accountName`,`rootName`,`specialRoot`) VALUES (?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: FileBookmarkDbEntity) {
            bindAll(statement, entity)
        }
    }

    private val deleteAdapter = object : EntityDeletionOrUpdateAdapter<FileBookmarkDbEntity>(database) {
        override fun createQuery() = "DELETE FROM `file_bookmarks` WHERE `accountId` = ? AND `fullUrl` = ?"

        // Only the two key fields are bound, so the other fields of the bookmark play no part. A
        // bookmark with no matching row deletes nothing and raises no error.
        override fun bind(statement: SupportSQLiteStatement, entity: FileBookmarkDbEntity) {
            statement.bindString(1, entity.accountId)
            statement.bindString(2, entity.fullUrl)
        }
    }

    private val updateAdapter = object : EntityDeletionOrUpdateAdapter<FileBookmarkDbEntity>(database) {
        override fun createQuery() =
            "UPDATE OR ABORT `file_bookmarks` SET `bookmarkName` = ?,`mimeType` = ?,`fullUrl` = ?,`rootUrl` = ?,`filePath` = ?,`accountId` = ?,`accountName` = ?,`rootName` = ?,`specialRoot` = ? WHERE `accountId` = ? AND `fullUrl` = ?"

        // Placeholders 10 and 11 follow the nine SET values. The WHERE part uses the entity's
        // current accountId and fullUrl, so an entity whose key fields were changed matches the
        // row of the new key, not the old one.
        override fun bind(statement: SupportSQLiteStatement, entity: FileBookmarkDbEntity) {
            bindAll(statement, entity)
            statement.bindString(10, entity.accountId)
            statement.bindString(11, entity.fullUrl)
        }
    }

    private val deleteAllStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery() = "DELETE FROM file_bookmarks"
    }

    override suspend fun insert(bookmark: FileBookmarkDbEntity) {
        CoroutinesRoom.execute(database, true, Callable { insertAdapter.insert(bookmark) })
    }

    override suspend fun delete(bookmark: FileBookmarkDbEntity) {
        CoroutinesRoom.execute(database, true, Callable { deleteAdapter.handle(bookmark) })
    }

    override suspend fun update(bookmarks: List<FileBookmarkDbEntity>) {
        // handleMultiple runs the update once for each list item inside the one transaction, and
        // an empty list changes nothing.
        CoroutinesRoom.execute(database, true, Callable { updateAdapter.handleMultiple(bookmarks) })
    }

    override suspend fun deleteAll() {
        CoroutinesRoom.execute(database, true, Callable {
            val statement = deleteAllStatement.acquire()
            try {
                statement.executeUpdateDelete()
            } finally {
                deleteAllStatement.release(statement)
            }
        })
    }

    override suspend fun getFileBookmarks(): List<FileBookmarkDbEntity> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM file_bookmarks", 0)
        return CoroutinesRoom.execute(database, false, Callable {
            query(database, statement, false, null).use { cursor ->
                val columns = listOf("bookmarkName", "mimeType", "fullUrl", "rootUrl", "filePath", "accountId",
                    "accountName", "rootName").map { cursor.getColumnIndexOrThrow(it) }
                val specialRoot = cursor.getColumnIndexOrThrow("specialRoot")
                val result = ArrayList<FileBookmarkDbEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    val text = columns.map { cursor.getString(it) }
                    // Any nonzero integer reads as true: a stored 1 gives true and 0 gives false.
                    result.add(FileBookmarkDbEntity(text[0], text[1], text[2], text[3], text[4], text[5], text[6],
                        text[7], cursor.getInt(specialRoot) != 0))
                }
                result
            }
        }).also { statement.release() }
    }

    private fun bindAll(statement: SupportSQLiteStatement, entity: FileBookmarkDbEntity) {
        statement.bindString(1, entity.bookmarkName)
        statement.bindString(2, entity.mimeType)
        statement.bindString(3, entity.fullUrl)
        statement.bindString(4, entity.rootUrl)
        statement.bindString(5, entity.filePath)
        statement.bindString(6, entity.accountId)
        statement.bindString(7, entity.accountName)
        statement.bindString(8, entity.rootName)
        // SQLite has no boolean type, so the flag is stored as 1 or 0.
        statement.bindLong(9, if (entity.specialRoot) 1L else 0L)
    }
}
