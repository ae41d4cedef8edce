/*
 * Keeps the audio player's current track and drives the shared media player from it. The track
 * list comes from the AudioTrackList repository, and three observers set up in init pick a first
 * track, refresh the current track when the list changes and reopen it on a newly created player.
 * selectTrack writes currentTrack at once and hands only the opening of media to launchIoJob, as
 * the other commands do with their player calls. Playback state flows from the player holder
 * through LiveData, and each emission also posts a TrackStatus for the current track. The service
 * and the screen each pair an acquire with a release on the holder.
 */
package com.evvitia.viewers.media.audio.model

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.evvitia.miravia.media.audio.AudioPlayerHolder
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.file.provider.FsFileProvider
import com.evvitia.filesystems.util.async.registerObserver
import com.evvitia.filesystems.util.lifecycle.launchIoJob
import com.evvitia.filesystems.util.lifecycle.switchMapLiveData
import com.evvitia.filesystems.util.lifecycle.toEventLiveData
import com.evvitia.viewers.media.FsMediaPlayer
import com.evvitia.viewers.media.Playback
import com.evvitia.filesystems.util.async.MutableFlow
import com.evvitia.filesystems.util.log.AppLogger as Logger

class FsAudioPlayer(
    private val playerHolder: AudioPlayerHolder,
    private val preferences: Logger,
    private val repository: AudioTrackList
) : AudioPlayerController {
    /**
     * Backs currentTrack through property delegation, and currentTrackLiveData exposes the same
     * value as LiveData.
     */
    val currentTrackHolder = MutableFlow<AudioTrack?>(null)
    private var currentTrack by this.currentTrackHolder
    val currentTrackLiveData = currentTrackHolder.asLiveData().map { it }

    /**
     * Follows whichever player the holder has now: when the holder swaps players, switchMap drops
     * the old player's state, and a null player emits nothing. Each state then passes through
     * checkPlaybackStatus.
     */
    val playbackState = playerHolder.getState().asLiveData()
        .switchMap { player -> player?.state?.asLiveData() }
        .switchMapLiveData(::checkPlaybackStatus)

    /**
     * When false, isPlayableTrack accepts every track.
     */
    var isFilteringEnabled = false

    fun isPlayableTrack(track: AudioTrack): Boolean {
        // With filtering on, a cached track always passes and a non-local URL fails. A local or
        // unparseable URL passes unless it lies in the adapted root. For example, if parseUrl
        // returns null, then null != true gives true.
        return if (isFilteringEnabled) {
            if (track.isCached) return true
            val url = FsFileProvider.parseUrl(track.uri)
            if (url != null && !url.fsType.isLocalFile) return false
            url?.isInAdaptedRoot() != true
        } else true
    }

    val trackList = repository.tracksFlow.asLiveData()
    val selectedTrack = repository.cacheStateHolder.asLiveData()

    val mutableTrackStatus = MutableLiveData<TrackStatus>()
    val trackStatus = mutableTrackStatus.toEventLiveData()

    val mutableTrackError = MutableLiveData<Pair<FsFile, Throwable>>()
    val trackError = mutableTrackError.toEventLiveData()

    fun resumePlayback() {
        launchIoJob { mediaPlayer?.resume() }
    }

    fun pausePlayback() {
        launchIoJob { mediaPlayer?.pause() }
    }

    fun selectNextTrack() {
        launchIoJob {
            val tracks = repository.tracks
            // indexOf gives -1 when there is no current track or the track has left the list, and
            // otherTracks(-1) then lists every index from 0. For 5 tracks and index 2 the
            // candidates are 3, 4, 0, 1. Unplayable tracks are skipped, and nothing happens when
            // none is left.
            otherTracks(tracks.indexOf(currentTrack))
                .map { tracks[it] }
                .firstOrNull(::isPlayableTrack)
                ?.let { selectTrack(it, false) }
        }
    }

    fun selectPreviousTrack() {
        launchIoJob {
            val tracks = repository.tracks
            // Walks the same candidates backwards: for 5 tracks and index 2 the order is 1, 0, 4,
            // 3.
            otherTracks(tracks.indexOf(currentTrack))
                .reversed()
                .map { tracks[it] }
                .firstOrNull(::isPlayableTrack)
                ?.let { selectTrack(it, false) }
        }
    }

    override fun seekTo(position: Int) {
        // Writes the position into the player's prefetchSizeIndex and does nothing while no player
        // exists.
        mediaPlayer?.prefetchSizeIndex?.set(position)
    }

    val playback: Playback?
        get() = mediaPlayer?.state?.value

    init {
        playerHolder.getState().registerObserver {
            onAudioPlayerChanged(it)
        }

        repository.selectedTrackFlow.registerObserver {
            selectPrimaryTrackOnFirstLoad(it)
        }

        repository.tracksFlow.registerObserver {
            checkCurrentTrackOnListUpdates(it)
        }
    }

    /**
     * Reads whatever the holder has now, so the value is null while no player is held.
     */
    val mediaPlayer: FsMediaPlayer?
        get() = playerHolder.instance as FsMediaPlayer?

    // Indices of all tracks except [index], starting right after it and wrapping around.
    fun otherTracks(index: Int): List<Int> =
        (index + 1 until repository.tracks.size) + (0 until index)

    /**
     * True only when the current track is cached and the player has exactly that track's uri
     * loaded.
     */
    val isCurrentTrackPlaying: Boolean
        get() {
            return currentTrack?.takeIf {
                it.isCached && mediaPlayer?.mediaUri == it.uri
            } != null
        }

    fun toggleTrackCached(track: AudioTrack) {
        // Stops playback first when the toggled track is the cached current track that the player
        // has loaded, or when the player is preparing a track with the same remote URL. The
        // repository toggle runs in every case.
        if (track.isCached && track.fullRemoteUrl == currentTrack?.fullRemoteUrl && mediaPlayer?.mediaUri == track.uri) {
            stopPlayback()
        } else if (playback?.state == Playback.State.PREPARING) {
            if (track.fullRemoteUrl == currentTrack?.fullRemoteUrl) {
                stopPlayback()
            }
        }
        repository.toggleCachedState(track)
    }

    /**
     * Only uncached tracks whose URL parses to a non-local file system qualify. An unparseable URL
     * gives null, which is not false, so such a track is not downloadable.
     */
    fun isDownloadable(track: AudioTrack): Boolean =
        !track.isCached && FsFileProvider.parseUrl(track.uri)?.fsType?.isLocalFile == false

    fun loadTrackList(uri: Uri, fileAddPosition: List<FsFile>?) {
        launchIoJob {
            // onChanged first publishes the loaded files to tracksFlow, which triggers
            // checkCurrentTrackOnListUpdates, and then selects the repository's main track when
            // the list is non-empty. Load failures go to reportTrackError.
            repository.loadTrackInfo(
                uri = uri,
                fileAddPosition = fileAddPosition,
                onChanged = { files ->
                    registerFiles(files)
                    if (repository.tracks.isNotEmpty()) {
                        selectMainTrack()
                    }
                },
                onError = ::reportTrackError
            )
        }
    }

    fun selectTrack(audioTrack: AudioTrack, pausePlayback: Boolean) {
        // sameTrack is true only when moving from a cached track to an uncached one with the same
        // remote URL, and it is passed on to openMediaSource. currentTrack changes even when
        // pausePlayback is true. The player reopens only when pausePlayback is false and its media
        // uri differs from the new one.
        val current = currentTrack
        val sameTrack = !audioTrack.isCached && current != null && current.isCached &&
                audioTrack.fullRemoteUrl == current.fullRemoteUrl
        currentTrack = audioTrack
        val uri = audioTrack.uri
        if (!pausePlayback && mediaPlayer?.mediaUri != uri) {
            launchIoJob { showTrack(audioTrack, uri, sameTrack) }
        }
    }

    /**
     * Each start acquires the holder once, and onAudioServiceDestroyed releases it. The screen
     * callbacks pair up the same way.
     */
    fun onAudioServiceStarted() {
        launchIoJob { registerPlayer() }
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

    // MediaPlayerController: the screen's buttons.
    override fun play() = resumePlayback()

    override fun pause() = pausePlayback()

    override fun next() = selectNextTrack()

    override fun previous() = selectPreviousTrack()

    // Written from the calls above (their bodies were not part of the restored file).
    fun initialize() = onAudioPlayerScreenOpened()

    private fun checkPlaybackStatus(playback: Playback): LiveData<Playback> {
        // Posts the current track with this state to trackStatus and passes the playback on
        // unchanged. Without a current track, only the playback passes through.
        currentTrack?.let { mutableTrackStatus.postValue(TrackStatus(it, playback.state)) }
        return MutableLiveData(playback)
    }

    /** A new player (after the last one was released) takes up the current track. */
    private fun onAudioPlayerChanged(player: FsMediaPlayer?) {
        // Runs directly in the holder's observer rather than in an IO job. Without a current track
        // or a player there is nothing to do, and a player already on the track's uri is not
        // reopened.
        val track = currentTrack ?: return
        if (player != null && player.mediaUri != track.uri) showTrack(track, track.uri, false)
    }

    private fun selectPrimaryTrackOnFirstLoad(index: Int) {
        // Only the first selection applies: once a current track exists, later selectedTrackFlow
        // values are ignored, and an out-of-range index selects nothing.
        if (currentTrack == null) repository.tracks.getOrNull(index)?.let { selectTrack(it, false) }
    }

    private fun checkCurrentTrackOnListUpdates(tracks: List<AudioTrack>) {
        val current = currentTrack ?: return
        // Swaps in the list's copy with the same remote URL so that fields such as isCached stay
        // current. If the track has left the list, the old object stays current.
        tracks.firstOrNull { it.fullRemoteUrl == current.fullRemoteUrl }?.let { currentTrack = it }
    }

    private fun registerFiles(files: List<AudioTrack>) {
        repository.tracksFlow.value = files
    }

    private fun selectMainTrack() {
        repository.tracks.getOrNull(repository.mainTrackIndex)?.let { selectTrack(it, false) }
    }

    private fun reportTrackError(file: FsFile, error: Throwable) {
        // Logs through the injected logger, then posts the failing file with its error for
        // trackError observers.
        preferences.reportError("AudioPlayer", "Track error", error)
        mutableTrackError.postValue(file to error)
    }

    private fun showTrack(audioTrack: AudioTrack, uri: Uri, sameTrack: Boolean) {
        mediaPlayer?.openMediaSource(audioTrack.fullRemoteUrl, uri, true, sameTrack)
    }

    private fun registerPlayer() {
        preferences.debug("AudioPlayer", "Player user added")
    }

    private fun unregisterPlayer() {
        preferences.debug("AudioPlayer", "Player user removed")
    }

    private fun stopPlayer() {
        mediaPlayer?.stop()
    }

    private fun playbackChange() {
        mediaPlayer?.togglePlayPause()
    }
}
