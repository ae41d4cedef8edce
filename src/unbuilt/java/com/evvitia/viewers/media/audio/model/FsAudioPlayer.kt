package com.evvitia.viewers.media.audio.model

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import audio.AudioPlayerHolder
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.util.async.registerObserver
import com.evvitia.filesystems.util.lifecycle.launchIoJob
import com.evvitia.filesystems.util.lifecycle.mapLiveData
import com.evvitia.filesystems.util.lifecycle.switchMapLiveData
import com.evvitia.filesystems.util.lifecycle.toEventLiveData
import com.evvitia.viewers.media.FsMediaPlayer
import com.evvitia.viewers.media.Playback
import app.lifecycle.jobs.StateFlowDelegate
import logging.Logger
import app.player.PlayerController
import app.preferences.PreferenceHolder

class FsAudioPlayer(
    private val playerHolder: AudioPlayerHolder,
    private val preferences: Logger,
    private val repository: AudioTrackRepository,
    private val featureFlags: PreferenceHolder
) : PlayerController {
    val currentTrackHolder = StateFlowDelegate<AudioTrack?>(null)
    private var currentTrack by this.currentTrackHolder
    val currentTrackLiveData = currentTrackHolder.asLiveData().mapLiveData { it }

    val playbackState = playerHolder.playerFlow.asLiveData()
        .switchMap { player -> player?.state?.asLiveData() }
        .switchMapLiveData(::checkPlaybackStatus)

    var isFilteringEnabled = false

    /**
     * With filtering off every track is playable. With it on, cached tracks always pass, tracks on
     * a file system that is not offline capable fail, and the rest fail only when their url is in
     * the adapted root. A track with no file passes.
     */
    fun isPlayableTrack(track: AudioTrack): Boolean {
        return if (isFilteringEnabled) {
            if (track.isCached) return true
            val fsType = track.file?.fsType
            if (fsType != null && !fsType.isOfflineCapable) return false
            track.file?.url?.isInAdaptedRoot != true
        } else true
    }

    val trackList = repository.tracksFlow.asLiveData()
    val selectedTrack = repository.cacheStateHolder.asLiveData()

    val mutableTrackStatus = MutableLiveData<TrackStatus>()
    val trackStatus = mutableTrackStatus.toEventLiveData()

    val mutableTrackError = MutableLiveData<Pair<FsFile, Throwable>>()
    val trackError = mutableTrackError.toEventLiveData()

    override fun resumePlayback() {
        launchIoJob { mediaPlayer?.resume() }
    }

    override fun pausePlayback() {
        launchIoJob { mediaPlayer?.pause() }
    }

    override fun selectNextTrack() {
        launchIoJob {
            val tracks = repository.tracks
            // indexOf gives -1 when there is no current track or it has left the list, so
            // otherTracks(-1) yields every index from 0 and the search starts at the first track.
            otherTracks(tracks.indexOf(currentTrack))
                .map { tracks[it] }
                .firstOrNull(::isPlayableTrack)
                ?.let { selectTrack(it, false) }
        }
    }

    override fun selectPreviousTrack() {
        launchIoJob {
            val tracks = repository.tracks
            // Reversing the wrapped order makes the search start just before the current track.
            // For 5 tracks and index 2 the order is 1, 0, 4, 3.
            otherTracks(tracks.indexOf(currentTrack))
                .reversed()
                .map { tracks[it] }
                .firstOrNull(::isPlayableTrack)
                ?.let { selectTrack(it, false) }
        }
    }

    override fun seekTo(position: Int) {
        mediaPlayer?.prefetchSizeIndex?.set(position)
    }

    val playback: Playback?
        get() = mediaPlayer?.state?.value

    init {
        playerHolder.playerFlow.registerObserver {
            onAudioPlayerChanged(it)
        }

        repository.selectedTrackFlow.registerObserver {
            selectPrimaryTrackOnFirstLoad(it)
        }

        repository.tracksFlow.registerObserver {
            checkCurrentTrackOnListUpdates(it)
        }
    }

    val mediaPlayer: FsMediaPlayer?
        get() = playerHolder.currentPlayer() as FsMediaPlayer?

    // Indices of all tracks except [index], starting right after it and wrapping around.
    fun otherTracks(index: Int): List<Int> =
        (index + 1 until repository.tracks.size) + (0 until index)

    /**
     * This checks only that the cached current track is the media loaded in the player, not
     * whether it is actually playing.
     */
    val isCurrentTrackPlaying: Boolean
        get() {
            return currentTrack?.takeIf {
                it.isCached && mediaPlayer?.mediaUri == it.uri
            } != null
        }

    fun toggleTrackCached(track: AudioTrack) {
        // Stop before the cache state flips if the track is the one loaded in the player, or if it
        // is current and still preparing.
        if (track.isCached && track.trackId == currentTrack?.trackId && mediaPlayer?.mediaUri == track.uri) {
            stopPlayback()
        } else if (playback?.state == Playback.State.PREPARING) {
            if (track.trackId == currentTrack?.trackId) {
                stopPlayback()
            }
        }
        repository.toggleCachedState(track)
    }

    fun isDownloadable(track: AudioTrack): Boolean =
        track.canDownload && !track.isCached && featureFlags.isFeatureEnabled()

    fun loadTrackList(uri: Uri, fileAddPosition: ArrayList<AudioTrack>) {
        launchIoJob {
            repository.loadTrackInfo(
                uri = uri,
                fileAddPosition = fileAddPosition,
                onChanged = { files ->
                    registerFiles(files)
                    if (repository.tracks.isNotEmpty()) {
                        // The main track is chosen only when the loaded list is not empty.
                        selectMainTrack()
                    }
                },
                onError = ::reportTrackError
            )
        }
    }

    fun selectTrack(audioTrack: AudioTrack, pausePlayback: Boolean) {
        val current = currentTrack
        // This is true when moving from the cached copy of a track to its uncached version with
        // the same id.
        val sameTrack = !audioTrack.isCached && current != null && current.isCached &&
                audioTrack.trackId == current.trackId
        currentTrack = audioTrack
        val uri = audioTrack.uri
        // When pausing, the selection is only recorded. Nothing is reloaded if the player already
        // holds this uri.
        if (!pausePlayback && mediaPlayer?.mediaUri != uri) {
            launchIoJob { showTrack(audioTrack, uri, sameTrack) }
        }
    }

    fun onAudioServiceStarted() {
        launchIoJob { registerPlayer() }
        // This acquire is paired with the release in onAudioServiceDestroyed.
        playerHolder.acquire()
    }

    private fun stopPlayback() {
        launchIoJob { stopPlayer() }
    }

    fun onAudioServiceDestroyed() {
        playerHolder.release()
        launchIoJob { unregisterPlayer() }
    }

    fun onAudioPlayerScreenOpened() {
        launchIoJob { registerPlayer() }
        playerHolder.acquire()
    }

    fun onAudioPlayerScreenClosed() {
        playerHolder.release()
        launchIoJob { unregisterPlayer() }
    }

    fun togglePlayback() {
        launchIoJob { playbackChange() }
    }
}
