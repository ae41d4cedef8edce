package com.evvitia.viewers.media.audio.model

import android.app.Application
import android.net.Uri
import android.provider.OpenableColumns
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.file.provider.FsFileProvider
import com.evvitia.filesystems.file.provider.FsFileUriProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The player's playlist as FsAudioPlayer reads it: the opened track, or the audio files of the list handed over
 * with it. Written from FsAudioPlayer's calls; AudioTrackRepository (caching remote tracks through transfers that
 * exist nowhere in the tree) is not in the build, so no track is cacheable here.
 */
class AudioTrackList(private val app: Application, private val uriProvider: FsFileUriProvider) {
    val tracksFlow = MutableStateFlow<List<AudioTrack>>(emptyList())
    val tracks: List<AudioTrack> get() = tracksFlow.value
    val selectedTrackFlow = MutableSharedFlow<Int>()
    val cacheStateHolder = MutableStateFlow(false)

    /** Index of the opened track in the last loaded list. */
    var mainTrackIndex = 0

    fun loadTrackInfo(uri: Uri, fileAddPosition: List<FsFile>?, onChanged: (List<AudioTrack>) -> Unit,
                      onError: (FsFile, Throwable) -> Unit) {
        val url = FsFileProvider.parseUrl(uri)
        val files = fileAddPosition.orEmpty().filter { it.type == FsFile.Type.Audio }
        val list = files.mapIndexed { i, file ->
            AudioTrack(songName = file.realName, fullRemoteUrl = file.url.fullUrl, uri = uriProvider.toUri(file.url),
                position = i, size = file.sizeBytes)
        }.ifEmpty { listOf(AudioTrack(songName = displayName(uri), fullRemoteUrl = url?.fullUrl ?: uri.toString(), uri = uri, position = 0)) }
        mainTrackIndex = list.indexOfFirst { it.fullRemoteUrl == url?.fullUrl }.coerceAtLeast(0)
        onChanged(list)
    }

    fun toggleCachedState(track: AudioTrack) {}

    private fun displayName(uri: Uri): String =
        app.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null }
            ?: uri.path.orEmpty().substringAfterLast('/')
}
