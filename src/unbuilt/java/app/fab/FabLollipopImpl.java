/*
 * Floating action button behaviour for API 21 and later, built on FabImpl's shared fields.
 * createBackground builds the drawable stack: a tinted shape with an optional gradient stroke
 * under it, all wrapped in a ripple. Elevation is handled two ways. On API 21, onStateChanged sets
 * elevation and translation Z directly from the button's state; on later versions,
 * onElevationsChanged installs a StateListAnimator. Padding for small buttons comes from
 * getPadding and shouldAddPadding, which test the same conditions.
 */
package app.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import content.FragmentPermissionHelper;
import design.ColorIds;
import drawable.OpenFileAction;
import app.heartbeat.HeartBeatStore;
import shape.ShapeBackgroundDrawable;

public final class FabLollipopImpl extends FabImpl {
    /**
     * The animator this class last installed. onElevationsChanged compares it by identity to tell
     * it apart from one set elsewhere.
     */
    public StateListAnimator stateListAnimator;

    @Override
    public final float getElevation() {
        return this.view.getElevation();
    }

    @Override
    public final void getPadding(Rect rect) {
        // When the button's B flag is set, FabImpl's padding is used unchanged.
        if (((FloatingActionButton) this.delegate.view).B) {
            super.getPadding(rect);
        } else if (this.paddingEnabled && this.view.getSizeDimension() < this.minTouchTargetSize) {
            // Half the shortfall goes on each side so the touch target reaches the minimum. For
            // example, size 40 with minimum 48 gives 4 on every side, and an odd shortfall of 7
            // rounds down to 3.
            int feedMinus = (this.minTouchTargetSize - this.view.getSizeDimension()) / 2;
            rect.set(feedMinus, feedMinus, feedMinus, feedMinus);
        } else {
            rect.set(0, 0, 0, 0);
        }
    }

    @Override
    public final void createBackground(ColorStateList colorStateList, PorterDuff.Mode mode, ColorStateList colorStateList2, int borderWidth) {
        // A new shape drawable is built on every call, so tint and tint mode are applied afresh,
        // and a null mode leaves the drawable's default in place.
        this.shapeDrawable = new ContentBinding(this.shapeAppearance);
        this.shapeDrawable.setTintList(colorStateList);
        if (mode != null) {
            this.shapeDrawable.setTintMode(mode);
        }
        ShapeBackgroundDrawable shapeBackground = this.shapeDrawable;
        FloatingActionButton floatingActionButton = this.view;
        shapeBackground.attachContext(floatingActionButton.getContext());
        Drawable drawable;
        // A border width of 0 or less skips the stroke layer entirely and leaves borderDrawable
        // null.
        if (borderWidth > 0) {
            Context context = floatingActionButton.getContext();
            StrokeDrawable strokeDrawable = new StrokeDrawable(this.shapeAppearance);
            int color = FragmentPermissionHelper.getColor(context, ColorIds.design_fab_stroke_top_outer_color);
            int color2 = FragmentPermissionHelper.getColor(context, ColorIds.design_fab_stroke_top_inner_color);
            int color3 = FragmentPermissionHelper.getColor(context, ColorIds.design_fab_stroke_end_inner_color);
            int color4 = FragmentPermissionHelper.getColor(context, ColorIds.design_fab_stroke_end_outer_color);
            strokeDrawable.outerTopColor = color;
            strokeDrawable.innerTopColor = color2;
            strokeDrawable.innerEndColor = color3;
            strokeDrawable.outerEndColor = color4;
            if (strokeDrawable.strokeWidth != borderWidth) {
                strokeDrawable.strokeWidth = borderWidth;
                // The paint width is the border scaled by 1.3333, so a border of 3 gives a stroke
                // of about 4.0.
                strokeDrawable.paint.setStrokeWidth(borderWidth * 1.3333f);
                strokeDrawable.dirty = true;
                strokeDrawable.invalidateSelf();
            }
            if (colorStateList != null) {
                // The current color is resolved for the drawable's present state and falls back to
                // the previous color when the list has no match.
                strokeDrawable.currentColor = colorStateList.getColorForState(strokeDrawable.getState(), strokeDrawable.currentColor);
            }
            strokeDrawable.colorStateList = colorStateList;
            strokeDrawable.dirty = true;
            strokeDrawable.invalidateSelf();
            this.borderDrawable = strokeDrawable;
            // LayerDrawable draws in array order, so the stroke is drawn first and the shape on
            // top of it.
            drawable = new LayerDrawable(new Drawable[]{this.borderDrawable, this.shapeDrawable});
        } else {
            this.borderDrawable = null;
            drawable = this.shapeDrawable;
        }
        // The ripple wraps either the layered pair or the bare shape, with no mask layer, and also
        // becomes the content drawable.
        this.rippleDrawable = new RippleDrawable(OpenFileAction.sanitizeRippleColor(colorStateList2), drawable, null);
        this.contentDrawable = this.rippleDrawable;
    }

    @Override
    public final void onCompatShadowChanged() {
    }

    @Override
    public final void onDetachedFromWindow() {
    }

    @Override
    public final void onPaddingChanged() {
        updatePadding();
    }

