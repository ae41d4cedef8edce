/*
 * Declares a contract for showing or hiding an audio player view.
 */
package com.evvitia.viewers.media.audio.screen

interface AudioPlayerView {
    /**
     * The callback defaults to a no-op lambda, so callers may omit it.
     */
    fun setVisibility(visible: Boolean, callback: () -> Unit = {})
}
