/*
 * Reads a text appearance style into fields once, in the constructor, then resolves a Typeface and
 * applies size, style, colours and shadow to a TextPaint. Font resolution happens in stages.
 * loadTypeface tries the font resource synchronously, createFallbackFont fills font from the
 * family name or the typeface index, and fetchFont starts an asynchronous load whose result
 * returns through FontCallbackAdapter. font and fontLoaded are mutable state shared by all of
 * these paths. Once fontLoaded is true, loadTypeface only returns the cached font.
 */
package app.font;

import app.compat.FontLoadCallback;
import app.compat.FontResourceLoader;

import app.material.AppContext;

import app.resources5.NavigationBinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

public final class TextAppearance {
   public final String fontFamily;
   /**
    * Zero means the style named no font resource; fetchFont then treats the font as final without
    * trying a load.
    */
   public final int fontResId;
   /**
    * Set once an attempt finishes, whether or not it succeeded, by loadTypeface, fetchFont or
    * FontCallbackAdapter.
    */
   public boolean fontLoaded = false;
   public Typeface font;
   public float textSize;
   public final ColorStateList shadowColor;
   public final float shadowDx;
   public final float shadowDy;
   public final float shadowRadius;
   public final int textStyle;
   public ColorStateList textColor;
   public final int typefaceIndex;
   public final float letterSpacing;
   /**
    * Letter spacing is applied only when the style sets it, so otherwise the paint keeps its
    * existing spacing.
    */
   public final boolean hasLetterSpacing;

   public TextAppearance(Context context, int styleResId) {
      TypedArray array = context.obtainStyledAttributes(styleResId, NavigationBinding.TextAppearance);
      this.textSize = array.getDimension(NavigationBinding.TextAppearance_android_textSize, 0.0F);
      this.textColor = AppContext.getColorStateList(context, array, NavigationBinding.TextAppearance_android_textColor);
      AppContext.getColorStateList(context, array, NavigationBinding.TextAppearance_android_textColorHint);
      AppContext.getColorStateList(context, array, NavigationBinding.TextAppearance_android_textColorLink);
      this.textStyle = array.getInt(NavigationBinding.TextAppearance_android_textStyle, 0);
      this.typefaceIndex = array.getInt(NavigationBinding.TextAppearance_android_typeface, 1);
      int fontIndex;
      // The app-namespace fontFamily takes precedence over android:fontFamily, and the chosen
      // index supplies both the resource id and the family string.
      if (array.hasValue(NavigationBinding.TextAppearance_fontFamily)) {
         fontIndex = NavigationBinding.TextAppearance_fontFamily;
      } else {
         fontIndex = NavigationBinding.TextAppearance_android_fontFamily;
      }

      this.fontResId = array.getResourceId(fontIndex, 0);
      this.fontFamily = array.getString(fontIndex);
      array.getBoolean(NavigationBinding.TextAppearance_textAllCaps, false);
      this.shadowColor = AppContext.getColorStateList(context, array, NavigationBinding.TextAppearance_android_shadowColor);
      this.shadowDx = array.getFloat(NavigationBinding.TextAppearance_android_shadowDx, 0.0F);
      this.shadowDy = array.getFloat(NavigationBinding.TextAppearance_android_shadowDy, 0.0F);
      this.shadowRadius = array.getFloat(NavigationBinding.TextAppearance_android_shadowRadius, 0.0F);
      // The array must not be read after recycle, so every value from it is copied into fields
      // first.
      array.recycle();
      TypedArray materialArray = context.obtainStyledAttributes(styleResId, NavigationBinding.MaterialTextAppearance);
      this.hasLetterSpacing = materialArray.hasValue(NavigationBinding.MaterialTextAppearance_android_letterSpacing);
      this.letterSpacing = materialArray.getFloat(NavigationBinding.MaterialTextAppearance_android_letterSpacing, 0.0F);
      materialArray.recycle();
   }

   /**
    * Only fills font when it is still null, first from the family name and then from
    * typefaceIndex. Afterwards font is never null, because both Typeface.create calls return a
    * typeface.
    */
   public final void createFallbackFont() {
      Typeface current = this.font;
      int style = this.textStyle;
      if (current == null) {
         String family = this.fontFamily;
         if (family != null) {
            this.font = Typeface.create(family, style);
         }
      }

      if (this.font == null) {
         // typeface index: 1 sans serif, 2 serif, 3 monospace, anything else the default
         int index = this.typefaceIndex;
         if (index != 1) {
            if (index != 2) {
               if (index != 3) {
                  this.font = Typeface.DEFAULT;
               } else {
                  this.font = Typeface.MONOSPACE;
               }
            } else {
               this.font = Typeface.SERIF;
            }
         } else {
            this.font = Typeface.SANS_SERIF;
         }

         // The built-in family is re-created with textStyle; for example, index 2 with style 1
         // yields a bold serif.
         this.font = Typeface.create(this.font, style);
      }

   }

