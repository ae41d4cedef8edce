/*
 * Wraps one of two FsMediaPlayer operations as a no-argument Kotlin function so that it can be
 * queued and run later. Kind 0 takes the player's pending sourceId and sourceUri. When they name a
 * new source, or force is set, it stops playback, records the source, enters PREPARING and opens
 * the media, then starts playback or reports the error. Every other kind calls play with the
 * stored flag.
 */
package app.player;

import android.net.Uri;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.evvitia.filesystems.connections.FsUrl;
import com.evvitia.filesystems.file.provider.FsFileProvider;
import com.evvitia.viewers.media.FsMediaPlayer;
import com.evvitia.viewers.media.Playback;

/**
 * Kind 0 switches the FsMediaPlayer source, kind 1 calls play.
 */
public final class PlayerAction implements Function0 {
    public final int kind;
    /**
     * For kind 0 this forces a switch even when the source id is unchanged; for other kinds it is
     * passed to play.
     */
    public final boolean $require;
    public final Object $this_apply;

    public PlayerAction(Object obj, boolean force, int kind) {
        this.kind = kind;
        this.$this_apply = obj;
        this.$require = force;
    }

    @Override
    public final Object invoke() {
        Uri sourceUri;
        switch (this.kind) {
            case 0:
                FsMediaPlayer fsMediaPlayer = (FsMediaPlayer) this.$this_apply;
                boolean force = this.$require;
                Unit unitValue = Unit.INSTANCE;
                String sourceId = fsMediaPlayer.sourceId;
                sourceUri = fsMediaPlayer.sourceUri;
                // The pending source is cleared before the checks. A second run with no new
                // request does nothing even when forced, because the empty id fails the length
                // test.
                fsMediaPlayer.sourceId = "";
                fsMediaPlayer.sourceUri = null;
                // Only switch when forced or the source actually changed
                if ((force || !Intrinsics.areEqual(sourceId, fsMediaPlayer.currentSourceId)) && sourceId.length() > 0 && sourceUri != null) {
                    fsMediaPlayer.logger.debug(fsMediaPlayer.tag, "changeMediaSource (start): " + sourceUri.getPath());
                    fsMediaPlayer.stopPlayback();
                    fsMediaPlayer.mediaUri = sourceUri;
                    fsMediaPlayer.currentSourceId = sourceId;
                    fsMediaPlayer.stoppedSourceId = "";
                    FsMediaPlayer.updateState(fsMediaPlayer, Playback.State.PREPARING, null, null, 6);
                    Throwable error = null;
                    try {
                        FsUrl fsUrl = FsFileProvider.Companion.parseUrl(sourceUri);
                        // A URI that is not an FsUrl, or a local one, is attached directly as a
                        // file descriptor. All others go through openFsUrl (the engine's source).
                        if (fsUrl == null || fsUrl.getFsType().isLocalFile()) {
                            fsMediaPlayer.attachMedia(sourceUri);
                        } else {
                            fsMediaPlayer.openFsUrl(fsUrl);
                        }
                    } catch (Throwable th) {
                        // Any Throwable is reported through onError instead of propagating.
                        error = th;
                    }
                    if (error == null) {
                        // Both indexes go back to -1, the value PlayerCommand's update treats as
                        // nothing pending, so a seek queued for the previous source is not applied
                        // to the new one.
                        fsMediaPlayer.prefetchSizeIndex.set(-1);
                        fsMediaPlayer.cachingIndex.set(-1);
                        fsMediaPlayer.logger.debug(fsMediaPlayer.tag, "changeMediaSource (success): " + sourceUri.getPath());
                        fsMediaPlayer.play(true);
                    } else {
                        fsMediaPlayer.onError(error);
                    }
                }
                break;
            // Any kind other than 0 lands here, including 1.
            default:
                ((FsMediaPlayer) this.$this_apply).play(this.$require);
                break;
        }
        return Unit.INSTANCE;
    }
}
