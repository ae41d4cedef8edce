/*
 * Font-load callback that, unless cancelled is true, takes the logger's target as a b_2 and calls
 * h(false) when j accepts the typeface. On failure it tries the typeface given at construction
 * instead of a loaded one.
 */
package app.font;

import app.logging.Logger;

import android.graphics.Typeface;

public final class FontCallbackDelegate extends android.support.v4.media.session.a_2 {
   /**
    * Public and only read in this class; once true, both callbacks return without touching the
    * target.
    */
   public boolean cancelled;
   public final Typeface typeface;
   public final Logger logger;

   public FontCallbackDelegate(Logger logger, Typeface typeface) {
      this.logger = logger;
      this.typeface = typeface;
   }

   @Override
   public final void r(int reason) {
      if (!this.cancelled) {
         // The cast throws ClassCastException if the logger's target is not a b_2.
         com.google.android.material.internal.b_2 target = (com.google.android.material.internal.b_2)this.logger.target;
         if (target.j(this.typeface)) {
            target.h(false);
         }
      }

   }

   @Override
   public final void s(Typeface typeface, boolean synchronous) {
      if (!this.cancelled) {
         com.google.android.material.internal.b_2 target = (com.google.android.material.internal.b_2)this.logger.target;
         if (target.j(typeface)) {
            target.h(false);
         }
      }

   }
}
