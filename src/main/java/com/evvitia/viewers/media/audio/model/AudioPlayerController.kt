/*
 * Audio variant of MediaPlayerController; it adds no members of its own.
 */
package com.evvitia.viewers.media.audio.model

import com.evvitia.viewers.media.MediaPlayerController

interface AudioPlayerController : MediaPlayerController
