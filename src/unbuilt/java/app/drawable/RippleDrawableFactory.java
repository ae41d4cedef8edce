/*
 * Builds a ripple drawable whose feedback area is an oval, inset by the given amount on every
 * side, tinted with the theme's colorControlHighlight attribute. createRipple only delegates to
 * buildRipple. When the attribute cannot be resolved, the color falls back to transparent.
 */
package app.drawable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;

import compat.FragmentPermissionHelper;

import res.Attrs;

import util.ParcelReader;

public abstract class RippleDrawableFactory {

    public static Drawable createRipple(Context context, int inset) {
        return RippleDrawableFactory.buildRipple(context, inset);
    }

    private static Drawable buildRipple(Context context, int inset) {

        GradientDrawable mask = new GradientDrawable();
        // Only the mask's shape matters here, since the ripple takes its visible color from
        // rippleColor.
        mask.setColor(Color.WHITE);
        mask.setShape(GradientDrawable.OVAL);

        InsetDrawable drawable = new InsetDrawable(mask, inset, inset, inset, inset);

        int colorControlHighlight = Attrs.colorControlHighlight;
        ColorStateList rippleColor = ColorStateList.valueOf(Color.TRANSPARENT);

        TypedValue outValue = ParcelReader.resolveAttribute(context, colorControlHighlight);
        if (outValue != null) {
            // A nonzero resourceId means the attribute points to a color resource, possibly a
            // state list; otherwise data holds the color value itself.
            rippleColor = outValue.resourceId != 0 ? FragmentPermissionHelper.getColorStateList(context, outValue.resourceId)
                    : ColorStateList.valueOf(outValue.data);
        }

        // fall back to a transparent ripple when the theme color could not be resolved
        if (rippleColor == null) {
            rippleColor = ColorStateList.valueOf(Color.TRANSPARENT);
        }

        // The content is null and the inset oval is the mask, so nothing is drawn at rest and the
        // ripple is clipped to the oval.
        return new RippleDrawable(rippleColor, null, drawable);
    }
}
