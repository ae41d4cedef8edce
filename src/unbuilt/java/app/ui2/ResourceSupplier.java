/*
 * Supplies one value per index for FastScroller. Indices 0 and 1 load the track and thumb
 * drawables, and 2 and 3 resolve two theme color attributes. Index 4 converts 8 dp to whole
 * pixels, and any other index converts 24 dp. Each value is computed from the host view's context
 * when a() runs.
 */
package app.ui2;

import app.compat.ParcelReader;

import app.math.Rounding;

import app.resources4.AttrIds;
import app.resources4.DrawableIds;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class ResourceSupplier implements S7.a_2 {
    public final FastScroller host;
    public final int index;

    public ResourceSupplier(FastScroller host, int index) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final Object a() {
        switch (this.index) {
            case 0:
                Drawable drawable = ParcelReader.getDrawable(this.host.getContext2(), DrawableIds.scrollbar_track);
                T7.f_2.b(drawable);
                return drawable;

            case 1:
                Drawable drawable2 = ParcelReader.getDrawable(this.host.getContext2(), DrawableIds.scrollbar_thumb);
                T7.f_2.b(drawable2);
                return drawable2;

            case 2:
                int newPrimary = AttrIds.newPrimary;
                Context context = this.host.getContext2();
                TypedValue typedValue = new TypedValue();
                context.getTheme().resolveAttribute(newPrimary, typedValue, true);
                // data is returned as the color int; resolveRefs true follows a color reference to
                // its final value.
                return typedValue.data;

            case 3:
                int newOnPrimaryVariant = AttrIds.newOnPrimaryVariant;
                Context context2 = this.host.getContext2();
                TypedValue typedValue2 = new TypedValue();
                context2.getTheme().resolveAttribute(newOnPrimaryVariant, typedValue2, true);
                return typedValue2.data;

            case 4:
                DisplayMetrics displayMetrics2 = this.host.getContext2().getResources().getDisplayMetrics();
                T7.f_2.d("getDisplayMetrics(...)", displayMetrics2);
                // Unit 1 is dip: at density 2.625, 8 dp gives 21.0 px, rounded to 21.
                return Rounding.roundToInt(TypedValue.applyDimension(1, 8, displayMetrics2));

            default:
                DisplayMetrics displayMetrics3 = this.host.getContext2().getResources().getDisplayMetrics();
                T7.f_2.d("getDisplayMetrics(...)", displayMetrics3);
                // Any index other than 0 to 4 lands here. For example, 24 dp at density 1.5 gives
                // 36 px.
                return Rounding.roundToInt(TypedValue.applyDimension(1, 24, displayMetrics3));
        }
    }
}
