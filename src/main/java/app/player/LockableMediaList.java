/*
 * Extends the libVLC MediaList so that isLocked returns true while the public unlocked field is
 * false; once a caller sets that field, the base class's own lock state is returned.
 */
package app.player;

import org.videolan.libvlc.MediaList;
import org.videolan.libvlc.interfaces.ILibVLC;

public final class LockableMediaList extends MediaList {
    public boolean unlocked;

    public LockableMediaList(ILibVLC iLibVLC) {
        super(iLibVLC);
    }

    // Reported as locked until explicitly unlocked
    @Override
    public final boolean isLocked() {
        if (this.unlocked) {
            return super.isLocked();
        }
        return true;
    }
}
