/*
 * Keeps the list of audio tracks for a player and works out whether each remote track has a full
 * local copy under a GoodSync folder in the public Music directory. It starts or resumes download
 * and delete tasks through the transfer repository. Track changes go through updateTrack or
 * updateTracks, which hold a mutex and emit a snapshot on tracksFlow. Task submission first marks
 * the track in progress and attaches a SubmitTaskResult listener. Metadata is read by a queued job
 * that drains pendingTracks with one MediaMetadataRetriever, and updateCacheState, also handed to
 * that job, reduces the tracks to one CacheState. The cache root and GoodSync URL are worked out
 * on first use and then kept.
 */
package com.evvitia.viewers.media.audio.model

import android.app.Application
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Environment
import com.google.android.gms.internal.measurement.W1_2
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.file.operations.tasks.FileTask
import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.filesystems.partitions.PartitionManager
import com.evvitia.filesystems.util.async.QueuedJob
import com.evvitia.filesystems.util.async.TaskQueue
import com.evvitia.filesystems.util.lifecycle.LifecycleUtils
import com.evvitia.miravia.api.GoodSyncLib
import filetasks.DeleteRequestTask
import filetasks.DownloadCachedTask
import filetasks.FsTask
import fsfactory.FsFactory
import java.io.File
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import livedata.LiveDataProperty
import logging.Logger
import mediasource.StreamMediaDataSource
import scope.RepositoryScope
import storage.StorageInfo
import app.operations.GoodSyncFileStream
import strings.StringUtils
import tracks.AudioTrack
import transfers.TransferRepository
import uris.UriProvider

