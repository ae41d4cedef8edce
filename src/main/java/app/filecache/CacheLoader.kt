package app.filecache

import com.evvitia.filesystems.file.cache.CachedDocument
import com.evvitia.lib_util.SibErrorInfo

interface CacheLoader {
    fun clear()

    /**
     * Fetches the file into the folder and returns the path it was written to.
     */
    @Throws(SibErrorInfo::class)
    suspend fun fetchFile(folderUrl: String, type: CachedDocument.Type): String?

    val cacheSize: Long?
}
