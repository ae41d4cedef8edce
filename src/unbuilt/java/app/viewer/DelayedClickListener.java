/*
 * Handles a retry click by disabling the holder's retry button and, 500 ms later, running
 * SwitchRunnable(14) with the screen and image; the button is not re-enabled here.
 */
package app.viewer;

import android.view.View;

import app.diagnostics.SwitchRunnable;
import app.viewer.image.ImageViewHolder;

import com.evvitia.viewers.image.screen.ImageViewerItemController;

public final class DelayedClickListener implements View.OnClickListener {

    public final ImageViewHolder button;
    public final ImageViewerItemController screen;
    public final FileImage image;

    public DelayedClickListener(ImageViewHolder button, ImageViewerItemController screen, FileImage image) {
        this.button = button;
        this.screen = screen;
        this.image = image;
    }

    @Override
    public final void onClick(View view) {
        ImageViewHolder holder = this.button;
        // Disabling first stops further taps from posting more delayed runs during the wait.
        holder.getBtRetry().setEnabled(false);
        holder.getBtRetry().postDelayed(new SwitchRunnable(14, this.screen, this.image), 500L);
    }
}
