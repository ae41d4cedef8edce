/*
 * Declares the playback commands a player view sends on button presses.
 */
package com.evvitia.viewers.media

interface MediaPlayerController {
    fun play()
    fun previous()
    fun next()
    fun pause()
    fun seekTo(position: Int)
}