    @Override
    public final void onStateChanged(int[] stateSet) {
        // Lollipop (API 21) has no state list animator support here, so elevation is applied directly.
        if (Build.VERSION.SDK_INT == 21) {
            FloatingActionButton floatingActionButton = this.view;
            if (floatingActionButton.isEnabled()) {
                // While enabled, pressed takes priority over focus or hover, and with none of
                // these the extra Z returns to 0.
                floatingActionButton.setElevation(this.elevation);
                if (floatingActionButton.isPressed()) {
                    floatingActionButton.setTranslationZ(this.pressedTranslationZ);
                } else if (floatingActionButton.isFocused() || floatingActionButton.isHovered()) {
                    floatingActionButton.setTranslationZ(this.focusedTranslationZ);
                } else {
                    floatingActionButton.setTranslationZ(0.0f);
                }
            } else {
                // A disabled button loses all lift.
                floatingActionButton.setElevation(0.0f);
                floatingActionButton.setTranslationZ(0.0f);
            }
        }
    }

    @Override
    public final void onElevationsChanged(float f, float f2, float f3) {
        int sdkInt = Build.VERSION.SDK_INT;
        FloatingActionButton floatingActionButton = this.view;
        // On API 21 only the drawable state is refreshed; no animator is built there.
        if (sdkInt == 21) {
            floatingActionButton.refreshDrawableState();
        } else {
            StateListAnimator stateListAnimator = floatingActionButton.getStateListAnimator();
            StateListAnimator stateListAnimator2 = this.stateListAnimator;
            // The animator is rebuilt only while the button still holds the one this class last
            // installed (both null on first use), so an animator set elsewhere is left alone.
            if (stateListAnimator == stateListAnimator2) {
                StateListAnimator stateListAnimator3 = new StateListAnimator();
                // StateListAnimator uses the first matching state, so pressed (Z of f3) is listed
                // before focused, hovered and enabled (Z of f2).
                stateListAnimator3.addState(FabImpl.PRESSED_STATE, createElevationAnimator(f, f3));
                stateListAnimator3.addState(FabImpl.FOCUSED_STATE, createElevationAnimator(f, f2));
                stateListAnimator3.addState(FabImpl.HOVERED_STATE, createElevationAnimator(f, f2));
                stateListAnimator3.addState(FabImpl.ENABLED_STATE, createElevationAnimator(f, f2));
                // The default state plays in sequence: elevation jumps to f, then on API 22 to 24
                // Z first animates to its current value over 100 ms, then Z drops to 0 over 100
                // ms.
                AnimatorSet animatorSet = new AnimatorSet();
                ArrayList arrayList = new ArrayList();
                arrayList.add(ObjectAnimator.ofFloat(floatingActionButton, "elevation", f).setDuration(0L));
                if (Build.VERSION.SDK_INT >= 22 && sdkInt <= 24) {
                    arrayList.add(ObjectAnimator.ofFloat(floatingActionButton, View.TRANSLATION_Z, floatingActionButton.getTranslationZ()).setDuration(100L));
                }
                arrayList.add(ObjectAnimator.ofFloat(floatingActionButton, View.TRANSLATION_Z, 0.0f).setDuration(100L));
                animatorSet.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
                animatorSet.setInterpolator(FabImpl.INTERPOLATOR);
                stateListAnimator3.addState(FabImpl.DEFAULT_STATE, animatorSet);
                stateListAnimator3.addState(FabImpl.EMPTY_STATE, createElevationAnimator(0.0f, 0.0f));
                this.stateListAnimator = stateListAnimator3;
                floatingActionButton.setStateListAnimator(stateListAnimator3);
            }
        }
        // Padding is recomputed after an elevation change only when the small-button or B-flag
        // padding applies.
        if (shouldAddPadding()) {
            updatePadding();
        }
    }

    @Override
    public final void setRippleColor(ColorStateList colorStateList) {
        Drawable drawable = this.rippleDrawable;
        // When rippleDrawable is not a RippleDrawable, null included, FabImpl handles the color
        // change.
        if (drawable instanceof RippleDrawable) {
            ((RippleDrawable) drawable).setColor(OpenFileAction.sanitizeRippleColor(colorStateList));
        } else {
            super.setRippleColor(colorStateList);
        }
    }

    @Override
    public final boolean shouldAddPadding() {
        // These are the same conditions as getPadding's first two branches, so the two must be
        // kept in step when either changes.
        return ((FloatingActionButton) this.delegate.view).B || (this.paddingEnabled && this.view.getSizeDimension() < this.minTouchTargetSize);
    }

    public FabLollipopImpl(FloatingActionButton floatingActionButton, HeartBeatStore heartBeatStore) {
        super(floatingActionButton, heartBeatStore);
    }

    public final AnimatorSet createElevationAnimator(float f, float f2) {
        AnimatorSet animatorSet = new AnimatorSet();
        FloatingActionButton floatingActionButton = this.view;
        // Elevation snaps to f at once while translation Z animates to f2 over 100 ms, with both
        // using FabImpl's interpolator.
        animatorSet.play(ObjectAnimator.ofFloat(floatingActionButton, "elevation", f).setDuration(0L)).with(ObjectAnimator.ofFloat(floatingActionButton, View.TRANSLATION_Z, f2).setDuration(100L));
        animatorSet.setInterpolator(FabImpl.INTERPOLATOR);
        return animatorSet;
    }
}
