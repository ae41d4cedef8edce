/*
 * Shows the playlist as a vertical list and animates it in or out by fading and scaling its
 * wrapper together. Track changes move the adapter's selection and refresh the old and new rows.
 * Showing the list scrolls to the selected row once the fade ends, and the callback given to
 * setVisibility runs when the fade reaches its target value.
 */
package com.evvitia.viewers.media.audio.screen

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvitia.viewers.media.audio.model.AudioTrack

class PlayListView(private val playListWrapper: FrameLayout,
                   private val playlistView: RecyclerView,
                   private val adapter: PlayListAdapter<*>) : AudioPlayerView {

    init {
        playlistView.layoutManager = LinearLayoutManager(playListWrapper.context, RecyclerView.VERTICAL, false)
        playlistView.adapter = adapter
    }

    override fun setVisibility(visible: Boolean, onAnimationFinished: () -> Unit) {
        val alphaFrom = if (visible) 0f else 1f
        val scaleFrom = if (visible) 0.8f else 1f
        val alphaTo = if (visible) 1f else 0f
        val scaleTo = if (visible) 1f else 0.8f

        // Scaling pivots on the top centre, so the list shrinks toward its top edge.
        playListWrapper.pivotX = playListWrapper.width / 2f
        playListWrapper.pivotY = 0f

        // Started through post, so it runs after work already queued on the UI thread.
        playListWrapper.post {

            startAnimation(alphaFrom, alphaTo, scaleFrom, scaleTo, visible, onAnimationFinished)
        }
    }

    private fun startAnimation(alphaFrom: Float, alphaTo: Float, scaleFrom: Float, scaleTo: Float, visible: Boolean,
                               onAnimationFinished: () -> Unit) {
        val alphaAnimator = ValueAnimator.ofFloat(alphaFrom, alphaTo)
        alphaAnimator.addUpdateListener {
            // When showing, the wrapper is raised above its siblings on the frame whose value
            // still equals the start alpha.
            if ((it.animatedValue as Float) == alphaFrom && visible)
                playListWrapper.bringToFront()

            playListWrapper.alpha = it.animatedValue as Float

            // The end is detected by the value equalling alphaTo on the final frame, not by an end
            // listener.
            if ((it.animatedValue as Float) == alphaTo) {
                if (visible)
                    playlistView.scrollToPosition(adapter.getSelectedPosition())

                onAnimationFinished()
            }
        }

        val lp = ValueAnimator.ofFloat(scaleFrom, scaleTo)
        lp.addUpdateListener {
            playListWrapper.scaleY = it.animatedValue as Float
            playListWrapper.scaleX = it.animatedValue as Float
        }

        AnimatorSet().apply {
            playTogether(lp, alphaAnimator)
            // Both animators share this 100 ms duration, so the fade and the scale finish
            // together.
            duration = 100
            start()
        }
    }

    fun onCurrentTrackChanged(currentTrack: AudioTrack) {
        val position = currentTrack.position
        if (position < 0) return
        val prev = adapter.getSelectedPosition()
        adapter.setSelectedPosition(position)
        // Both rows are rebound so each reads the new selection; moving from 2 to 5 refreshes rows
        // 2 and 5.
        adapter.notifyItemChanged(prev)
        adapter.notifyItemChanged(position)
    }

    fun onTrackListChanged(trackList: List<AudioTrack>) {
        adapter.submitList(trackList)
    }
}
