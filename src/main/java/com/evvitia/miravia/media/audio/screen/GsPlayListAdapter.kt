/*
 * Renders the playlist as rows of cover, song name and artist, and marks the row at the adapter's
 * selected position as the one playing. Each holder keeps the track it last bound and passes it to
 * the click callback given to the adapter. Because of this, bind must run before a click can be
 * handled.
 */
package com.evvitia.miravia.media.audio.screen

import android.graphics.Bitmap
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvitia.miravia.R
import com.evvitia.miravia.databinding.VPlaylistItemBinding
import com.evvitia.viewers.media.audio.model.AudioTrack
import com.evvitia.viewers.media.audio.screen.PlayListAdapter

class GsPlayListAdapter(private val onTrackClicked: (AudioTrack) -> Unit) :
    PlayListAdapter<GsPlayListAdapter.PlayListItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayListItemViewHolder {

        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.v_playlist_item, parent, false)
        // Every holder the adapter creates receives the same click callback instance.
        return PlayListItemViewHolder(view, onTrackClicked)
    }

    override fun onBindViewHolder(holder: PlayListItemViewHolder, position: Int) {
        // If getItem returns null, the holder is not rebound and keeps whatever it showed before.
        val track: AudioTrack? = getItem(position)
        if (track != null) {
            holder.bind(track, position == getSelectedPosition())
        }
    }

    class PlayListItemViewHolder(
        view: View,
        private val onTrackClicked: (AudioTrack) -> Unit
    ) : RecyclerView.ViewHolder(view) {
        /**
         * Set only in bind, so a click that arrives before the first bind would throw
         * UninitializedPropertyAccessException.
         */
        private lateinit var track: AudioTrack
        private val binding = VPlaylistItemBinding.bind(itemView)
        private val imageCover: ImageView
        private val songName: TextView
        private val artistName: TextView

        init {
            imageCover = binding.imageCover
            songName = binding.songName
            artistName = binding.artistName

            // The listener passes this holder rather than a position, so the reported track is the
            // one most recently bound here.
            view.setOnClickListener { v: View? -> onItemClick(this, v) }
        }

        private fun applyPlayingStyle(isPlaying: Boolean) {
            if (isPlaying) {
                songName.setTypeface(songName.typeface, Typeface.BOLD)
                artistName.setTypeface(artistName.typeface, Typeface.BOLD)
                // The playing row swaps its cover for an equalizer icon, centered without scaling
                // on its own background. The non-playing branch keeps the image that bind has just
                // set.
                imageCover.setImageResource(R.drawable.baseline_equalizer_white_18dp)
                imageCover.setBackgroundResource(R.drawable.bg_equalizer)
                imageCover.scaleType = ImageView.ScaleType.CENTER
            } else {
                // Passing a null typeface with NORMAL resets any bold left over from a previous
                // playing bind of this recycled holder.
                songName.setTypeface(null, Typeface.NORMAL)
                artistName.setTypeface(null, Typeface.NORMAL)
                imageCover.scaleType = ImageView.ScaleType.FIT_CENTER
            }
        }

        fun bind(track: AudioTrack, isPlaying: Boolean) {
            this.track = track
            songName.text = track.songName
            artistName.text = track.artistName
            val bitmap: Bitmap? = track.coverImage
            // The background is cleared first so that the equalizer background from an earlier
            // playing bind does not stay after recycling.
            imageCover.setBackgroundResource(android.R.color.transparent)
            if (bitmap != null) {
                imageCover.setImageBitmap(bitmap)
            } else {
                imageCover.setImageResource(R.drawable.bg_gradient_dark)
            }
            // Styling runs last because the playing branch overrides the image and background set
            // just above.
            applyPlayingStyle(isPlaying)
        }

        private fun onItemClick(holder: PlayListItemViewHolder, v: View?) {
            holder.onTrackClicked(holder.track)
        }
    }
}
