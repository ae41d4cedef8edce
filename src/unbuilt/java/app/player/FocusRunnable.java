/*
 * Deferred actions on PlaybackControls chosen by kind: 0 focuses the seek bar, 1 shows the
 * progress bar, 2 focuses play, and any other value focuses pause.
 */
package app.player;

import app.ui.menu.CompatHelpers;

public final class FocusRunnable implements Runnable {
    public final int kind;
    public final PlaybackControls controls;

    public FocusRunnable(PlaybackControls playbackControls, int kind) {
        this.kind = kind;
        this.controls = playbackControls;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.controls.seekBar.requestFocus();
                break;
            case 1:
                // PlaybackControls posts this with a delay and removes it on a state change, so it
                // may never run.
                CompatHelpers.setVisible(this.controls.progressBar);
                break;
            case 2:
                this.controls.playButton.requestFocus();
                break;
            default:
                this.controls.pauseButton.requestFocus();
                break;
        }
    }
}
