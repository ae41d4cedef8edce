/*
 * Font-load callback that wraps another callback of the same type. When a typeface arrives, it
 * first applies it to the stored TextPaint through the TextAppearance, then forwards the event.
 * Failures are forwarded unchanged. TextAppearance.updateMeasureState creates one so that a paint
 * drawn with a fallback font receives the real one once it loads.
 */
package app.font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class FallbackFontCallback extends android.support.v4.media.session.a_2 {
   public final TextAppearance textAppearance;
   public final Context context;
   public final TextPaint paint;
   public final android.support.v4.media.session.a_2 callback;

   public FallbackFontCallback(TextAppearance textAppearance, Context context, TextPaint paint, android.support.v4.media.session.a_2 callback) {
      this.textAppearance = textAppearance;
      this.context = context;
      this.paint = paint;
      this.callback = callback;
   }

   @Override
   public final void r(int reason) {
      this.callback.r(reason);
   }

   @Override
   public final void s(Typeface typeface, boolean synchronous) {
      TextAppearance appearance = this.textAppearance;
      Context context = this.context;
      TextPaint paint = this.paint;
      // Applying before forwarding means the wrapped callback already sees the paint with the new
      // typeface, emulated style, size and letter spacing.
      appearance.applyToPaint(context, paint, typeface);
      this.callback.s(typeface, synchronous);
   }
}
