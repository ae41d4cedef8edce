/*
 * Declares the view-side callbacks for hiding progress, accepting, dismissing and showing an
 * Effect as a message.
 */
package app.partition;

import app.effects.Effect;

public interface PartitionCallbacks {
   void hideProgress();

   void onAccept();

   void onDismiss();

   void showMessage(Effect effect);
}
