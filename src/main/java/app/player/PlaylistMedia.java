/*
 * A libVLC Media built from the entry at an index of a media list, adding nothing.
 */
package app.player;

import org.videolan.libvlc.Media;
import org.videolan.libvlc.interfaces.IMediaList;

public final class PlaylistMedia extends Media {
    public PlaylistMedia(IMediaList iMediaList, int index) {
        super(iMediaList, index);
    }
}
