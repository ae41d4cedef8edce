/*
 * Wraps a libVLC MediaPlayer that plays either a content Uri through a file descriptor
 * (attachMedia) or a file addressed by an FsUrl through a media source handle (openFsUrl). It
 * publishes state, position and duration through a StateFlow. Calls such as pause, resume, stop,
 * openMediaSource and release are queued on a single-thread executor, so they run one at a time in
 * submission order. VLC events and a poll loop started by play feed updateState, which merges
 * changes with compare-and-set. currentSourceId and stoppedSourceId decide whether play resumes
 * the loaded media or reopens the source after stopPlayback, and release must be the last call.
 */
package com.evvitia.viewers.media;

import android.app.Application;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.evvitia.filesystems.connections.FsUrl;
import com.evvitia.filesystems.file.operations.FsFile;
import com.evvitia.filesystems.operations.FsOperationsApi;
import com.evvitia.filesystems.operations.OperationProgress;
import com.evvitia.filesystems.util.async.TaskScope;
import com.evvitia.filesystems.util.log.AppLogger;

import app.player.LockableMediaList;
import app.player.PlayerAction;
import app.player.PlayerCommand;
import app.player.PlaylistMedia;
import app.player.RememberedPosition;
import app.player.VoutCallback;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.util.VLCVideoLayout;

public final class FsMediaPlayer {
    /**
     * Video ordinal 0, audio ordinal 1: the ordinal picks the prefetch size in attachMedia.
     */
    public enum Type {
        Video,
        Audio
    }

    /**
     * Read at each media setup, so a changed preference applies to the next media.
     */
    public interface Config {
        int bufferingDurationMs();

        boolean enableHardwareDecoding();
    }

    /**
     * Poll interval for checkPlaybackPeriodically; because it is static, every instance shares it.
     */
    public static long checkIntervalMs = 400L;
    /**
     * Position to restore on the next play; play clears it every time but applies it only when its
     * sourceId equals currentSourceId.
     */
    public RememberedPosition pendingSeek;
    /**
     * play uses it to reopen a stopped source, and the EncounteredError message includes it.
     */
    public volatile Uri mediaUri;
    /**
     * When false, play on a Video player only sets playPending; when true, attachLayout reattaches
     * views after a delay.
     */
    public volatile boolean isForeground;
    public volatile boolean playPending;
    /**
     * Handle returned by mediaApi.initMediaSource; askCloseMedia clears it before closing, so it
     * closes each handle at most once.
     */
    public volatile Long mediaSourceHandle;
    public LockableMediaList mediaSource;
    public Uri sourceUri;
    public final FsOperationsApi operationsApi;
    public final FsMediaApi mediaApi;
    public final Application app;
    public final AppLogger logger;
    public final Config config;
    public final LibVLC vlc;
    public final Type type;
    public final String tag;
    /**
     * Single worker thread on which every action passed to submitTask runs, one after another.
     */
    public final ExecutorService executor;
    public final MediaPlayer player;
    public final AtomicInteger cachingIndex;
    public final AtomicInteger prefetchSizeIndex;
    /**
     * state exposes this same object as a read-only StateFlow; all writes go through updateState.
     */
    public final MutableStateFlow<Playback> stateFlow;
    public final StateFlow<Playback> state;
    public final TaskScope asyncExecutor;
    /**
     * When it equals stoppedSourceId, play reopens the source instead of resuming; both fields
     * start as empty strings and so start equal.
     */
    public volatile String currentSourceId;
    public volatile String stoppedSourceId;
    public String sourceId;
    /**
     * Descriptor that the media set by attachMedia reads from; it stays open until
     * closeMediaDescriptor runs.
     */
    private ParcelFileDescriptor mediaDescriptor;

    public FsMediaPlayer(FsOperationsApi operationsApi, FsMediaApi mediaApi, Application app, AppLogger logger, Config config,
            LibVLC vlc, Type type) {
        Intrinsics.checkNotNullParameter(operationsApi, "operationsApi");
        Intrinsics.checkNotNullParameter(mediaApi, "mediaApi");
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(vlc, "vlc");
        Intrinsics.checkNotNullParameter(type, "type");
        this.operationsApi = operationsApi;
        this.mediaApi = mediaApi;
        this.app = app;
        this.logger = logger;
        this.config = config;
        this.vlc = vlc;
        this.type = type;
        // For example, Type.Audio gives the log tag "FMP:Audio".
        tag = "FMP:" + type;
        executor = Executors.newSingleThreadExecutor();
        player = new MediaPlayer(vlc);
        cachingIndex = new AtomicInteger(-1);
        prefetchSizeIndex = new AtomicInteger(-1);
        // The state starts as PREPARING with position 0 and duration 0 until VLC events or polls
        // change it.
        stateFlow = StateFlowKt.MutableStateFlow(new Playback(Playback.State.PREPARING, 0L, 0L));
        state = stateFlow;
        asyncExecutor = new TaskScope();
        currentSourceId = "";
        stoppedSourceId = "";
        // From here on, VLC events for this player go to onPlayerEvent.
        player.setEventListener(this::onPlayerEvent);
        player.getVLCVout().addCallback(new VoutCallback(this));
        sourceId = "";
    }

