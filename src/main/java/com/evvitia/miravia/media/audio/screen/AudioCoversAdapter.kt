/*
 * Shows each audio track's cover image in a list, feeding AudioTrack items through AppListAdapter
 * with a DiffUtil callback. Each view holder inflates the cover layout through the adapter's
 * activity. It draws the track's bitmap, or a dark gradient when the track has none.
 */
package com.evvitia.miravia.media.audio.screen

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DiffUtil
import com.evvitia.filesystems.util.ui.list.AppListAdapter
import com.evvitia.filesystems.util.ui.list.AppViewHolder
import com.evvitia.miravia.R
import com.evvitia.miravia.databinding.VPlaylistCoverBinding
import com.evvitia.viewers.media.audio.model.AudioTrack

class AudioCoversAdapter(private val activity: AppCompatActivity) :
    AppListAdapter<AudioTrack, AudioCoversAdapter.ImageCoverViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageCoverViewHolder {
        return ImageCoverViewHolder(parent)
    }

    /**
     * Inner so that it can hand the adapter's activity to AppViewHolder along with the cover
     * layout.
     */
    inner class ImageCoverViewHolder(parent: ViewGroup) : AppViewHolder<AudioTrack>(
        activity, parent, R.layout.v_playlist_cover
    ) {

        private val binding = VPlaylistCoverBinding.bind(itemView)

        override fun bind(item: AudioTrack) {
            // A track without a cover gets the gradient drawable, which also replaces any bitmap
            // left in a recycled holder.
            if (item.coverImage != null) {
                binding.coverImage.setImageBitmap(item.coverImage)
            } else {
                binding.coverImage.setImageResource(R.drawable.bg_gradient_dark)
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AudioTrack>() {
            override fun areItemsTheSame(
                oldItem: AudioTrack,
                newItem: AudioTrack
            ): Boolean {
                // Identity is decided by reference equality of the cover bitmaps, so two tracks
                // count as the same item only when they hold the very same Bitmap object or both
                // have none.
                return oldItem.coverImage === newItem.coverImage
            }

            override fun areContentsTheSame(
                oldItem: AudioTrack,
                newItem: AudioTrack
            ): Boolean {
                // Contents match when the remote URLs are equal; DiffUtil asks this only for items
                // it has already judged to be the same.
                return oldItem.fullRemoteUrl == newItem.fullRemoteUrl
            }

        }
    }
}
