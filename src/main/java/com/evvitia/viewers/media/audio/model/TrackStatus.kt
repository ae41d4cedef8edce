package com.evvitia.viewers.media.audio.model

import com.evvitia.viewers.media.Playback

/** The state FsAudioPlayer reports for its current track (written from its trackStatus). */
data class TrackStatus(val track: AudioTrack, val state: Playback.State)