    /**
     * size is a multiplier: 6 gives a prefetch buffer size of 6 * 1024 = 6144 and a read size of 6
     * * 0x100000 = 6291456.
     */
    public static void applyPrefetchBuffers(int size, Media media) {
        media.addOption(":prefetch-buffer-size=" + size * 1024);
        media.addOption(":prefetch-read-size=" + size * 0x100000);
    }

    // Each set bit in mask keeps the current value: 1 - state, 2 - position, 4 - duration
    public static void updateState(FsMediaPlayer mediaPlayer, Playback.State playbackState, Long position, Long duration, int mask) {
        // Example: mask 6 nulls position and duration so only the state changes; mask 5 changes
        // only the position, and mask 3 changes only the duration.
        if ((mask & 1) != 0) {
            playbackState = null;
        }
        if ((mask & 2) != 0) {
            position = null;
        }
        if ((mask & 4) != 0) {
            duration = null;
        }
        MutableStateFlow<Playback> stateFlow = mediaPlayer.stateFlow;
        Playback snapshot;
        Playback updated;
        // If another thread changes the flow between the read and the compareAndSet, the loop
        // rebuilds the update from the new value, so concurrent updates to different fields are
        // not lost.
        do {
            snapshot = stateFlow.getValue();
            updated = new Playback(playbackState == null ? snapshot.getState() : playbackState,
                    position != null ? position.longValue() : snapshot.getPosition(),
                    duration != null ? duration.longValue() : snapshot.getDuration());
        } while (!stateFlow.compareAndSet(snapshot, updated));
    }

    public final void configureMedia(Media media) {
        boolean hardwareDecoding = this.config.enableHardwareDecoding();
        media.setHWDecoderEnabled(hardwareDecoding, false);
        int bufferSizeSec = this.config.bufferingDurationMs();
        // The configured value is multiplied by 1000 and the same string goes to all four caching
        // options; for example, 3 becomes "3000".
        String s = String.valueOf(bufferSizeSec * 1000);
        media.addOption(":network-caching=" + s);
        media.addOption(":file-caching=" + s);
        media.addOption(":live-caching=" + s);
        media.addOption(":disc-caching=" + s);
    }

    public final void askCloseMedia() {
        Long handle = this.mediaSourceHandle;
        // A null or non-positive handle means there is nothing to close; clearing the field before
        // closing turns a second call into a no-op.
        if (handle != null && handle > 0L) {
            this.mediaSourceHandle = null;
            this.logger.debug(this.tag, "Ask closing media file: " + handle);
            this.mediaApi.closeMediaSource(handle);
        }
    }

    public final void onError(Throwable throwable) {
        String s = this.tag;
        this.logger.reportError(s, "Error", throwable);
        // stopPlayback publishes PAUSED first, and this update then overwrites it with ERROR while
        // mask 6 keeps position and duration.
        this.stopPlayback();
        FsMediaPlayer.updateState(this, Playback.State.ERROR, null, null, 6);
    }

