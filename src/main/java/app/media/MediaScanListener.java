/*
 * Reacts to a finished media-scanner scan: onScanCompleted ignores the path and Uri the scanner
 * reports. It passes the stored path to the callback, then asks the owning MediaScanner to scan
 * that same path again through scanPaths.
 */
package app.media;

import kotlin.jvm.functions.Function1;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.evvitia.filesystems.util.android.MediaScanner;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Function1 callback;
    public final String path;
    public final MediaScanner owner;

    public MediaScanListener(Function1 callback, String path, MediaScanner mediaScanner) {
        this.callback = callback;
        this.path = path;
        this.owner = mediaScanner;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        this.callback.invoke(this.path);
        this.owner.scanPaths(new String[]{this.path});
    }
}
