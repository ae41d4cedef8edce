/*
 * Tracks whether the player's video surfaces exist by toggling isForeground. When surfaces appear
 * while playPending is set, it clears the flag before calling scheduleStop(true), so that call
 * runs once per pending request.
 */
package app.player;

import com.evvitia.viewers.media.FsMediaPlayer;

import org.videolan.libvlc.interfaces.IVLCVout;

public final class VoutCallback implements IVLCVout.Callback {
    public final FsMediaPlayer player;

    public VoutCallback(FsMediaPlayer fsMediaPlayer) {
        this.player = fsMediaPlayer;
    }

    @Override
    public final void onSurfacesCreated(IVLCVout iVLCVout) {
        this.player.isForeground = true;
        FsMediaPlayer fsMediaPlayer = this.player;
        if (fsMediaPlayer.playPending) {
            fsMediaPlayer.playPending = false;
            fsMediaPlayer.scheduleStop(true);
        }
    }

    @Override
    public final void onSurfacesDestroyed(IVLCVout iVLCVout) {
        this.player.isForeground = false;
    }
}
