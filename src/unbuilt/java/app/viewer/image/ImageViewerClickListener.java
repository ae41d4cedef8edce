/*
 * Handles clicks on the image viewer screen, with the action picked by the kind. Kind 0 forwards
 * to the activity's back-pressed dispatcher. Any other kind shows the system bars and schedules
 * them to hide again.
 */
package app.viewer.image;

import android.view.View;

import com.evvitia.miravia.ui.FullscreenBaseActivity;
import com.evvitia.miravia.viewers.image.GsImageViewerScreenView;

public final class ImageViewerClickListener implements View.OnClickListener {
   public final int kind;
   public final GsImageViewerScreenView viewer;

   public ImageViewerClickListener(GsImageViewerScreenView viewer, int kind) {
      this.kind = kind;
      this.viewer = viewer;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0:
            this.viewer.activity.getOnBackPressedDispatcher().d();
            return;
         default:
            // Reveal the system bars and hide them again after a delay.
            FullscreenBaseActivity activity = this.viewer.activity;
            activity.showSystemUI();
            activity.hideSystemUiDelayed();
            return;
      }
   }
}
