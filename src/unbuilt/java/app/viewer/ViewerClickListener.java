/*
 * Forwards a view click to the click listener of the screen's view; index 1 and every other index
 * make the same call.
 */
package app.viewer;

import android.view.View;

import com.evvitia.viewers.image.screen.ImageViewerItemController;

public final class ViewerClickListener implements View.OnClickListener {

    public final ImageViewerItemController screen;
    public final int index;

    public ViewerClickListener(ImageViewerItemController screen, int index) {
        this.index = index;
        this.screen = screen;
    }

    /**
     * The screen's view and its listener are read at click time, not when this listener is built.
     */
    @Override
    public final void onClick(View view) {
        switch (index) {
            case 1:
                this.screen.view.clickListener.onClick();
                break;
            default:
                this.screen.view.clickListener.onClick();
                break;
        }
    }
}