class AudioTrackRepository(
    private val application: Application,
    private val fsFactory: FsFactory,
    private val logger: Logger,
    private val uriProvider: UriProvider,
    private val transferRepository: TransferRepository,
    private val partitionManager: PartitionManager,
    private val storageInfo: StorageInfo
) {
    private val scope = RepositoryScope()
    private val metadataQueue = TaskQueue(scope)
    /**
     * Tracks waiting for metadata, shared between callers of launchMetadataRetriever and the
     * queued job that removes them from the front.
     */
    private val pendingTracks = CopyOnWriteArrayList<AudioTrack>()
    private val tracks = CopyOnWriteArrayList<AudioTrack>()
    val trackQueue = TaskQueue(scope)

    val tracksFlow = MutableSharedFlow<List<AudioTrack>>()
    /**
     * Serialises replacements of tracks so that each emission on tracksFlow is a consistent
     * snapshot.
     */
    private val tracksMutex = Mutex()
    val tracksState = MutableStateFlow(emptyList<AudioTrack>())
    val selectedTrackFlow = MutableSharedFlow<Int>()

    /**
     * Both URLs are memoised: a null value is recomputed on the next call, and a non-null one is
     * reused.
     */
    private var goodSyncUrl: FsUrl? = null
    private var cacheRootUrl: FsUrl? = null

    val allTracksCachedState = LiveDataProperty(CacheState.NotCacheable)
    var allTracksCached: CacheState by allTracksCachedState

    enum class CacheState {
        NotCacheable,
        NotCached,
        Caching,
        Cached
    }

    /**
     * Uses allFiles = true, so tracks already pending or in progress are not skipped, and a
     * matching unfinished task is resumed.
     */
    fun ensureTrackIsCaching(track: AudioTrack) {
        LifecycleUtils.launch(scope) {
            cacheTrack(track, true)
        }
    }

    private suspend fun cacheTrack(track: AudioTrack, allFiles: Boolean) {
        // && binds tighter than ||. Non-cacheable tracks always return here; busy tracks return
        // only when allFiles is false.
        if (!track.isCacheable || !allFiles && (track.isInProgress || track.isPending)) {
            return
        }
        val task = createCacheTask(track) ?: return
        // An unfinished task with the same type, source, target and first file counts as the same
        // download, so no duplicate is submitted.
        val activeTask = findActiveTask(task)
        if (activeTask != null) {
            if (allFiles) {
                activeTask.resume()
            }
            return
        }
        if (withCacheState(track).isCached) {
            return
        }
        val remoteFile = track.file!!
        val cacheUrl = getCacheFolderUrl(remoteFile.url) ?: return
        // Creating the local cache folder is the only step guarded here. On failure the track is
        // marked non-cacheable so later calls return early, and the error is logged.
        val error = runCatching {
            val localFile = cacheUrl.toLocalFile()
            if (!localFile.exists()) {
                localFile.mkdirs()
            }
        }.exceptionOrNull()
        if (error == null) {
            submitTrackTask(task, track)
            return
        }
        updateTrack(track.copy(isCacheable = false))
        logger.error("AudioTR", error.message!!, error)
    }

    suspend fun switchTrackInFolder(trackUri: Uri) {
        // An unknown URI is reported and falls back to index 0, so the first track is selected
        // instead of nothing.
        val trackIndex = findTrackIndex(trackUri) ?: run {
            logger.report("AudioTR", MediaException("Null track in folder: $trackUri"))
            0
        }
        val selectedTrack = getTrack(trackIndex) ?: return
        // Metadata is read for a non-cacheable track straight away. For a cacheable track it is
        // read only once a full cached copy exists, and the track's uri is first switched to that
        // copy.
        if (!selectedTrack.isCacheable) {
            launchMetadataRetriever(listOf(selectedTrack))
        } else {
            val checkedTrack = withCacheState(selectedTrack)
            if (checkedTrack.isCached) {
                updateTrack(checkedTrack)
                launchMetadataRetriever(listOf(checkedTrack))
            }
        }
        selectedTrackFlow.emit(trackIndex)
    }

    suspend fun deleteCachedTrack(track: AudioTrack, allFiles: Boolean) {
        if (!track.isCacheable) return
        if (!allFiles && (track.isInProgress || track.isPending)) return
        // Targets the file named after the remote file inside its cache folder. Any missing URL
        // part ends the call without a task.
        val request = track.file?.let { remote ->
            val remoteUrl = remote.url ?: return@let null
            val directoryUrl = getCacheFolderUrl(remoteUrl) ?: return@let null
            val fileUrl = directoryUrl.createChild(remoteUrl.fileName)
            DeleteRequestTask(
                null,
                null,
                FileTask.Type.DeleteCached,
                listOf(FsFile.create(fileUrl.rootFsUrl, fileUrl.path))
            )
        } ?: return
        val queuedRequest = findActiveTask(request)
        if (queuedRequest != null) {
            if (allFiles) {
                queuedRequest.resume()
            }
        } else if (withCacheState(track).isCached) {
            submitTrackTask(request, track)
        }
    }

    fun withCacheState(track: AudioTrack): AudioTrack {
        val remote = track.file
        val name = remote?.url?.fileName ?: return track.copy(isCacheable = false)
        val cacheRootUrl = getCacheFolderUrl(remote.url) ?: return track.copy(isCacheable = false)
        val cachedUrl = cacheRootUrl.createChild(name)
        val localFile = cachedUrl.toLocalFile()
        // A copy counts as cached only if its byte length equals track.size. For example,
        // 4,000,000 bytes on disk for a 5,000,000-byte track is not cached, so uri stays on the
        // remote URL.
        val hasCachedFile = localFile.exists() && localFile.length() == track.size
        val newLocal = if (hasCachedFile) uriProvider.getUri(cachedUrl) else uriProvider.getUri(remote.url)
        return track.copy(
            uri = newLocal,
            isCached = hasCachedFile
        )
    }

    /**
     * Returns null when the track has no remote file URL or no cache folder can be resolved. The
     * remote file URL is passed as the task's source.
     */
    fun createCacheTask(track: AudioTrack): DownloadCachedTask? {
        val remoteFile = track.file
        val remoteUrl = remoteFile?.url ?: return null
        val cacheRootUrl = getCacheFolderUrl(remoteUrl) ?: return null
        return DownloadCachedTask(cacheRootUrl, listOf(remoteFile), remoteFile.url)
    }

    fun launchMetadataRetriever(newTracks: List<AudioTrack>) {
        // Inserting in reverse at index 0 puts the new tracks at the front in their given order.
        // For example, adding [a, b] to a pending list [c] gives [a, b, c].
        for (track in newTracks.reversed()) {
            pendingTracks.add(0, track)
        }
        QueuedJob(
            metadataQueue,
            {
                // One retriever is reused for every drained track and released in finally, even if
                // a track throws.
                val retriever = MediaMetadataRetriever()
                try {
                    while (pendingTracks.isNotEmpty()) {
                        val track = pendingTracks.removeAt(0)
                        updateTrack(fillTrackWithMetadata(retriever, track))
                    }
                } finally {
                    retriever.release()
                }
            },
            { updateCacheState() },
            null,
            null
        ).start()
    }

    fun findActiveTask(task: FsTask): FsTask? {
        return transferRepository.tasks.firstOrNull { existing ->
            val sameType = existing.type == task.type &&
                !existing.isFinished() &&
                existing.targetUrl?.fullUrl == task.targetUrl?.fullUrl
            // Checks type, unfinished state and target first, then source, then the URL of the
            // first file only.
            if (!sameType) return@firstOrNull false
            val sameSource = existing.sourceUrl.fullUrl == task.sourceUrl.fullUrl
            if (!sameSource) return@firstOrNull false
            existing.files.firstOrNull()?.url?.fullUrl == task.files.firstOrNull()?.url?.fullUrl
        }
    }

    @Throws(IOException::class)
    fun fillTrackWithMetadata(
        retriever: MediaMetadataRetriever,
        track: AudioTrack
    ): AudioTrack {
        val uri = track.uri
        val remoteUrl = W1_2.f(uri)
        // Streams through GoodSyncFileStream only for a non-local URL with no complete cached
        // copy. Otherwise the track's uri is opened as a file descriptor.
        if (remoteUrl != null && !remoteUrl.fsType.isLocal() && !track.isCached) {
            // Streaming through a MediaDataSource needs API 23
            if (Build.VERSION.SDK_INT < 23) {
                throw IllegalArgumentException("No url to retrieve metadata for $uri")
            }
            val inputStream = GoodSyncFileStream(fsFactory)
            inputStream.open(remoteUrl, OperationProgress())
            retriever.setDataSource(StreamMediaDataSource(inputStream, track.size))
        } else {
            // If the content resolver returns null, no data source is set by this branch.
            application.contentResolver.openFileDescriptor(uri, "r")
                ?.use { descriptor -> retriever.setDataSource(descriptor.fileDescriptor) }
        }
        // A missing title keeps the current title and a missing artist becomes empty. Both are
        // trimmed before the copy is returned.
        val title = retriever.extractMetadata(7) ?: track.title
        val artist = retriever.extractMetadata(2) ?: ""
        val art = retriever.embeddedPicture?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        return track.copy(
            title = title.trim(),
            artist = artist.trim(),
            art = art,
            hasMetadata = true
        )
    }

    private suspend fun submitTrackTask(task: FsTask, track: AudioTrack) {
        // The track is marked in progress before submission, so a concurrent cacheTrack or
        // deleteCachedTrack with allFiles false skips it.
        updateTrack(track.copy(isInProgress = true))
        val submitTask = SubmitTaskResult(task, this, track)
        // The listener is added before submit, so it is in place before the transfer repository
        // receives the task.
        task.listeners.add(submitTask)
        transferRepository.submit(task)
    }

    // The cache folder mirrors the account, root and folder of the remote file
    fun getCacheFolderUrl(remoteUrl: FsUrl?): FsUrl? {
        // With no remote URL, only the stored root is returned; nothing is computed.
        if (remoteUrl == null) return cacheRootUrl
        val currentCacheRoot = cacheRootUrl
        val resolvedCacheRoot = if (currentCacheRoot == null) {
            // Falls back to the account id with file separators replaced by '_' when the account
            // name is empty.
            val accountName = remoteUrl.accountName
                .ifEmpty { remoteUrl.accountId.replace(File.separatorChar, '_') }
            val rootId = if (accountName.isNotEmpty() && remoteUrl.rootName.isNotEmpty()) {
                LifecycleUtils.withSeparator(accountName)
            } else accountName
            val filePath = StringUtils.concat(rootId, remoteUrl.rootName) + remoteUrl.path
            val path = GoodSyncLib.NormalizePath(filePath)
            val separator = File.separator
            // Collapses doubled separators left by the concatenation. For example, "acct//Music/x"
            // becomes "acct/Music/x".
            val normalizedPath = path.replace(separator + separator, separator)
            // The full mirrored path is built under the GoodSync URL and its parent is kept, so
            // the result is the folder that holds the file. The result is null when there is no
            // GoodSync URL.
            getGoodSyncUrl()?.createChild(normalizedPath)?.parentUrl
        } else currentCacheRoot
        cacheRootUrl = resolvedCacheRoot
        return resolvedCacheRoot
    }

    fun getGoodSyncUrl(): FsUrl? {
        val currentGoodSyncUrl = goodSyncUrl
        val resolvedGoodSyncUrl = if (currentGoodSyncUrl == null) {
            val externalMusicDirectory = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_MUSIC
            ).absolutePath
            val musicPartition = partitionManager.findPartition(externalMusicDirectory)
            val musicUrl = partitionManager.getUrl(externalMusicDirectory)?.createChild("GoodSync")
            // Null when the Music directory has no partition or the partition is unavailable,
            // which leaves caching without a root.
            if (musicPartition == null || !musicPartition.isAvailable) null else musicUrl
        } else currentGoodSyncUrl
        goodSyncUrl = resolvedGoodSyncUrl
        return resolvedGoodSyncUrl
    }

    suspend fun updateTracks(updatedTracks: List<AudioTrack>) {
        tracksMutex.withLock {
            // Replaces the whole list. The emitted list is a copy, so collectors do not see later
            // changes.
            tracks.clear()
            tracks.addAll(updatedTracks)
            tracksFlow.emit(tracks.toList())
        }
    }

    suspend fun updateTrack(updatedTrack: AudioTrack) {
        tracksMutex.withLock {
            // Tracks are matched by fullRemoteUrl. An update for a track not in the list is
            // dropped without emitting.
            val index = tracks.indexOfFirst { it.fullRemoteUrl == updatedTrack.fullRemoteUrl }
            if (index >= 0) {
                tracks[index] = updatedTrack
                tracksFlow.emit(tracks.toList())
            }
        }
    }

    fun updateCacheState() {
        // Order matters: any busy track yields Caching even if the rest are cached. Non-cacheable
        // tracks still count in the all-cached check, so one of them keeps the state at NotCached.
        allTracksCached = when {
            tracks.none { it.isCacheable } -> CacheState.NotCacheable
            tracks.any { it.isPending || it.isInProgress } -> CacheState.Caching
            tracks.all { it.isCached } -> CacheState.Cached
            else -> CacheState.NotCached
        }
    }

    fun findTrackIndex(uri: Uri): Int? {
        // Tries an exact uri match first, then compares the value from W1_2.f(uri) with each
        // track's fullRemoteUrl.
        tracks.firstOrNull { it.uri == uri }?.index?.let { return it }
        val remoteUrl = W1_2.f(uri)
        return tracks.firstOrNull { remoteUrl?.fullUrl == it.fullRemoteUrl }?.index
    }

    /**
     * Tries the list position first and accepts it only if that track's own index matches,
     * otherwise scans for the index.
     */
    fun getTrack(index: Int): AudioTrack? = tracks.getOrNull(index)?.takeIf { it.index == index }
        ?: tracks.firstOrNull { it.index == index }

    fun getTrack(index: Int, fullRemoteUrl: String): AudioTrack? =
        getTrack(index)?.takeIf { it.fullRemoteUrl == fullRemoteUrl }

    companion object {
        private fun FsUrl.toLocalFile(): File =
            File(fullUrl.substringAfter("file://"))
    }
}
