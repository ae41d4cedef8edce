/*
 * Holds the screen state that survives a configuration change: the shared audio player model and
 * the app preferences, both taken from the app's injector. Creating the view model initializes the
 * player and starts GsAudioPlayerService. init(uri) loads the track list once, using any playlist
 * that other code left in pendingPlaylist. When the view model is cleared, it tells the player
 * that the audio service is gone.
 */
package com.evvitia.miravia.media.audio.screen

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.di.AppContext
import com.evvitia.filesystems.util.lifecycle.launchOnIo
import com.evvitia.miravia.media.audio.GsAudioPlayerService
import com.evvitia.viewers.media.audio.model.FsAudioPlayer as AudioPlayerModel
import app.di.AppComponent
import com.evvitia.filesystems.file.browser.FileBrowserList
import com.evvitia.miravia.app.preferences.GsAppPreferences as AppPreferences
import com.evvitia.filesystems.util.lifecycle.AppViewModel as BaseViewModel

class AudioPlayerViewModel(application: Application) : BaseViewModel(application) {
    val player: AudioPlayerModel
    val preferences: AppPreferences
    var initialized = false

    init {
        // The cast throws ClassCastException if the injector is not an AppComponent.
        val appComponent = AppContext.injector as AppComponent
        player = appComponent.audioPlayerModelProvider.get()
        preferences = appComponent.appPreferencesProvider.get()
        player.initialize()
        // The service is started inside a coroutine from launchOnIo, tied to viewModelScope.
        viewModelScope.launchOnIo {
            val context: Context = application
            context.startService(Intent(context, GsAudioPlayerService::class.java))
        }
    }

    fun init(uri: Uri) {
        viewModelScope.launchOnIo {
            // The flag makes later calls do nothing. One example is a recreated activity calling
            // init again on the same view model.
            if (initialized) return@launchOnIo
            initialized = true
            // Use the pending playlist, if one was handed over
            val pending = pendingPlaylist
            // This stays null when nothing was handed over, and loadTrackList then receives null
            // for the external list.
            val externalUris = pending?.items?.map { item -> item.file }
            // The handed-over playlist is cleared, so a later player screen does not load it
            // again.
            pendingPlaylist = null
            player.loadTrackList(uri, externalUris)
        }
    }

    override fun onCleared() {
        super.onCleared()
        player.onAudioServiceDestroyed()
    }

    companion object {
        /** Playlist handed over before the player is opened; consumed once by [init]. */
        var pendingPlaylist: FileBrowserList? = null
    }
}
