/*
 * Turns a press in a dialog into a cache job for the tracks in the player's folder. The listener
 * is built with an AudioPlayer and a CacheState, and each click reads the player's repository and
 * launches the job that matches that state on the repository's scope. The dialog and the button
 * index passed to onClick are not used.
 */
package com.evvitia.viewers.media.audio.model;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;

public final class CacheActionClickListener implements DialogInterface.OnClickListener {
    public final AudioPlayer owner;
    /**
     * Fixed at construction, so the button pressed does not change which action runs.
     */
    public final AudioTrackRepository$CacheState cacheState;

    public CacheActionClickListener(AudioPlayer audioPlayer, AudioTrackRepository$CacheState audioTrackRepository$CacheState) {
        this.owner = audioPlayer;
        this.cacheState = audioTrackRepository$CacheState;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AudioPlayer audioPlayer = this.owner;
        AudioTrackRepository audioTrackRepository = audioPlayer.repository;
        AudioTrackRepository$CacheState audioTrackRepository$CacheState = this.cacheState;
        // A null cacheState throws here, before any job is launched.
        Intrinsics.checkNotNullParameter(audioTrackRepository$CacheState, "cacheState");
        // Branches on the CacheState ordinal: 1 caches all tracks in the folder, 2 cancels
        // caching, and 3 uncaches them. Any other ordinal does nothing.
        int ordinal = audioTrackRepository$CacheState.ordinal();
        if (ordinal == 1) {
            // onClick returns as soon as the job is launched and does not wait for it to finish.
            LifecycleUtilsKt.launchOnIo(audioTrackRepository.scope, new AudioTrackRepository$cacheAllTracksInFolder$1(audioTrackRepository, null));
        } else if (ordinal == 2) {
            LifecycleUtilsKt.launchOnIo(audioTrackRepository.scope, new AudioTrackRepository$cancelCachingAllTracks$1(audioTrackRepository, null));
        } else if (ordinal == 3) {
            // Playback of the current track is stopped before uncaching starts.
            if (audioPlayer.isCurrentTrackPlaying()) {
                audioPlayer.stopPlayback();
            }
            LifecycleUtilsKt.launchOnIo(audioTrackRepository.scope, new AudioTrackRepository$uncacheAllTracksInFolder$1(audioTrackRepository, null));
        }
    }
}
