/*
 * Holds the views of one audio track card, sets its inner RecyclerView up as a vertical list
 * backed by the track adapter, and animates the card in or out. animateReveal picks the start and
 * end scale and alpha, fixes the pivot, then posts a ViewFlipAnimation that also carries the
 * caller's action.
 */
package app.animation;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ClickListener;

import com.evvitia.viewers.media.audio.model.AudioPlaybackModel;

import functions.Function0;

import adapters.TrackListAdapter;

public final class AudioTrackViewHolder {
    public final ImageView artwork;
    public final View itemView;
    public final ProgressBar progress;
    public final int position;
    public final AudioPlaybackModel playlist;
    public final int size;
    public final RecyclerView recyclerView;
    public final TrackListAdapter trackAdapter;

    public AudioTrackViewHolder(View view, RecyclerView recyclerView, TrackListAdapter trackAdapter, ImageView imageView, View controls, ProgressBar progress, int position, int size, AudioPlaybackModel playlist) {
        this.itemView = view;
        this.recyclerView = recyclerView;
        this.trackAdapter = trackAdapter;
        this.artwork = imageView;
        this.progress = progress;
        this.position = position;
        this.size = size;
        this.playlist = playlist;
        view.getContext();
        // 1 is LinearLayoutManager.VERTICAL, and the false argument keeps items in normal order.
        int orientation = 1;
        LinearLayoutManager lm = new LinearLayoutManager(view.getContext(), orientation, false);
        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(trackAdapter);
        ClickListener trackClick = new ClickListener(19, this);
        controls.setOnClickListener(trackClick);
    }

    public final void animateReveal(boolean zoomIn, Function0 action) {
        float fromScale;
        float toScale;
        // Zooming in takes scale from 0 to 1 and alpha from 0.8 to 1; zooming out runs the
        // reverse, so alpha never drops below 0.8 while scale reaches 0.
        if (zoomIn) {
            fromScale = 0.0f;
            toScale = 1.0f;
        } else {
            fromScale = 1.0f;
            toScale = 0.0f;
        }
        float fromAlpha = zoomIn ? 0.8f : 1.0f;
        float toAlpha = zoomIn ? 1.0f : 0.8f;
        View v = this.itemView;
        // A pivot at the top centre makes the card grow from its top edge; a 300 px wide view
        // pivots at (150, 0).
        v.setPivotX(v.getWidth() / 2.0f);
        v.setPivotY(0.0f);
        ViewFlipAnimation flip = new ViewFlipAnimation(fromScale, toScale, fromAlpha, toAlpha, zoomIn, this, action);
        v.post(flip);
    }
}
