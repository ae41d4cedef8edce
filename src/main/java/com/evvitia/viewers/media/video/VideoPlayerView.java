package com.evvitia.viewers.media.video;

import kotlin.jvm.internal.Intrinsics;

import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.lifecycle.LifecycleOwner;

import com.evvitia.viewers.media.MediaPlayerView;

import org.videolan.libvlc.util.VLCVideoLayout;

/**
 * Wires a MediaPlayerView to a VideoPlayerPresenter. It tints the controls and observes presenter
 * data bound to the activity's lifecycle.
 */
public final class VideoPlayerView {
    public final MediaPlayerView binding;
    public final VideoPlayerPresenter presenter;
    public final Holder host;
    public final LifecycleOwner activity;

    /** The screen around the player: its views, colours and system UI. */
    public interface Holder {
        View getControlsView();
        int getTextColor();
        int getAccentColor();
        VLCVideoLayout getVideoLayout();
        SeekBar getSeekBar();
        void showSystemUi();
        void showTitle(String title);
    }

    public VideoPlayerView(MediaPlayerView playbackControls, VideoPlayerPresenter videoPlayerPresenter, Holder gsVideoPlayerScreenView, LifecycleOwner gsVideoPlayerActivity) {
        Intrinsics.checkNotNullParameter(videoPlayerPresenter, "presenter");
        this.binding = playbackControls;
        this.presenter = videoPlayerPresenter;
        this.host = gsVideoPlayerScreenView;
        this.activity = gsVideoPlayerActivity;
        playbackControls.getSeekBar().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) presenter.seekTo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
        // The buttons use one colour and the two text labels the other.
        int color = gsVideoPlayerScreenView.getAccentColor();
        int color2 = gsVideoPlayerScreenView.getTextColor();
        playbackControls.setColors(color, color2);
        VideoPlayerPresenter videoPlayerPresenter2 = this.presenter;
        // Observers are tied to the activity, so they stop with its lifecycle.
        videoPlayerPresenter2.getMediaLiveData().observe(this.activity, playback -> {
            binding.update(playback);
            binding.getSeekBar().setMax((int) playback.getDuration());
            binding.getSeekBar().setProgress((int) playback.getPosition());
        });
        videoPlayerPresenter2.getTitle().observe(this.activity, host::showTitle);
        // previousEnabled2 is true on the first video, lastTrackFlag2 on the last one.
        videoPlayerPresenter2.getPreviousEnabled2().observe(this.activity, first -> binding.setPrevEnabled(!first));
        videoPlayerPresenter2.getLastTrackFlag2().observe(this.activity, last -> binding.setNextEnabled(!last));
    }

    /** In the foreground the player draws into the screen's video layout and plays. */
    public void onStart() {
        presenter.attach(host.getVideoLayout());
        presenter.play();
    }

    public void onStop() {
        presenter.pause();
        presenter.attach(null);
    }

    /** A key brings the controls back. */
    public void onKeyEvent(KeyEvent event) {
        host.showSystemUi();
    }

    public void onTouch() {
        host.showSystemUi();
    }
}
