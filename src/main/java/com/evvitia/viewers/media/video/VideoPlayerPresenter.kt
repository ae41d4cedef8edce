/*
 * Plays a folder's videos one at a time through a shared FsMediaPlayer and publishes the title and
 * navigation flags as LiveData. The playlist is read once, when the presenter is built, from the
 * list stored by setFileList, and keeps only Video files. Opening, next, previous and deletion all
 * end in switchVideo, which holds a mutex so that switches never interleave. Playback commands are
 * handed to the player's executor.
 */
package com.evvitia.viewers.media.video

import android.app.Application
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.player.PlayerController
import com.evvitia.filesystems.util.lifecycle.AppPresenter as BasePresenter
import com.evvitia.filesystems.file.provider.FsFileUriProvider as UriProvider
import com.evvitia.filesystems.file.provider.FsFileProvider
import com.evvitia.filesystems.util.lifecycle.LifecycleHolder as MultiTaskWorker
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.browser.FileBrowserList
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.viewers.media.FsMediaPlayer
import com.evvitia.viewers.media.MediaPlayerController
import com.evvitia.viewers.media.MediaPlayerHolder as MediaPlayerProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import org.videolan.libvlc.util.VLCVideoLayout

class VideoPlayerPresenter(
    lifecycle: MultiTaskWorker,
    private val application: Application,
    private val mediaHolder: MediaPlayerProvider,
    private val uriProvider: UriProvider
) : BasePresenter(lifecycle), PlayerController, MediaPlayerController {

    companion object {
        /** The browser's folder list at the tap; the playlist is its videos. */
        private var sharedFolderList: FileBrowserList? = null
        /**
         * Must be called before the presenter is constructed, because playlist copies the list
         * only once, at construction.
         */
        fun setFileList(folderList: FileBrowserList?) {
            sharedFolderList = folderList
        }
    }

    var started = false

    /**
     * The player obtained here is given back by release() through the same holder.
     */
    private val player = mediaHolder.acquire() as FsMediaPlayer

    val mediaLiveData = player.state.asLiveData()

    private val switchLock = Mutex()

    @Volatile
    private var currentUrl = ""

    @Volatile
    private var playlist: List<FsFile> = sharedFolderList?.items.orEmpty().map { it.file }.filter { it.type == FsFile.Type.Video }

    private val titleData = MutableLiveData<String>()
    val title: MutableLiveData<String> = titleData

    private val previousEnabled = MutableLiveData<Boolean>()
    val previousEnabled2: MutableLiveData<Boolean> = previousEnabled

    private val lastTrackFlag = MutableLiveData<Boolean>()
    val lastTrackFlag2: MutableLiveData<Boolean> = lastTrackFlag

    fun open(uri: Uri) = init(uri, null)

    /** The retained presenter keeps its source; the view attaches it again on start. */
    fun restore() {}

    fun release() = mediaHolder.release()

    /** The player draws into [layout] while the screen is in the foreground. */
    fun attach(layout: VLCVideoLayout?) {
        player.isForeground = layout != null
        player.attachLayout(layout)
    }

    override fun previous() = rewind()

    override fun next() = fastForward()

    private fun launchOnIo(holder: MultiTaskWorker, block: suspend CoroutineScope.() -> Unit) =
        holder.launch { withContext(Dispatchers.IO, block) }

    private fun launchTask(block: suspend CoroutineScope.() -> Unit) = launch(block)

    private fun Application.displayName(uri: Uri): String =
        contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null }.orEmpty()

    /**
     * Only the first call opens a source, and it opens it on the IO dispatcher.
     */
    fun init(uri: Uri, clickedUri: Uri?) {
        if (currentUrl.isNotEmpty()) {
            return
        }
        launchOnIo(lifecycleHolder) {
            switchVideo(uri = uri, url = null)
        }
    }

    /**
     * Returns -1 when the current source is not in the playlist, so fastForward then picks index 0
     * and rewind finds nothing.
     */
    private fun currentIndex(): Int {
        return playlist.indexOfFirst { mediaItem -> mediaItem.url.fullUrl == currentUrl }
    }

    /**
     * Prefers the provider's display name and otherwise uses the last path segment, so
     * "/videos/clip.mp4" gives "clip.mp4".
     */
    private fun updateTitle(uri: Uri, sourceUrl: String) {
        var result = application.displayName(uri)
        if (result.isEmpty().not()) {
            titleData.postValue(result)
            return
        }
        result = (uri.path ?: sourceUrl).substringAfterLast('/')
        titleData.postValue(result)
    }

    private suspend fun switchVideo(uri: Uri?, url: FsUrl?) {
        switchLock.lock()
        try {
            // Callers pass exactly one of uri or url, and the other is derived from it.
            val videoUrl = url ?: FsFileProvider.parseUrl(uri!!)
            val videoUri = uri ?: uriProvider.toUri(videoUrl!!)

            // Without an FsUrl, the uri string becomes the key compared with currentUrl.
            val targetSource = videoUrl?.fullUrl ?: videoUri.toString()
            val index = playlist.indexOfFirst { it.url.fullUrl == videoUrl?.fullUrl }
            // An unknown index of -1 gives false here, except when the playlist is empty, where
            // lastIndex is also -1 and the result is true.
            val last = index == playlist.lastIndex
            lastTrackFlag.postValue(last)
            previousEnabled.postValue(index < 1)
            updateTitle(videoUri, targetSource)
            // The title and flags are posted on every switch, but the player reopens only when the
            // source has changed.
            if (targetSource != currentUrl) {
                currentUrl = targetSource
                player.openMediaSource(targetSource, videoUri, false, false)
            }
        } finally {
            switchLock.unlock()
        }
    }

    override fun seekTo(position: Int) {
        player.executor.execute { player.player.setTime(position.toLong(), false) }
    }

    override fun play() {
        player.executor.execute { player.play(true) }
    }

    override fun pause() {
        player.pause()
    }

    override fun fastForward() {
        // The lock inside switchVideo makes rapid taps run their switches one after another.
        launchTask {
            val file = playlist.getOrNull(currentIndex() + 1) ?: return@launchTask
            switchVideo(uri = null, url = file.url)
        }
    }

    override fun rewind() {
        launchTask {
            val file = playlist.getOrNull(currentIndex() - 1) ?: return@launchTask
            switchVideo(uri = null, url = file.url)
        }
    }

    /**
     * Returns true when the player was closed or no other video could be chosen,
     * false when another video is being opened instead of the deleted one.
     */
    fun beforeVideoDeleted(file: FsFile): Boolean {
        // Files are matched by fullUrl, so the deleted file is recognised even when it is a
        // different FsFile instance.
        val remaining = playlist.filter { it.url.fullUrl != file.url.fullUrl }
        if (remaining.isEmpty()) {
            player.stop()
            player.executor.execute { player.play(false) }
            return true
        }
        val index = currentIndex()
        // The neighbour is chosen from the old list before it is replaced; if the current file is
        // last, getOrNull returns null and the first file is used.
        val nextFile = playlist.getOrNull(index + 1) ?: playlist.firstOrNull() ?: return true
        playlist = remaining
        // The new playlist is already in place when switchVideo computes the flags.
        launchOnIo(lifecycleHolder) {
            switchVideo(uri = null, url = nextFile.url)
        }
        return false
    }
}