    public final void attachMedia(Uri uri) {
        try {
            // The descriptor stays open after this method because the Media reads from it; it is
            // stored at the end and closed by the next attachMedia, openFsUrl or release.
            ParcelFileDescriptor descriptor = this.app.getContentResolver().openFileDescriptor(uri, "r");
            // If the resolver returns no descriptor, this check throws a NullPointerException.
            Intrinsics.checkNotNull(descriptor);
            FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
            LibVLC vlc = this.vlc;
            Media media = new Media(vlc, fileDescriptor);
            this.configureMedia(media);
            int ordinal = this.type.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                FsMediaPlayer.applyPrefetchBuffers(2, media);
            } else {
                FsMediaPlayer.applyPrefetchBuffers(6, media);
            }
            // setMedia runs before this reference is released and before the previous descriptor
            // is closed, so the player never points at media whose descriptor is already closed.
            this.player.setMedia(media);
            media.release();
            this.closeMediaDescriptor();
            this.mediaDescriptor = descriptor;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final void openMediaSource(String sourceId, Uri sourceUri, boolean autoPlay, boolean resume) {
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        Intrinsics.checkNotNullParameter(sourceUri, "sourceUri");
        String s1 = this.tag;
        this.logger.debug(s1, "openMediaSource: " + sourceUri.getPath());
        // An empty sourceId is ignored after it is logged.
        if (sourceId.length() == 0) {
            return;
        }
        // Progress is reset when starting fresh (autoPlay without resume) or when switching to
        // another source; otherwise the current position and duration are kept.
        if (autoPlay && !resume || !sourceId.equals(this.currentSourceId)) {
            this.resetPlayer();
        }
        this.sourceId = sourceId;
        this.sourceUri = sourceUri;
        // The open is queued, so it runs after every action already submitted.
        submitTask(new PlayerAction(this, autoPlay, 0));
    }

    public final void openFsUrl(FsUrl fsUrl) {
        OperationProgress operationProgress = new OperationProgress();
        // If resolving the file throws, no field of this player has changed yet.
        FsFile fsFile = this.operationsApi.resolveFile(fsUrl, operationProgress);
        LockableMediaList lockableMediaList = new LockableMediaList(this.vlc);
        long sizeBytes = fsFile.getSizeBytes();
        // The handle is stored so that askCloseMedia can close this source later.
        this.mediaSourceHandle = this.mediaApi.initMediaSource(lockableMediaList, fsUrl, sizeBytes);
        Media media = new PlaylistMedia(lockableMediaList, 0);
        this.configureMedia(media);
        // File type ordinal 1 gets prefetch size 2, ordinal 2 gets 6, and any other ordinal gets
        // no prefetch options.
        int ordinal = fsFile.getType().ordinal();
        if (ordinal != 1) {
            if (ordinal == 2) {
                FsMediaPlayer.applyPrefetchBuffers(6, media);
            }
        } else {
            FsMediaPlayer.applyPrefetchBuffers(2, media);
        }

        lockableMediaList.unlocked = true;
        this.player.setMedia(media);
        media.release();
        // A descriptor left from attachMedia is closed here, because this media is built from the
        // list and not from a descriptor.
        this.closeMediaDescriptor();
        lockableMediaList.release();
        this.mediaSource = lockableMediaList;
    }

    public final void resetPlayer() {
        String s = "Reset player " + this.type;
        this.logger.debug(this.tag, s);
        // Cancelling stops every poll loop; mask 1 keeps the state while position and duration
        // become 0.
        this.asyncExecutor.cancelAll();
        Long zero = 0L;
        FsMediaPlayer.updateState(this, null, zero, zero, 1);
    }

    public final void play(boolean resume) {
        // A Video player that is not in the foreground defers playing by setting playPending.
        if (this.type == Type.Video && !this.isForeground) {
            this.playPending = true;
            return;
        }
        // stopPlayback closed the media source, so play reopens it through openMediaSource with
        // autoPlay; because both ids start empty, an early call only clears the marker and
        // returns.
        if (Intrinsics.areEqual(this.stoppedSourceId, this.currentSourceId)) {
            this.stoppedSourceId = "";
            Uri uri = this.mediaUri;
            String s = this.currentSourceId;
            if (uri != null && s.length() > 0) {
                this.openMediaSource(s, uri, true, resume);
            }
            return;
        }
        // Mask 6 publishes PREPARING and keeps position and duration until VLC reports Playing.
        FsMediaPlayer.updateState(this, Playback.State.PREPARING, null, null, 6);
        this.player.play();
        String s1 = this.currentSourceId;
        // The pending seek is taken and cleared before it is checked, so a seek recorded for
        // another source is dropped.
        RememberedPosition rememberedPosition = this.pendingSeek;
        this.pendingSeek = null;
        if (rememberedPosition != null) {
            Playback playbackSnapshot = rememberedPosition.playback;
            if (Intrinsics.areEqual(rememberedPosition.sourceId, s1)) {
                long position = playbackSnapshot.getPosition();
                // The seek happens only while a current source is set; mask 5 updates only the
                // position, and mask 3 below updates only the duration.
                if (this.currentSourceId.length() != 0) {
                    this.player.setTime(position, false);
                    FsMediaPlayer.updateState(this, null, position, null, 5);
                }
                FsMediaPlayer.updateState(this, null, null, playbackSnapshot.getDuration(), 3);
            }
        }
        // Each call launches its own poll loop; resetPlayer and release cancel all of them through
        // cancelAll.
        this.asyncExecutor.launch(this::checkPlaybackPeriodically);
    }

    public final void scheduleStop(boolean z) {
        PlayerAction playerAction = new PlayerAction(this, z, 1);
        submitTask(playerAction);
    }

    public final void attachLayout(VLCVideoLayout layout) {
        // A null layout detaches the video output from any views.
        if (layout == null) {
            this.player.detachViews();
            return;
        }
        // In the foreground, views are detached now and reattached 1000 ms later, posted on the
        // layout's view.
        if (this.isForeground) {
            this.player.detachViews();
            layout.postDelayed(() -> this.player.attachViews(layout, null, false, false), 1000L);
            return;
        }
        this.player.attachViews(layout, null, false, false);
    }

    /**
     * Synchronized, so stops coming from the executor (onError, release) and from direct callers
     * do not interleave; recording stoppedSourceId makes the next play reopen the source, because
     * the source is closed here.
     */
    public final synchronized void stopPlayback() {
        this.logger.debug(this.tag, "Stop player " + this.type);
        this.stoppedSourceId = this.currentSourceId;
        this.askCloseMedia();
        this.player.stop();
        FsMediaPlayer.updateState(this, Playback.State.PAUSED, null, null, 6);
    }

    public final void togglePlayPause() {
        MutableStateFlow<Playback> stateFlow = this.stateFlow;
        // Outside PLAYING and PREPARING, scheduleStop(false) is queued; otherwise the same
        // PlayerCommand that pause() submits is queued.
        if (stateFlow.getValue().getState() != Playback.State.PLAYING
                && stateFlow.getValue().getState() != Playback.State.PREPARING) {
            this.scheduleStop(false);
            return;
        }
        submitTask(new PlayerCommand(this, 1));
    }

    /**
     * Actions run one at a time in submission order; a failing action goes to onError, which stops
     * playback and publishes ERROR.
     */
    public final void submitTask(Function0<?> action) {
        this.executor.execute(() -> {
            // Catching every Throwable keeps a failure inside this task and reports it through
            // onError.
            try {
                action.invoke();
            } catch (Throwable throwable) {
                onError(throwable);
            }
        });
    }

    /**
     * VLC reports state changes here: playing, paused or stopped, the end of the media, the media
     * length, and errors. Position updates come from the periodic check instead.
     */
    private void onPlayerEvent(MediaPlayer.Event event) {
        switch (event.type) {
            case MediaPlayer.Event.Playing:
                FsMediaPlayer.updateState(this, Playback.State.PLAYING, null, null, 6);
                break;
            // Paused and Stopped both publish PAUSED and keep position and duration.
            case MediaPlayer.Event.Paused:
            case MediaPlayer.Event.Stopped:
                FsMediaPlayer.updateState(this, Playback.State.PAUSED, null, null, 6);
                break;
            case MediaPlayer.Event.EndReached:
                // Mask 4 keeps the duration; the position moves to the end.
                FsMediaPlayer.updateState(this, Playback.State.PAUSED, this.stateFlow.getValue().getDuration(), null, 4);
                break;
            case MediaPlayer.Event.LengthChanged:
                // Mask 3 updates only the duration, setting it to the new length.
                FsMediaPlayer.updateState(this, null, null, event.getLengthChanged(), 3);
                break;
            case MediaPlayer.Event.EncounteredError:
                onError(new IllegalStateException("Cannot play " + this.mediaUri));
                break;
            default:
                break;
        }
    }

    /**
     * One poll every checkIntervalMs until resetPlayer cancels asyncExecutor; each poll runs on
     * executor (PlayerCommand 3).
     */
    private Object checkPlaybackPeriodically(Continuation<? super Unit> continuation) {
        // Thread.sleep blocks the thread running this loop, so cancellation is noticed only after
        // the current sleep; checks already queued on executor still run.
        while (JobKt.isActive(continuation.getContext())) {
            submitTask(new PlayerCommand(this, 3));
            try {
                Thread.sleep(checkIntervalMs);
            } catch (InterruptedException e) {
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public final void pause() {
        submitTask(new PlayerCommand(this, 1));
    }

    public final void resume() {
        submitTask(new PlayerAction(this, true, 1));
    }

    public final void stop() {
        submitTask(new PlayerCommand(this, 0));
    }

    /**
     * Stops and releases the VLC player after the actions already submitted, then calls
     * onReleased (the holder releases its LibVLC there).
     */
    public final void release(Function0<Unit> onReleased) {
        // Stopping first closes the media source and records stoppedSourceId; the poll loops are
        // then cancelled so no new checks are queued before the views are detached and the player
        // is released.
        submitTask(() -> {
            stopPlayback();
            this.asyncExecutor.cancelAll();
            this.player.detachViews();
            this.player.release();
            closeMediaDescriptor();
            onReleased.invoke();
            // Shutdown comes last so this task can finish; after it, the executor rejects later
            // submitTask calls.
            this.executor.shutdown();
            return Unit.INSTANCE;
        });
    }

    private void closeMediaDescriptor() {
        ParcelFileDescriptor descriptor = this.mediaDescriptor;
        // The field is cleared before closing, so a second call does nothing; an IOException from
        // close is ignored.
        this.mediaDescriptor = null;
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException ignored) {
            }
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
