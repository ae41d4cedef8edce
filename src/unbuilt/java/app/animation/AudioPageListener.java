/*
 * Turns finger swipes on the pager into playback steps: a drag sets a flag, and the next page
 * selection compares its position with the owner's current page, fast-forwarding when it is higher
 * and rewinding when it is lower.
 */
package app.animation;

import com.evvitia.viewers.media.audio.model.AudioPlaybackModel;

import pager.PageChangeCallback;

public final class AudioPageListener extends PageChangeCallback {
    public boolean dragging;
    public final AudioPagerSetup owner;

    public AudioPageListener(AudioPagerSetup audioPagerSetup) {
        this.owner = audioPagerSetup;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // States other than 1 and 0 leave the flag as it was.
        if (state == 1) {
            this.dragging = true;
        } else if (state == 0) {
            this.dragging = false;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        if (this.dragging) {
            this.dragging = false;
            AudioPlaybackModel audioPlaybackModel = this.owner.playbackModel;
            int currentPage = this.owner.currentPage;
            if (position > currentPage) {
                audioPlaybackModel.fastForward();
            } else if (position < currentPage) {
                audioPlaybackModel.rewind();
            }
        }
    }
}
