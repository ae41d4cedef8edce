/*
 * Holds the shareable state of a drawable: a wrapped ConstantState, a tint list and mode, and its
 * own changing-configuration flags. newDrawable creates a d_2 whose u points back at this state
 * and passes it a fresh drawable from the wrapped state when one exists.
 */
package app.ui.tint;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import L.d_2;

public final class TintedDrawableState extends Drawable.ConstantState {
    public int changingConfigs;
    public Drawable.ConstantState wrappedState;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final int getChangingConfigurations() {
        int i = this.changingConfigs;
        Drawable.ConstantState constantState = this.wrappedState;
        // ORs its own flags with the wrapped state's, so 0x1 and 0x4 give 0x5; a null wrapped
        // state adds 0.
        return i | (constantState != null ? constantState.getChangingConfigurations() : 0);
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        return newDrawable(null);
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources resources) {
        d_2 drawable = new d_2();
        drawable.u = this;
        Drawable.ConstantState constantState = this.wrappedState;
        if (constantState != null) {
            drawable.h(constantState.newDrawable(resources));
        }
        d_2.a();
        return drawable;
    }
}
