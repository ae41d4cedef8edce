/*
 * Base list adapter for playlist rows that diffs tracks and remembers the selected row; subclasses
 * supply view holders and binding.
 */
package com.evvitia.viewers.media.audio.screen

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evvitia.viewers.media.audio.model.AudioTrack

abstract class PlayListAdapter<ViewHolderType: RecyclerView.ViewHolder> : ListAdapter<AudioTrack, ViewHolderType>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AudioTrack>() {
            override fun areItemsTheSame(oldItem: AudioTrack, newItem: AudioTrack): Boolean {
                // Identity is the remote URL alone; contents compare every data-class field, so a
                // changed cover or cache flag rebinds the row.
                return oldItem.fullRemoteUrl == newItem.fullRemoteUrl
            }

            override fun areContentsTheSame(oldItem: AudioTrack, newItem: AudioTrack): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * -1 means no row is selected; the setter sends no notification, so callers refresh affected
     * rows themselves.
     */
    private var selectedPosition = -1

    fun getSelectedPosition(): Int = selectedPosition
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }
}
