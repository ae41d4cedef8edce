/*
 * Reference-counted holder that builds an FsMediaPlayer from injected collaborators on create and
 * tears it down on destroy. create asks libVlcProvider for the LibVLC instance at that moment, so
 * each new player gets whatever the provider returns then. Teardown is queued on the player's own
 * executor as a FileBrowserAction carrying a callback bound to this provider, and does not run on
 * the caller's thread.
 */
package app.player;

import android.app.Application;

import app.filebrowser.FileBrowserAction;
import app.filesystem2.FileOperations;
import app.lazy.RefCountedValue;
import app.logging.Logger;
import app.media.FileAccess;
import app.media.LibVlcProvider;
import app.threading.MainThreadPoster;

import com.evvitia.miravia.filesystems.accounts.edit.sftp.SwitchFunction0;
import com.evvitia.viewers.media.FsMediaPlayer;
import com.evvitia.viewers.media.FsMediaPlayer$Type;

import org.videolan.libvlc.LibVLC;

public abstract class MediaPlayerProvider extends RefCountedValue {
    public final Application application;
    public final FileAccess fileAccess;
    public final LibVlcProvider libVlcProvider;
    public final MainThreadPoster mainThreadPoster;
    public final FileOperations mediaRepository;
    public final Logger playbackStore;
    public final FsMediaPlayer$Type playerType;

    public MediaPlayerProvider(FileOperations fileOperations, FileAccess fileAccess, Logger logger, Application application, MainThreadPoster mainThreadPoster, LibVlcProvider libVlcProvider, FsMediaPlayer$Type fsMediaPlayer$Type) {
        this.mediaRepository = fileOperations;
        this.fileAccess = fileAccess;
        this.playbackStore = logger;
        this.application = application;
        this.mainThreadPoster = mainThreadPoster;
        this.libVlcProvider = libVlcProvider;
        this.playerType = fsMediaPlayer$Type;
    }

    @Override
    public final Object create() {
        // The cast requires libVlcProvider.get() to return a LibVLC; any other object throws
        // ClassCastException.
        return new FsMediaPlayer(this.mediaRepository, this.fileAccess, this.application, this.playbackStore, this.mainThreadPoster, (LibVLC) this.libVlcProvider.get(), this.playerType);
    }

    @Override
    public final void destroy(Object obj) {
        // destroy expects only objects produced by create, or the cast fails.
        FsMediaPlayer fsMediaPlayer = (FsMediaPlayer) obj;
        SwitchFunction0 callback = new SwitchFunction0(5, this);
        fsMediaPlayer.executor.execute(new FileBrowserAction(9, fsMediaPlayer, callback));
    }
}
