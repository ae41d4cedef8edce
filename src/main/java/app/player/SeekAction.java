/*
 * Queued seek for an FsMediaPlayer. When a source is loaded, it sets the engine time to the stored
 * position and records that position in the playback state; with no current source it does
 * nothing.
 */
package app.player;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import com.evvitia.viewers.media.FsMediaPlayer;

public final class SeekAction implements Function0 {
    public final FsMediaPlayer player;
    public final long position;

    public SeekAction(FsMediaPlayer fsMediaPlayer, long position) {
        this.player = fsMediaPlayer;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        FsMediaPlayer fsMediaPlayer = this.player;
        long position = this.position;
        if (fsMediaPlayer.currentSourceId.length() != 0) {
            fsMediaPlayer.player.setTime(position, true);
            FsMediaPlayer.updateState(fsMediaPlayer, null, position, null, 5);
        }
        return Unit.INSTANCE;
    }
}
