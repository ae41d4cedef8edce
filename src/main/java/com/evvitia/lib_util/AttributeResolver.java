/*
 * Resolves a theme attribute to a color int, following references: a literal color comes back from
 * value.data, a color resource is looked up by its id, and an attribute that does not resolve
 * yields white.
 */
package com.evvitia.lib_util;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.AttrRes;
import android.util.TypedValue;

public class AttributeResolver {

    public static int resolveColor(Context context, @AttrRes int attr) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)) {
            int colorRes = value.resourceId;
            if (colorRes == 0) {
                return value.data;
            }
            return context.getResources().getColor(colorRes);
        }
        return Color.WHITE;
    }
}
