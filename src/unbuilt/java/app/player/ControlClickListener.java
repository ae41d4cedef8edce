/*
 * Click handler shared by the four playback buttons and chosen by kind: 0 rewinds, 1
 * fast-forwards, 2 plays, and any other value pauses. Rewind and forward disable their own button
 * before sending the command. Play and pause post a focus move to the other button of the pair.
 */
package app.player;

import android.view.View;

public final class ControlClickListener implements View.OnClickListener {
    public final int kind;
    public final PlaybackControls controls;

    public ControlClickListener(PlaybackControls playbackControls, int kind) {
        this.kind = kind;
        this.controls = playbackControls;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PlaybackControls playbackControls = this.controls;
                // Nothing in this class enables the button again.
                playbackControls.rewindButton.setEnabled(false);
                playbackControls.mediaPlayerController.rewind();
                break;
            case 1:
                PlaybackControls playbackControls2 = this.controls;
                playbackControls2.forwardButton.setEnabled(false);
                playbackControls2.mediaPlayerController.fastForward();
                break;
            case 2:
                PlaybackControls playbackControls3 = this.controls;
                playbackControls3.mediaPlayerController.play();
                // Posting defers the request until this click has finished; FocusRunnable kind 3
                // focuses pauseButton.
                playbackControls3.pauseButton.post(new FocusRunnable(playbackControls3, 3));
                break;
            default:
                PlaybackControls playbackControls4 = this.controls;
                playbackControls4.mediaPlayerController.pause();
                playbackControls4.playButton.post(new FocusRunnable(playbackControls4, 2));
                break;
        }
    }
}
