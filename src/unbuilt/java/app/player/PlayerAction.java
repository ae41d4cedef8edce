package app.player;

import android.database.SQLException;
import android.net.Uri;

import kotlin.jvm.functions.Function0;
import app.meta.UnitValue;
import app.provider.FileProviderBase;
import kotlin.jvm.internal.Intrinsics;
import app.ui.menu.CompatHelpers;

import com.google.android.gms.internal.measurement.W1_2;
import com.evvitia.filesystems.connections.FsUrl;
import com.evvitia.viewers.media.FsMediaPlayer;
import com.evvitia.viewers.media.Playback$State;

import kotlin.Result;

/**
 * The type of $this_apply depends on kind. Kind 0 switches the FsMediaPlayer source, kind 1 calls
 * play, and other kinds report a connection-pool timeout.
 */
public final class PlayerAction implements Function0 {
    public final int kind;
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
                UnitValue unitValue = UnitValue.instance;
                String sourceId = fsMediaPlayer.sourceId;
                sourceUri = fsMediaPlayer.sourceUri;
                // The pending source is cleared before the check, so each request is consumed once
                // even when no switch happens.
                fsMediaPlayer.sourceId = "";
                fsMediaPlayer.sourceUri = null;
                // Only switch when forced or the source actually changed
                if ((force || !Intrinsics.areEqual(sourceId, fsMediaPlayer.currentSourceId)) && sourceId.length() > 0 && sourceUri != null) {
                    fsMediaPlayer.logger.log(fsMediaPlayer.tag, "changeMediaSource (start): " + sourceUri.getPath());
                    // The old playback is stopped before mediaUri and currentSourceId change.
                    fsMediaPlayer.stopPlayback();
                    fsMediaPlayer.mediaUri = sourceUri;
                    fsMediaPlayer.currentSourceId = sourceId;
                    fsMediaPlayer.stoppedSourceId = "";
                    FsMediaPlayer.updateState$default(fsMediaPlayer, Playback$State.PREPARING, null, null, 6);
                    Object result;
                    try {
                        String[] projection = FileProviderBase.DEFAULT_PROJECTION;
                        FsUrl fsUrl = W1_2.f(sourceUri);
                        // A URI that is not an FsUrl, or whose fs type reports b(), is attached
                        // directly. All others go through openFsUrl.
                        if (fsUrl == null || fsUrl.getFsType().b()) {
                            fsMediaPlayer.attachMedia(sourceUri);
                        } else {
                            fsMediaPlayer.openFsUrl(fsUrl);
                        }
                        result = unitValue;
                    } catch (Throwable th) {
                        // Any Throwable is captured as a failed Result and reported through
                        // onError2 instead of propagating.
                        result = kotlin.b_2.a(th);
                    }
                    Throwable error = Result.a(result);
                    if (error == null) {
                        // -1 clears the pending prefetch and caching indices, so positions from
                        // the previous source are not applied.
                        fsMediaPlayer.prefetchSizeIndex.set(-1);
                        fsMediaPlayer.cachingIndex.set(-1);
                        fsMediaPlayer.logger.log(fsMediaPlayer.tag, "changeMediaSource (success): " + sourceUri.getPath());
                        fsMediaPlayer.play(true);
                    } else {
                        fsMediaPlayer.onError2(error);
                    }
                }
                break;
            case 1:
                ((FsMediaPlayer) this.$this_apply).play(this.$require);
                break;
            default:
                androidx.room.coroutines.a_2 connectionPool = (androidx.room.coroutines.a_2) this.$this_apply;
                // A true $require names the reader pool in the message.
                String str = this.$require ? "reader" : "writer";
                StringBuilder sb = new StringBuilder();
                sb.append("Timed out attempting to acquire a " + str + " connection.");
                sb.append("\n\nWriter pool:\n");
                connectionPool.s.d(sb);
                sb.append("Reader pool:");
                sb.append('\n');
                connectionPool.r.d(sb);
                String string = sb.toString();
                try {
                    // The SQLException is only printed, so invoke still returns
                    // UnitValue.instance.
                    CompatHelpers.throwSqlError(5, string);
                    throw null;
                } catch (SQLException e) {
                    e.printStackTrace();
                    break;
                }
        }
        return UnitValue.instance;
    }
}
