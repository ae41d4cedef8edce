/*
 * Packages FsMediaPlayer commands as Kotlin functions: kind 0 stops playback, 1 pauses and marks
 * the state PAUSED, 2 marks it PREPARING, and any other kind runs a position update. That update
 * first handles pending seek indexes. Only when none is pending and a source is loaded does it
 * copy the engine's current time into the playback state.
 */
package app.player;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import com.evvitia.viewers.media.FsMediaPlayer;
import com.evvitia.viewers.media.Playback;

public final class PlayerCommand implements Function0 {
    public final int kind;
    public final FsMediaPlayer player;

    public PlayerCommand(FsMediaPlayer fsMediaPlayer, int kind) {
        this.kind = kind;
        this.player = fsMediaPlayer;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.player.stopPlayback();
                break;
            case 1:
                FsMediaPlayer fsMediaPlayer = this.player;
                // Holding the player's monitor keeps the pause call and the PAUSED update together
                // against other code that locks the same player.
                synchronized (fsMediaPlayer) {
                    fsMediaPlayer.logger.debug(fsMediaPlayer.tag, "Pause player " + fsMediaPlayer.type);
                    fsMediaPlayer.player.pause();
                    FsMediaPlayer.updateState(fsMediaPlayer, Playback.State.PAUSED, null, null, 6);
                }
                break;
            case 2:
                FsMediaPlayer.updateState(this.player, Playback.State.PREPARING, null, null, 6);
                break;
            default:
                FsMediaPlayer fsMediaPlayer2 = this.player;
                Playback playbackSnapshot = fsMediaPlayer2.stateFlow.getValue();
                // A prefetch index is moved into cachingIndex on one run and acted on only on a
                // later run. For example, 42 here becomes cachingIndex 42, and the next run seeks
                // to 42.
                int andSet = fsMediaPlayer2.prefetchSizeIndex.getAndSet(-1);
                if (andSet != -1) {
                    fsMediaPlayer2.cachingIndex.set(andSet);
                } else {
                    int andSet2 = fsMediaPlayer2.cachingIndex.getAndSet(-1);
                    if (andSet2 != -1) {
                        fsMediaPlayer2.logger.debug(fsMediaPlayer2.tag, "setPlaybackPosition:" + andSet2 + "/" + playbackSnapshot.getDuration());
                        // The seek runs as a separate task through submitTask, not inline.
                        fsMediaPlayer2.submitTask(new SeekAction(fsMediaPlayer2, andSet2));
                    } else if (fsMediaPlayer2.currentSourceId.length() != 0) {
                        long time = fsMediaPlayer2.player.getTime();
                        // A time below the last recorded position or beyond the duration is
                        // ignored, so this path never moves the position backwards. In PREPARING
                        // only a positive time is taken, and in any state other than PREPARING or
                        // PLAYING nothing is updated.
                        if (time >= playbackSnapshot.getPosition() && time <= playbackSnapshot.getDuration()) {
                            Playback.State state = playbackSnapshot.getState();
                            if (state == Playback.State.PREPARING && time > 0) {
                                FsMediaPlayer.updateState(fsMediaPlayer2, null, time, null, 5);
                            } else if (state == Playback.State.PLAYING) {
                                FsMediaPlayer.updateState(fsMediaPlayer2, null, time, null, 5);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