   /**
    * Synchronous load. It skips restricted contexts, ignores missing or unsupported resources, and
    * only logs other errors. fontLoaded is set even after a failure, so the resource is never
    * retried.
    */
   public final Typeface loadTypeface(Context context) {
      if (this.fontLoaded) {
         return this.font;
      } else {
         if (!context.isRestricted()) {
            try {
               Typeface typeface = FontResourceLoader.getFont(context, this.fontResId);
               // Assigned before the null check, so a null result leaves font empty and
               // createFallbackFont picks a replacement.
               this.font = typeface;
               if (typeface != null) {
                  this.font = Typeface.create(typeface, this.textStyle);
               }
            } catch (UnsupportedOperationException ignored) {
            } catch (Resources.NotFoundException ignored) {
            } catch (Exception e) {
               Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
            }
         }

         this.createFallbackFont();
         this.fontLoaded = true;
         return this.font;
      }
   }

   public final void applyToPaint(Context context, TextPaint paint, Typeface typeface) {
      // A non-null result from q replaces the given typeface for this configuration; null keeps
      // the original.
      Typeface adjusted = com.bumptech.glide.c_2.q(context.getResources().getConfiguration(), typeface);
      if (adjusted != null) {
         typeface = adjusted;
      }

      paint.setTypeface(typeface);
      // Style bits that are requested but missing from the typeface are emulated. For example,
      // textStyle 3 on a style-0 typeface gives 3, so fake bold and a -0.25 skew are both set; on
      // a bold typeface (style 1) it gives 2, so only the skew is set.
      int missingStyle = ~typeface.getStyle() & this.textStyle;
      paint.setFakeBoldText((missingStyle & 1) != 0);
      paint.setTextSkewX((missingStyle & 2) != 0 ? -0.25F : 0.0F);
      paint.setTextSize(this.textSize);
      if (this.hasLetterSpacing) {
         paint.setLetterSpacing(this.letterSpacing);
      }

   }

   public final void fetchFont(Context context, android.support.v4.media.session.a_2 callback) {
      // When the resource is found, loadTypeface sets fontLoaded, so the callback below fires
      // synchronously; otherwise a fallback is put in place first.
      if (this.hasFontResource(context)) {
         this.loadTypeface(context);
      } else {
         this.createFallbackFont();
      }

      int resId = this.fontResId;
      if (resId == 0) {
         this.fontLoaded = true;
      }

      // Already resolved, either by loadTypeface or because there is no resource id, so the
      // callback gets the current font at once, flagged synchronous.
      if (this.fontLoaded) {
         callback.s(this.font, true);
      } else {
         try {
            FontLoadCallback adapter = new FontCallbackAdapter(this, callback);
            ThreadLocal cache = FontResourceLoader.typedValueCache;
            if (context.isRestricted()) {
               // A restricted context cannot load resources, so the adapter receives failure code
               // -4 instead of a load being started.
               adapter.postFailure(-4);
            } else {
               FontResourceLoader.loadFont(context, resId, new TypedValue(), 0, adapter, false, false);
            }
         } catch (Resources.NotFoundException e) {
            // Marking the font loaded on failure stops later retries. A missing resource reports
            // reason 1 and any other error reports -3, while the fallback font stays in place.
            this.fontLoaded = true;
            callback.r(1);
            return;
         } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
            this.fontLoaded = true;
            callback.r(-3);
         }

      }
   }

   /**
    * True only for a non-zero resource id in an unrestricted context whose loadFont call, with no
    * callback and the last flag true, yields a typeface.
    */
   public final boolean hasFontResource(Context context) {
      Typeface typeface = null;
      int resId = this.fontResId;
      if (resId != 0) {
         ThreadLocal cache = FontResourceLoader.typedValueCache;
         if (!context.isRestricted()) {
            typeface = FontResourceLoader.loadFont(context, resId, new TypedValue(), 0, null, false, true);
         }
      }

      return typeface != null;
   }

   public final void updateDrawState(Context context, TextPaint paint, android.support.v4.media.session.a_2 callback) {
      this.updateMeasureState(context, paint, callback);
      int color;
      ColorStateList colors = this.textColor;
      if (colors != null) {
         color = colors.getColorForState(paint.drawableState, colors.getDefaultColor());
      } else {
         // Without a text colour the paint gets 0xFF000000, opaque black; without a shadow colour
         // it gets 0, which is fully transparent.
         color = -16777216;
      }

      paint.setColor(color);
      colors = this.shadowColor;
      if (colors != null) {
         color = colors.getColorForState(paint.drawableState, colors.getDefaultColor());
      } else {
         color = 0;
      }

      // Colours are picked for the paint's current drawableState, falling back to each list's
      // default colour.
      paint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, color);
   }

   public final void updateMeasureState(Context context, TextPaint paint, android.support.v4.media.session.a_2 callback) {
      if (this.hasFontResource(context)) {
         // With the resource available, the real typeface is applied at once and callback is never
         // invoked.
         this.applyToPaint(context, paint, this.loadTypeface(context));
         return;
      }

      // apply a fallback font now and the real one once it has loaded
      this.createFallbackFont();
      this.applyToPaint(context, paint, this.font);
      // If fetchFont resolves immediately, FallbackFontCallback re-applies that font and notifies
      // callback before this call returns.
      this.fetchFont(context, new FallbackFontCallback(this, context, paint, callback));
   }
}
