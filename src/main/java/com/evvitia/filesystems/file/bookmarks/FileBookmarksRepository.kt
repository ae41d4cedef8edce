/*
 * Keeps an in-memory list of file bookmarks that mirrors the DAO's table. Add, delete and clear
 * write through the DAO and then rebuild the whole list by reloading all rows. Rows that carry an
 * account id, root URL and full URL become URLs directly; others are resolved through GoodSyncLib
 * and written back so later reloads skip resolution. A generation counter keeps a slow older
 * reload from overwriting a newer one's list.
 */
package com.evvitia.filesystems.file.bookmarks

import app.filebrowser.actions.BookmarkDao
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.util.lifecycle.launchIoJob
import com.evvitia.miravia.api.GoodSyncLib
import com.evvitia.filesystems.util.log.AppLogger
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

class FileBookmarksRepository(
    private val dao: BookmarkDao,
    // The accounts repository of the first commit is not used here.
    @Suppress("UNUSED_PARAMETER") unused: Any?,
    private val logger: AppLogger
) {
    /**
     * Null until the first reload completes; each reload replaces the whole list, and volatile
     * lets other threads see the new reference.
     */
    @Volatile
    private var bookmarks: CopyOnWriteArrayList<FileBookmark>? = null

    // Each reload takes a number when it starts; only a newer reload than the installed one replaces the list.
    private val reloadGeneration = AtomicLong()
    /**
     * Read and written only inside synchronized(this) in reloadBookmarks.
     */
    private var installedGeneration = 0L

    /**
     * Hands out the installed list itself, which later reloads replace rather than modify.
     */
    fun getBookmarks(): CopyOnWriteArrayList<FileBookmark>? = bookmarks

    /** A bookmark with the file's full URL and account exists (the file menu's bookmark row reads it). */
    fun isBookmarked(file: FsFile): Boolean =
        bookmarks?.any { it.url.fullUrl == file.url.fullUrl && it.url.accountId == file.url.accountId } ?: false

    /**
     * Returns at once; the insert and reload run in an IO job, so isBookmarked may still be false
     * right after.
     */
    fun addBookmark(file: FsFile) {
        launchIoJob {
            val fileBookmark = FileBookmarkDbEntity(file.realName, file.mimeType, file.url.fullUrl,
                file.url.rootUrl, file.url.path, file.url.accountId, file.url.accountName,
                file.url.rootName, file.url.specialRoot)
            dao.insert(fileBookmark)
            reloadBookmarks()
        }
    }

    fun deleteBookmark(file: FsFile) {
        launchIoJob {
            val fileBookmark = FileBookmarkDbEntity(file.realName, file.mimeType, file.url.fullUrl,
                file.url.rootUrl, file.url.path, file.url.accountId, file.url.accountName,
                file.url.rootName, file.url.specialRoot)
            dao.delete(fileBookmark)
            reloadBookmarks()
        }
    }

    suspend fun deleteBookmark(fileBookmark: FileBookmarkDbEntity) {
        logger.logInfoTagged(TAG, "Delete bookmark ${fileBookmark.fullUrl}")
        dao.delete(fileBookmark)
        reloadBookmarks()
    }

    /**
     * resolveBookmark passes false because it already runs inside a reload and would otherwise
     * start a nested one.
     */
    suspend fun updateBookmark(fileBookmark: FileBookmarkDbEntity, reloadBookmarks: Boolean = true) {
        logger.logInfoTagged(TAG, "Update bookmark ${fileBookmark.fullUrl}")
        dao.update(listOf(fileBookmark))
        if (reloadBookmarks) {
            reloadBookmarks()
        }
    }

    fun clearBookmarks() {
        launchIoJob {
            dao.deleteAll()
            reloadBookmarks()
        }
    }

    private suspend fun reloadBookmarks() {
        // The number is taken before the DAO read, so reloads are ordered by start: if reload 3
        // finishes after reload 4 installed its list, 3 > 4 fails and its older snapshot is
        // dropped.
        val generation = reloadGeneration.incrementAndGet()
        try {
            val dbBookmarks = dao.getFileBookmarks()
            val newBookmarks = dbBookmarks.mapNotNull {
                resolveBookmark(it)
            }
            synchronized(this) {
                if (generation > installedGeneration) {
                    installedGeneration = generation
                    bookmarks = CopyOnWriteArrayList(newBookmarks)
                }
            }
            if (newBookmarks.isNotEmpty()) {
                logger.debug(TAG, "Bookmarks: ${newBookmarks.map { it.url.fullUrl }}")
            }
        } catch (ex: Throwable) {
            logger.logError(TAG, "reloading failed", ex)
        }
    }

    private suspend fun resolveBookmark(fileBookmarkDbEntity: FileBookmarkDbEntity): FileBookmark? {
        val isPersistedUrl = fileBookmarkDbEntity.accountId.isNotEmpty() && fileBookmarkDbEntity.rootUrl.isNotEmpty() &&
                fileBookmarkDbEntity.fullUrl.isNotEmpty()

        val fsUrl = if (isPersistedUrl) {
            logger.debug(TAG, "Create persisted bookmark ${fileBookmarkDbEntity.fullUrl}")
            FsUrl(
                fileBookmarkDbEntity.fullUrl, fileBookmarkDbEntity.rootUrl, fileBookmarkDbEntity.filePath,
                fileBookmarkDbEntity.accountName, fileBookmarkDbEntity.accountId, fileBookmarkDbEntity.rootName,
                0, fileBookmarkDbEntity.specialRoot
            )
        } else {
            logger.debug(TAG, "Resolve bookmark ${fileBookmarkDbEntity.fullUrl}")
            // Used when any of account id, root URL or full URL is empty.
            GoodSyncLib.ResolveFsUrl(fileBookmarkDbEntity.fullUrl, fileBookmarkDbEntity.accountId)
        }

        // An unresolvable row is left out of the list but stays in the database.
        fsUrl ?: return null

        val fileBookmark = FileBookmark(fileBookmarkDbEntity.bookmarkName, fsUrl, fileBookmarkDbEntity.mimeType)
        // Writes the resolved fields back so the next reload takes the persisted branch.
        if (!isPersistedUrl) {
            logger.debug(TAG, "Resolved bookmark ${fileBookmarkDbEntity.fullUrl}")
            val updatedEntity = FileBookmarkDbEntity(fileBookmark.name, fileBookmark.mimeType,
                fileBookmark.url.fullUrl, fileBookmark.url.rootUrl, fileBookmark.url.path,
                fileBookmark.url.accountId, fileBookmark.url.accountName,
                fileBookmark.url.rootName, fileBookmark.url.specialRoot)
            updateBookmark(updatedEntity, false)
        }

        return fileBookmark
    }

    companion object {
        private const val TAG = "FBR"
    }
}
