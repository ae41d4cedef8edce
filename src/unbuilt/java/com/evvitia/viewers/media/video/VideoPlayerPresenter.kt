package com.evvitia.viewers.media.video

import activity.compat.BackPressCallback
import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.injection.Component
import app.player.MediaPlayerProvider
import app.player.PlayerController
import app.presenter.BasePresenter
import app.provider.UriProvider
import app.uris.displayName
import app.uris.fsUrl
import app.util2.MultiTaskWorker
import app.viewers.FileDeletePresenter
import app.viewers.FileSharePresenter
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.file.operations.actions.FileDownloadingPresenter
import com.evvitia.filesystems.file.operations.actions.SingleFileActionPresenter
import com.evvitia.filesystems.file.share.file.FileSharingPresenter
import com.evvitia.filesystems.util.lifecycle.launchOnIo
import com.evvitia.viewers.media.FsMediaPlayer
import com.evvitia.viewers.media.audio.model.AudioPlayer
import kotlinx.coroutines.sync.Mutex

class VideoPlayerPresenter(
    lifecycle: MultiTaskWorker,
    private val application: Application,
    private val mediaHolder: MediaPlayerProvider,
    private val audioPlayer: AudioPlayer,
    private val uriProvider: UriProvider,
    private val downloadingPresenter: FileDownloadingPresenter,
    private val deletingPresenter: FileDeletePresenter,
    private val sharingPresenter: FileSharingPresenter,
    private val savingPresenter: FileSharePresenter
) : BasePresenter(lifecycle), PlayerController {

    companion object {
        @JvmField
        var component: Component? = null
    }

    var started = false

    /**
     * Throws ClassCastException if the provider returns any player other than FsMediaPlayer.
     */
    private val player = mediaHolder.getPlayer() as FsMediaPlayer

    val mediaLiveData = player.state.asLiveData()

    private val switchLock = Mutex()

    @Volatile
    private var currentUrl = ""

    @Volatile
    private var playlist: List<FsFile> = emptyList()

    private val titleData = MutableLiveData<String>()
    val title: MutableLiveData<String> = titleData

    private val previousEnabled = MutableLiveData<Boolean>()
    val previousEnabled2: MutableLiveData<Boolean> = previousEnabled

    private val lastTrackFlag = MutableLiveData<Boolean>()
    val lastTrackFlag2: MutableLiveData<Boolean> = lastTrackFlag

    private val lazyCallback by lazy {
        // Starts enabled only while the audio player has back-stack entries. After each press it
        // re-checks, so it turns itself off once the stack is empty.
        object : BackPressCallback(audioPlayer.backStackCount > 0) {
            override fun handleOnBackPressed() {
                if (audioPlayer.backStackCount > 0) {
                    audioPlayer.onBackPressed()
                }
                isEnabled = audioPlayer.backStackCount > 0
            }
        }
    }

    fun init(uri: Uri, clickedUri: Uri?) {
        // A non-empty currentUrl means switchVideo already opened a source, so later calls change
        // nothing.
        if (currentUrl.isNotEmpty()) {
            return
        }
        // File actions target the clicked item when one is given, while playback starts from uri.
        val first = clickedUri ?: uri
        downloadingPresenter.onUriReceived(first)
        sharingPresenter.onUriSelected(first)
        deletingPresenter.setUri(first)
        savingPresenter.setUri(first)
        launchOnIo((lifecycle as MultiTaskWorker).scope) {
            switchVideo(uri = uri, url = null)
        }
    }

    private fun currentIndex(): Int {
        return playlist.indexOfFirst { mediaItem -> mediaItem.url.fullUrl == currentUrl }
    }

    private fun updateTitle(uri: Uri, sourceUrl: String) {
        var result = application.displayName(uri)
        if (result.isEmpty().not()) {
            titleData.k(result)
            return
        }
        result = FsUrl.nameFromPath(uri.path ?: sourceUrl)
        titleData.k(result)
    }

    private suspend fun switchVideo(uri: Uri?, url: FsUrl?) {
        // Serializes switches so overlapping next, previous and delete requests cannot interleave
        // their flag, title and open steps.
        switchLock.lock()
        try {
            // Exactly one of uri and url is expected. If both are null, this throws
            // NullPointerException.
            val videoUrl = url ?: uri!!.fsUrl
            val videoUri = uri ?: uriProvider.getUri(videoUrl!!)

            // Prefers the full filesystem URL and falls back to the uri string. This value is
            // compared against currentUrl.
            val targetSource = videoUrl?.fullUrl ?: videoUri.toString()
            val index = playlist.indexOfFirst { it.url.fullUrl == videoUrl?.fullUrl }
            // An item missing from the playlist gives index -1. That equals lastIndex only when
            // the playlist is empty.
            val last = index == playlist.lastIndex
            lastTrackFlag.k(last)
            previousEnabled.k(index < 1)
            updateTitle(videoUri, targetSource)
            // Re-selecting the same source refreshes the flags and title without calling
            // openMediaSource again.
            if (targetSource != currentUrl) {
                currentUrl = targetSource
                player.openMediaSource(targetSource, videoUri, false, false)
            }
        } finally {
            switchLock.unlock()
        }
    }

    override fun seekTo(position: Int) {
        player.seekPosition.set(position)
    }

    override fun play() {
        player.executor.execute { player.play(true) }
    }

    override fun pause() {
        player.play(false)
    }

    override fun fastForward() {
        launchTask {
            // When the current item is not in the playlist, currentIndex() is -1, so this picks
            // entry 0. In rewind the index is -2 and nothing happens.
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

    fun performOnCurrentFile(action: SingleFileActionPresenter) {
        val index = currentIndex()
        val file = playlist.getOrNull(index)
        if (file == null) {
            // An empty playlist is reported separately from a current item that cannot be found.
            if (playlist.isEmpty()) {
                action.onNoFiles()
                return
            }
            action.onFileNotFound(null)
            return
        }
        action.onFileReady(file)
    }

    /**
     * Returns true when the player was closed or no other video could be chosen,
     * false when another video is being opened instead of the deleted one.
     */
    fun beforeVideoDeleted(file: FsFile): Boolean {
        // Matching by full URL removes every entry with the deleted file's URL.
        val remaining = playlist.filter { it.url.fullUrl != file.url.fullUrl }
        if (remaining.isEmpty()) {
            player.stop()
            player.executor.execute { player.play(false) }
            return true
        }
        val index = currentIndex()
        // Picks from the old list the entry after the current one, wrapping to the first entry
        // when the current one is last.
        val nextFile = playlist.getOrNull(index + 1) ?: playlist.firstOrNull() ?: return true
        // Replaced before the switch runs, so the index and flags are computed against the
        // remaining list.
        playlist = remaining
        launchOnIo((lifecycle as MultiTaskWorker).scope) {
            switchVideo(uri = null, url = nextFile.url)
        }
        return false
    }
}
