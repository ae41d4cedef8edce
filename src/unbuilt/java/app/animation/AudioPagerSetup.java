/*
 * Prepares a ViewPager2 for the audio player: it sets a default page transformer, replaces it with
 * a timed one when the device is in television mode, registers a page listener that reads this
 * object's currentPage and playbackModel, then attaches the adapter and the seek bar listener.
 */
package app.animation;

import android.app.UiModeManager;
import android.content.Context;

import androidx.viewpager2.widget.ViewPager2;

import app.diagnostics.PageTransformer;
import app.lazy.ReducedMotionPageTransformer;
import app.player.PlaybackControls;

import com.evvitia.viewers.media.audio.model.AudioPlaybackModel;

import java.util.ArrayList;

import adapters.PlayerPagerAdapter;

public final class AudioPagerSetup {
    public boolean autoPlay;
    public int currentPage;
    public final PlaybackControls controls;
    public final PlayerPagerAdapter adapter;
    public final AudioPlaybackModel playbackModel;
    public final ViewPager2 pager;

    public AudioPagerSetup(ViewPager2 viewPager2, PlayerPagerAdapter pagerAdapter, PlaybackControls playbackControls, AudioPlaybackModel playbackModel) {
        this.pager = viewPager2;
        this.adapter = pagerAdapter;
        this.controls = playbackControls;
        this.playbackModel = playbackModel;
        this.autoPlay = true;
        // The listener keeps a reference to this setup, so swipe direction is judged against
        // currentPage as it is stored here at selection time.
        AudioPageListener cb = new AudioPageListener(this);
        PageTransformer transformer = new PageTransformer(24);
        viewPager2.setPageTransformer(transformer);
        Context ctx = viewPager2.getContext();
        // A null context or a service of another type both leave the manager null, so the default
        // transformer stays.
        Object systemService = ctx != null ? ctx.getSystemService("uimode") : null;
        UiModeManager uiModeManager = systemService instanceof UiModeManager ? (UiModeManager)systemService : null;
        // Television UI mode gets a transformer timed to the medium animation duration
        if (uiModeManager != null && uiModeManager.getCurrentModeType() == 4) {
            // The medium animation time is an integer resource in milliseconds, widened to long
            // for the transformer.
            int duration = ctx.getResources().getInteger(android.R.integer.config_mediumAnimTime);
            ReducedMotionPageTransformer televisionTransformer = new ReducedMotionPageTransformer((long)duration);
            viewPager2.setPageTransformer(televisionTransformer);
        }
        viewPager2.bringToFront();
        ((ArrayList) viewPager2.t.b).add(cb);
        viewPager2.setAdapter(pagerAdapter);
        viewPager2.setFocusable(false);
        playbackControls.seekBar.setOnSeekBarChangeListener(playbackControls.seekBarListener);
    }
}
