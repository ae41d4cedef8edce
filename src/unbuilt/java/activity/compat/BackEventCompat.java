/*
 * Immutable snapshot of a platform BackEvent: the constructor reads touch position, progress and
 * swipe edge once through BackEventHelper, and toString prints all four.
 */
package activity.compat;

import T7.f_2;

import android.window.BackEvent;

import animation.BackEventHelper;

public final class BackEventCompat {
    /**
     * All four fields are final, so the values are fixed when the object is built.
     */
    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;

    public BackEventCompat(BackEvent backEvent) {
        f_2.e("backEvent", backEvent);
        float touchX = BackEventHelper.getTouchX(backEvent);
        float touchY = BackEventHelper.getTouchY(backEvent);
        float progress = BackEventHelper.getProgress(backEvent);
        int swipeEdge = BackEventHelper.getSwipeEdge(backEvent);
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
    }

    @Override
    public final String toString() {
        return "BackEventCompat{touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + '}';
    }
}
