/*
 * Binds a set of playback views to a PlayerController and renders Playback snapshots into them.
 * The constructor wires the four buttons through ControlClickListener, shows play and hides pause,
 * disables and dims rewind and forward, and posts focus to the seek bar. updatePlayback always
 * refreshes the time labels and moves the seek bar only while autoUpdateSeekBar is set. On a state
 * change it swaps play and pause and shows or hides the loading indicator.
 */
package app.player;

import android.support.v4.media.session.a_2;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import app.listeners.SeekBarListener;
import kotlin.jvm.internal.Intrinsics;
import app.ui.menu.CompatHelpers;

import com.evvitia.viewers.media.Playback$State;

import kotlin.NoWhenBranchMatchedException;

public final class PlaybackControls {
    /**
     * While false, updatePlayback leaves both the seek bar and the stored playback unchanged.
     */
    public boolean autoUpdateSeekBar;
    public final TextView durationText;
    /**
     * One shared runnable that shows the progress bar. It is posted with a delay and removed in
     * every other state branch.
     */
    public final FocusRunnable hideControlsTask;
    public final ImageButton pauseButton;
    public final SeekBarListener seekBarListener;
    public final TextView positionText;
    public final ProgressBar progressBar;
    public PlaybackSnapshot playback;
    /**
     * Last state applied. It starts null, so the first snapshot always runs the state branch.
     */
    public Playback$State state;
    public final ImageButton rewindButton;
    public final ImageButton forwardButton;
    public final ImageButton playButton;
    public final SeekBar seekBar;
    public final PlayerController mediaPlayerController;

    public PlaybackControls(ImageButton imageButton, ImageButton imageButton2, ImageButton imageButton3, ImageButton imageButton4, TextView textView, TextView textView2, ProgressBar progressBar, SeekBar seekBar, PlayerController playerController) {
        Intrinsics.checkNotNullParameter(playerController, "mediaPlayerController");
        this.rewindButton = imageButton;
        this.forwardButton = imageButton2;
        this.pauseButton = imageButton3;
        this.playButton = imageButton4;
        this.durationText = textView;
        this.positionText = textView2;
        this.progressBar = progressBar;
        this.seekBar = seekBar;
        this.mediaPlayerController = playerController;
        this.autoUpdateSeekBar = true;
        this.seekBarListener = new SeekBarListener(1, this);
        imageButton.setOnClickListener(new ControlClickListener(this, 0));
        imageButton2.setOnClickListener(new ControlClickListener(this, 1));
        imageButton4.setOnClickListener(new ControlClickListener(this, 2));
        imageButton3.setOnClickListener(new ControlClickListener(this, 3));
        // 0 and 8 are View.VISIBLE and View.GONE.
        imageButton4.setVisibility(0);
        imageButton3.setVisibility(8);
        imageButton2.setEnabled(false);
        imageButton2.setAlpha(0.32f);
        imageButton.setEnabled(false);
        imageButton.setAlpha(0.32f);
        seekBar.post(new FocusRunnable(this, 0));
        this.hideControlsTask = new FocusRunnable(this, 1);
    }

    public final void updatePlayPauseButtons(boolean showPlay) {
        CompatHelpers.setVisibleIf(this.pauseButton, !showPlay);
        CompatHelpers.setVisibleIf(this.playButton, showPlay);
    }

    public final void updatePlayback(PlaybackSnapshot playbackSnapshot) {
        Intrinsics.checkNotNullParameter(playbackSnapshot, "playback");
        long position = playbackSnapshot.position;
        long duration = playbackSnapshot.duration;
        if (this.autoUpdateSeekBar) {
            this.playback = playbackSnapshot;
            ProgressBar seekBarView = this.seekBar;
            // Position and duration are narrowed to int, so values above Integer.MAX_VALUE wrap.
            seekBarView.setMax((int) duration);
            seekBarView.setProgress((int) position);
        }
        this.positionText.setText(a_2.k(position));
        // A duration of 0 or less shows an empty label rather than a zero time.
        String durationLabel = duration > 0 ? a_2.k(duration) : "";
        this.durationText.setText(durationLabel);
        Playback$State previousState = this.state;
        Playback$State newState = playbackSnapshot.state;
        // Snapshots in an unchanged state skip the button and indicator work, so a pending delayed
        // show is not posted again.
        if (previousState == newState) {
            return;
        }
        this.state = newState;
        int ordinal = newState.ordinal();
        Runnable runnable = this.hideControlsTask;
        ProgressBar progressBar2 = this.progressBar;
        // States are dispatched by ordinal. Ordinals 0 and 3 show pause, 2 shows play, and all
        // three cancel the pending show and hide the indicator. Ordinal 1 shows play and schedules
        // the indicator, and any other ordinal throws.
        if (ordinal == 0) {
            updatePlayPauseButtons(false);
            progressBar2.removeCallbacks(runnable);
            CompatHelpers.setInvisible(progressBar2);
            return;
        }
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    throw new NoWhenBranchMatchedException();
                }
                updatePlayPauseButtons(false);
                progressBar2.removeCallbacks(runnable);
                CompatHelpers.setInvisible(progressBar2);
                return;
            }
            updatePlayPauseButtons(true);
            progressBar2.removeCallbacks(runnable);
            CompatHelpers.setInvisible(progressBar2);
            return;
        }
        // Show the progress indicator only if this state lasts longer than a second
        updatePlayPauseButtons(true);
        // Removal in the other branches needs this same runnable instance, which is why it is kept
        // in a field.
        progressBar2.postDelayed(runnable, 1000L);
    }
}
