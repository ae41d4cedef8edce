/*
 * Turns a remote file into a local path, either as a PNG thumbnail at the requested size or as a
 * full cached copy. fetchFile picks between the two and falls back to the full copy when the
 * thumbnail download fails and the file fits the cacher's limit. Both paths share one progress
 * object, which carries the byte count that cacheSize reports and the cancellation that clear
 * triggers.
 */
package app.filecache

import com.evvitia.filesystems.file.cache.CachedDocument
import com.evvitia.filesystems.file.cache.FileCacher
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.miravia.api.GoodSyncLib
import com.evvitia.lib_util.SibErrorInfo
import java.io.File

class FileCacheOperation(
        val progress: OperationProgress,
        val size: ThumbnailRequest?,
        val file: FsFile,
        val cache: FileCacher
) : CacheLoader {

    /**
     * Reads 0 until the progress has a file operation state, so the getter never yields null
     * despite its nullable type.
     */
    override val cacheSize: Long?
        get() = progress.fileOperationState?.totalBytesDone ?: 0L

    @Throws(SibErrorInfo::class)
    override suspend fun fetchFile(folderUrl: String, type: CachedDocument.Type): String? {
        val sizeRequest = size
        // The full file is cached when no size was requested, when the original is wanted, or for
        // a "dng" or "nef" extension compared in lower case, so "Photo.DNG" also skips the
        // thumbnail.
        if (sizeRequest == null || type == CachedDocument.Type.Original || file.extension.lowercase() == "dng" || file.extension.lowercase() == "nef") {
            return cacheFile(folderUrl)
        } else {
            // The whole name is kept, so "a.b.jpg" becomes "a.b.jpg.png" and does not share a
            // path with "a.c.jpg".
            val imageName = "${file.realName}.png"
            val imageLocalPath = "$folderUrl${File.separator}$imageName"
            // The thumbnail call reports failure by returning false, which leads to the size check
            // and fallback below.
            if (GoodSyncLib.DownloadImageThumbnail(file.url, imageLocalPath, sizeRequest.targetWidth, sizeRequest.targetHeight, progress)) {
                return imageLocalPath
            } else {
                // Files above the cacher's size limit fail instead of falling back.
                if (!cache.isWithinSizeLimit(file.sizeBytes)) {
                    throw SibErrorInfo.createErrorInfo("Cannot cache file instead of thumbnailing: cache is full", SibErrorInfo.SibErrorType.DISK_FULL)
                }
                return cacheFile(folderUrl)
            }
        }
    }

    override fun clear() {
        progress.cancel()
    }

    /**
     * Downloads into the realName child of the folder the cacher resolves, then returns folderUrl
     * joined with realName, for example "/c" and "a.jpg" give "/c/a.jpg" on Unix.
     */
    fun cacheFile(folderUrl: String): String {
        val localFileUrl = cache.resolveUrl(folderUrl).createChild(file.realName)
        GoodSyncLib.CacheFile(file.url, localFileUrl, progress)
        progress.throwOnError()
        return "$folderUrl${File.separator}${file.realName}"
    }
}
