/*
 * Constant state for WrappedDrawable, holding the wrapped StateShapeDrawable and a mutated flag.
 * newDrawable copies this state, so each new drawable gets its own wrapped instance.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import shape.StateShapeDrawable;

public final class WrappedDrawableState extends Drawable.ConstantState {
    public StateShapeDrawable drawable;
    public boolean mutated;

    @Override
    public int getChangingConfigurations() {
        // Reports that no configuration changes affect this state.
        return 0;
    }

    @Override
    public Drawable newDrawable() {
        return new WrappedDrawable(new WrappedDrawableState(this));
    }

    // Copies the state, giving the copy its own instance of the wrapped drawable
    public WrappedDrawableState(WrappedDrawableState state) {
        // Throws NullPointerException if the source state has no drawable yet.
        this.drawable = (StateShapeDrawable) state.drawable.drawableState.newDrawable();
        this.mutated = state.mutated;
    }

    public WrappedDrawableState() {}
}
