/*
 * Bridges FontLoadCallback results into the a_2 callback that TextAppearance.fetchFont was given.
 * It marks the appearance's font as loaded on both failure and success, so later calls stop trying
 * to load it.
 */
package app.font;

import app.compat.FontLoadCallback;

import android.graphics.Typeface;

public final class FontCallbackAdapter extends FontLoadCallback {
   public final TextAppearance textAppearance;
   public final android.support.v4.media.session.a_2 callback;

   public FontCallbackAdapter(TextAppearance textAppearance, android.support.v4.media.session.a_2 callback) {
      this.textAppearance = textAppearance;
      this.callback = callback;
   }

   @Override
   public final void onFailed(int reason) {
      // The failure reason is passed through as received, and font is left as it was, so any
      // fallback already set stays in use.
      this.textAppearance.fontLoaded = true;
      this.callback.r(reason);
   }

   @Override
   public final void onRetrieved(Typeface typeface) {
      TextAppearance appearance = this.textAppearance;
      // The retrieved typeface is re-created with textStyle and cached, so later loadTypeface
      // calls return it directly. The styled one is forwarded, flagged as not synchronous.
      appearance.font = Typeface.create(typeface, appearance.textStyle);
      appearance.fontLoaded = true;
      typeface = appearance.font;
      this.callback.s(typeface, false);
   }
}
