/*
 * Binds entity fields to the numbered placeholders of the bookmark and cached-file INSERT
 * statements, choosing the column set by kind, and offers a helper that runs SQL through a
 * prepared connection.
 */
package app.filebrowser.actions

import androidx.sqlite.SQLiteStatement
import app.database.PreparedConnection
import app.filecache.CachedFile
import app.sqlite.StatementAction
import com.evvitia.filesystems.file.bookmarks.FileBookmarkDbEntity

class StatementBinder(val kind: Int) {

    /**
     * Kind 0 binds the nine bookmark columns, storing specialRoot as 1 or 0; any other kind binds
     * the seven cached-file columns. Each index must match the column order in the SQL text, or
     * values land in the wrong columns.
     */
    fun bindStatement(statement: SQLiteStatement, o: Any?) {
        when (kind) {
            0 -> {
                val entity = o as FileBookmarkDbEntity
                statement.bindText(1, entity.bookmarkName)
                statement.bindText(2, entity.mimeType)
                statement.bindText(3, entity.fullUrl)
                statement.bindText(4, entity.rootUrl)
                statement.bindText(5, entity.filePath)
                statement.bindText(6, entity.accountId)
                statement.bindText(7, entity.accountName)
                statement.bindText(8, entity.rootName)
                statement.bindLong(9, (if (entity.specialRoot) 1 else 0).toLong())
            }
            else -> {
                val obj = o as CachedFile
                statement.bindText(1, obj.documentId)
                statement.bindText(2, obj.remoteUrl)
                statement.bindText(3, obj.localAbsolutePath)
                statement.bindLong(4, obj.sizeInKiloBytes)
                statement.bindLong(5, obj.lastModified)
                statement.bindLong(6, obj.lastAccessed)
                statement.bindLong(7, obj.hash)
            }
        }
    }

    companion object {
        @JvmStatic
        suspend fun execSql(connection: PreparedConnection, sql: String) {
            connection.usePrepared(sql, StatementAction(13))
        }
    }
}
